package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Adjust SDK's entry point (com.adjust.sdk.Adjust): only the members the program calls. It records
 * what it is sent (start, resume, pause, events). Adjust's server is not here: an attribution arrives only when a test
 * hands one in with {@link #attributionArrived}, which keeps it and calls the started config's listener.
 */
public class Adjust {

    public static final List<String> sent = new ArrayList<>();

    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        sent.add("start " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void onResume() {
        sent.add("resume");
    }

    public static void onPause() {
        sent.add("pause");
    }

    public static void trackEvent(AdjustEvent event) {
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
