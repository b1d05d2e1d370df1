// Stand-in for Pangle (a mediation adapter SDK, not rebuilt): only the version getter the program reports.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public String getSDKVersion() {
        return "standin-1.0";
    }
}
