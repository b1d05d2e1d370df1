package lanraLin;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import rentaNex.CocosTrackerDelegate;

/**
 * After the game's init (AdBridge.init): the ads start on the game's activity; on Cocos2d-x the game's callbacks go through the engine's
 * JS bridge (rentaNex.CocosTrackerDelegate), and what the game could not take before init is sent again.
 */
public class StartupHelper {

    private static final StartupHelper INSTANCE = new StartupHelper();

    public static StartupHelper getInstance() {
        return INSTANCE;
    }

    public void startup() {
        Activity activity = SdkState.getInstance().activity;
        garteVel.AdManager.getInstance().init(activity, (ViewGroup) activity.findViewById(android.R.id.content));
        if (activity instanceof Cocos2dxActivity) {
            GameCallbacks.getProxy().setDelegate(new CocosTrackerDelegate());
        }
        GameCallbacks.getProxy().flushPending();
    }
}
