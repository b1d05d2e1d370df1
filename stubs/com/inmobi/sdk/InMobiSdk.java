// Stand-in for InMobi (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "standin-1.0";
    }
}
