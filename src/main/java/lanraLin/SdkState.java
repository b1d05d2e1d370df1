/*
 * One shared state object whose public fields callers write directly; getActivity reads the same
 * activity field, which stays null until someone sets it.
 */
package lanraLin;

import android.app.Activity;

/**
 * SDK 状态：游戏是否已调用 init、它的引擎模式、游戏当前的 activity
 */
public class SdkState {

    private static final SdkState INSTANCE = new SdkState();

    public boolean initialized;

    public int engineMode;

    public Activity activity;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }
}
