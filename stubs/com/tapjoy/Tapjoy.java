// Stand-in for Tapjoy (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "standin-1.0";
    }
}
