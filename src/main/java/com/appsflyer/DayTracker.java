/*
 * Keeps a main-thread Handler, the Application and a flag telling whether init ran on a different
 * UTC day than the last stored timestamp. Call init before getContext or getIsNewDay, since the
 * check runs once per init.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import brisaRix.PrefsHelper;

public class DayTracker {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static boolean enabled;
    private static Application context;
    private static boolean isNewDay = false;
    
    public static Handler getHandler() {
        return HANDLER;
    }
    
    public static void init(Application app) {
        context = app;
        isNewDay = checkNewDay();
    }
    
    public static Application getContext() {
        return context;
    }
    
    public static boolean getIsNewDay() {
        return isNewDay;
    }
    
    // Compares the stored timestamp's day number with today's and stores the current time when they differ.
    private static boolean checkNewDay() {
        long lastTimestamp = PrefsHelper.getByKey(getContext(), StringCrypt.decode(new byte[]{}, ""), 0L);
        long current = System.currentTimeMillis();
        
        // Day numbers count whole 24-hour periods since the epoch in UTC: 90,000,000 ms /
        // 86,400,000 gives day 1. With no stored value the default 0 means day 0.
        int currentDay = (int) (current / 86400000L);
        int lastDay = (int) (lastTimestamp / 86400000L);
        
        // The time is rewritten only on a day change, so it marks the first init of each day.
        if (currentDay != lastDay) {
            PrefsHelper.putAndCommitKey(getContext(), StringCrypt.decode(new byte[]{}, ""), current);
            return true;
        }
        
        return false;
    }
}
