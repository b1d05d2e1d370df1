// Stand-in for AdColony (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
