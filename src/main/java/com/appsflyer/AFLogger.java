/*
 * Static debug-gated front for android.util.Log: one shared flag, false by default until
 * setIsDebug(true), decides whether any of the level methods forward their tag, message or
 * throwable to Log.
 */
package com.appsflyer;

import android.util.Log;

public class AFLogger {

    /**
     * Read by every logging method on each call, so changing it takes effect for all later calls
     * at once.
     */
    private static boolean debugEnabled;

    public static boolean getDebug() {
        return debugEnabled;
    }

    public static void setIsDebug(boolean isDebug) {
        debugEnabled = isDebug;
    }

    /**
     * Each overload below checks the flag first, so with debugging off nothing reaches Log,
     * including the throwable.
     */
    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (debugEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (debugEnabled) {
            Log.w(tag, tr);
        }
    }

}
