// Stand-in for Pangle (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
