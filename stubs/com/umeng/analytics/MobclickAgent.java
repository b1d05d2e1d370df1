// Stand-in for Umeng (analytics, not rebuilt): only the members the program calls.
// The analytics agent: it records each event, error report and resume/pause it is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    public static void reportError(Context context, String error) {
        sent.add("error:" + error);
    }

    public static void onResume(Context context) {
        sent.add("resume");
    }

    public static void onPause(Context context) {
        sent.add("pause");
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
