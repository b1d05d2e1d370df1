// Stand-in for Fyber (DT Exchange) (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "standin-1.0";
    }
}
