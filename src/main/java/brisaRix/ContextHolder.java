package brisaRix;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    /**
     * 获取上下文对象
     *
     * @return 返回 Context
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 初始化上下文对象
     *
     * @param context Context
     */
    public static void init(final Context context) {
        ContextHolder.context = context;
    }
}
