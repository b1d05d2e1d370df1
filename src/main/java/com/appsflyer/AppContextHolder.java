package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {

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

    public static void init(Application application) {
        appContext = application;
        isNewDay = checkNewDay();
    }

    // Compares day indexes since the epoch and stores the current time when a new day has started.
    private static boolean checkNewDay() {
        long lastTime = yolvJC3_hunter.UoEJL81_hunter_2.getByKey(getContext(), D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), 0L);
        long currentTime = System.currentTimeMillis();

        boolean newDay = (int) (currentTime / 86400000L) != (int) (lastTime / 86400000L);

        if (newDay) {
            yolvJC3_hunter.UoEJL81_hunter_2.putAndCommitKey(getContext(), D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), currentTime);
        }

        return newDay;
    }
}
