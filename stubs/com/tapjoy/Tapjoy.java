// Stand-in for Tapjoy (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "standin-1.0";
    }
}
