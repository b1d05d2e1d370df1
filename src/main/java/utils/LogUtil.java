/*
 * Wraps android.util.Log so verbose, debug and error messages are written only after
 * setIsDebug(true). The flag is process-wide and starts false.
 */
package utils;

import android.util.Log;

public class LogUtil {
    private static boolean debug;

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void v(String TAG, String msg) {
        if (debug) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
