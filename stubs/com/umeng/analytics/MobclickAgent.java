package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): only the members the tracker and the
 * session manager call. It records each event it is sent.
 */
public class MobclickAgent {

    public static final List<String> sent = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        sent.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        sent.add(eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        sent.add(eventId + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        sent.add(eventId + "=" + value);
    }
}
