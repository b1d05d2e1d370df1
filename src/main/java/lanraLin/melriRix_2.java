package lanraLin;

import android.app.Activity;

/**
 * SDK 状态：游戏是否已调用 init、它的引擎模式、游戏当前的 activity
 */
public class melriRix_2 {

    private static final melriRix_2 INSTANCE = new melriRix_2();

    public boolean initialized;

    public int engineMode;

    public Activity activity;

    public static melriRix_2 Q9DluJW_hunter() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }
}
