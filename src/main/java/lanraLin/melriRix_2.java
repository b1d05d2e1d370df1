package lanraLin;

import android.app.Activity;

/**
 * SDK 状态：whether the game has called init, its engine mode, and the game's current activity
 */
public class melriRix_2 {

    private static final melriRix_2 INSTANCE = new melriRix_2();

    public boolean ODS5DCN_hunter;

    public int rYfBy0d_hunter;

    public Activity activity;

    public static melriRix_2 Q9DluJW_hunter() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }
}
