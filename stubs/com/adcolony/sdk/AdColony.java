// Stand-in for AdColony (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "standin-1.0";
    }
}
