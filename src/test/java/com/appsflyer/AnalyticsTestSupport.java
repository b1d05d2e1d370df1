package com.appsflyer;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;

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
        Field backend = BelnoTia.bradeTra_2.class.getDeclaredField("backend");
        backend.setAccessible(true);
        backend.set(null, new BelnoTia.cydeNex_2() {
            public void onPause() {}
            public void onResume() {}
            public void KraIdO8_hunter() {}
            public void t65JUie_hunter() {}
            public void RkNFK5C_hunter() {}
            public void melmeLin(String type, dAC1O0I_hunter.melriRix_2 event, boolean now) {
                backendSent.add(event.toJSONObject() + (now ? " now" : ""));
            }
            public void melmeLin(boolean enabled) {}
        });
    }
}
