/*
 * Keeps process-wide state: the Application passed to init, a Handler bound to the main looper,
 * and a flag for whether this launch falls on a different day from the last stored time. The flag
 * is computed once, in init, and is not refreshed afterwards. Call init before getContext or
 * getIsNewDay.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import brisaRix.PrefsHelper;

public class Session {
    private static boolean isNewDay = false;
    private static Application context = null;
    public static boolean enabled;
    /**
     * Built when the class loads, so anything posted to it from any thread runs on the main
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler(){
        return HANDLER;
    }

    public static void init(Application context) {
        Session.context = context;
        // The context must be set first, because checkNewDay reads preferences through getContext.
        Session.isNewDay = checkNewDay();
    }

    public static Application getContext() {
        return context;
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }

    // Compares the day number of now with that of the stored time and stores now when they differ
    private static boolean checkNewDay() {
        long lastTime = PrefsHelper.getByKey(getContext(), com.appsflyer.Strings.decode(new byte[]{}, ""), 0L);
        long currentTime = System.currentTimeMillis();
        // Both times become whole UTC days since the epoch; 86,400,000 ms fits in an int. With no
        // stored time, lastTime is 0 (day 0), so any later day counts as new.
        if ((int) (currentTime / (1000 * 60 * 60 * 24)) != (int) (lastTime / (1000 * 60 * 60 * 24))) {
            PrefsHelper.putAndCommitKey(getContext(), com.appsflyer.Strings.decode(new byte[]{}, ""), currentTime);
            return true;
        }
        return false;
    }
}
