package com.appsflyer;

import BelnoTia.TrackerApi;
import BelnoTia.TrackerBackend;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;
import dAC1O0I_hunter.TrackedEvent;

/**
 * Shared set-up for the Umeng, Adjust and referrer tests: one empty prefs file (every helper caches it in a static
 * field, and every hidden key is "" at run time), empty stand-in records, and a recorder in the tracker's backend slot.
 * The prefs are emptied after each test too: a value of another type left under "" breaks the next start's day stamp.
 */
public class AnalyticsTestSupport {

    public static void emptyPrefs(Application app) throws Exception {
        for (Field f : new Field[]{brisaRix.PrefsHelper.class.getDeclaredField("prefs"),
                bradeTra.AppUtils.class.getDeclaredField("sharedPreferences")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
    }

    public static void reset(Application app, final List<String> backendSent) throws Exception {
        emptyPrefs(app);
        MobclickAgent.sent.clear();
        Adjust.reset();
        Field backend = TrackerApi.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, new TrackerBackend() {
            public void onPause() {}
            public void onResume() {}
            public void onSessionStart() {}
            public void onAccountChanged() {}
            public void flush() {}
            public void enqueue(String type, TrackedEvent event, boolean now) {
                backendSent.add(event.toJSONObject() + (now ? " now" : ""));
            }
            public void setEnabled(boolean enabled) {}
        });
    }
}
