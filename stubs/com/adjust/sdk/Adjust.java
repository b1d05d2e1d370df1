// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The entry point: it records what it is sent (start, then resume, pause and events, which it takes only once
// onCreate has started it, as the SDK does). Adjust's server is not here: an attribution arrives only when a test
// hands one in with attributionArrived, which keeps it and calls the started config's listener.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {

    public static final List<String> sent = new ArrayList<>();

    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        sent.add("start " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void onResume() {
        if (config == null) return;
        sent.add("resume");
    }

    public static void onPause() {
        if (config == null) return;
        sent.add("pause");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) return;
        sent.add("event " + event.eventToken + " " + event.revenue + " " + event.currency + " " + event.orderId);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void attributionArrived(AdjustAttribution arrived) {
        attribution = arrived;
        if (config != null && config.onAttributionChangedListener != null) {
            config.onAttributionChangedListener.onAttributionChanged(arrived);
        }
    }

    public static void reset() {
        sent.clear();
        config = null;
        attribution = null;
    }
}
