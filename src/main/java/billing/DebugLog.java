/*
 * Wraps android.util.Log with one static switch; each method drops its message while the switch is
 * off, and it starts on until setDebug is called.
 */
package billing;

import android.util.Log;

class DebugLog {
    private static boolean DEBUG = true;

    public static void setDebug(boolean enable) {
        DEBUG = enable;
    }

    public static void d(String tag, String message) {
        if (!DEBUG) return;
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (!DEBUG) return;
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        if (!DEBUG) return;
        Log.e(tag, message);
    }
}
