// Stand-in for Pangle (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
