/*
 * Keeps one process-wide Context set by init and a Handler bound to the main looper, both read
 * through static getters; getContext returns null until init has run.
 */
package brisaRix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {

    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper()); // 主线程handler

    /**
     * 获取上下文对象
     *
     * @return 返回 Context
     */
    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /**
     * 初始化上下文对象
     *
     * @param context Context
     */
    public static void init(final Context context) {
        AppContextHolder.context = context;
    }
}
