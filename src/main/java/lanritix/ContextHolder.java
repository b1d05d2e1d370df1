/*
 * Process-wide holder for a Context, which stays null until init is called, plus one Handler bound
 * to the main looper for posting work onto the UI thread.
 */
package lanritix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ContextHolder {
    private static Context context;
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    public static Context getContext() {
        return context;
    }
    public static Handler getHandler() {
        return HANDLER;
    }
    public static void init(Context context) {
        ContextHolder.context = context;
    }
}
