/*
 * Keeps the Application and a main-looper Handler for static access, and on init records whether
 * the calendar day has changed since the last stored timestamp.
 */
package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import brisaRix.PrefsHelper;

public class AppContextHolder {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application appContext;

    private static boolean isNewDay = false;
    public static boolean flagNewDay;

    public static Application getContext() {
        return appContext;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }

    /**
     * Must run before getContext is used, since checkNewDay reads preferences through that
     * context.
     */
    public static void init(Application application) {
        appContext = application;
        isNewDay = checkNewDay();
    }

    // Compares day indexes since the epoch and stores the current time when a new day has started.
    private static boolean checkNewDay() {
        long lastTime = PrefsHelper.getByKey(getContext(), ConfigDecoder.decode(new byte[]{}, ""), 0L);
        long currentTime = System.currentTimeMillis();

        // Integer division by 86400000 ms gives a UTC day index; with 0L passed as the default and
        // a current time of 1,700,000,000,000 ms, the indexes are 0 and 19675, so the result is
        // true.
        boolean newDay = (int) (currentTime / 86400000L) != (int) (lastTime / 86400000L);

        // The time is stored only on a change, so later calls on the same day compare against the
        // first launch of that day.
        if (newDay) {
            PrefsHelper.putAndCommitKey(getContext(), ConfigDecoder.decode(new byte[]{}, ""), currentTime);
        }

        return newDay;
    }
}
