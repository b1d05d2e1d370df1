// Stand-in for Chartboost (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
