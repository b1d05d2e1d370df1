// Stand-in for ironSource (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
