// Stand-in for InMobi (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "standin-1.0";
    }
}
