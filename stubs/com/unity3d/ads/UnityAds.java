// Stand-in for Unity Ads (a mediation adapter SDK, not rebuilt): only the members the program calls.
// The version getter that AppLovinHelper reports.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "standin-1.0";
    }
}
