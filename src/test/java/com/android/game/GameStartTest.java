package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lanraLin.SdkState;
import layaair.game.browser.ExportJavaFunction;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import lanraLin.AdBridge;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;
import ZaldaBex.AppEventListener;

/**
 * Through the start (the Application from the manifest, the game's activity on the Cocos2d-x stand-in): the activity's
 * lifecycle and the network changes reach the router, which posts them on the event bus; the bridge's locale commands.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void lifecycleAndNetworkChangesReachTheRouter() {
        final List<AppEvent> posted = new ArrayList<>();
        AppEventListener listener = new AppEventListener() {
            @Override
            public void onAppEvent(AppEvent type, Object obj) {
                posted.add(type);
            }
        };
        for (AppEvent event : new AppEvent[]{AppEvent.LKVjz1A_hunter, AppEvent.ZQ8ezJt_hunter, AppEvent.N9WoGvf_hunter}) {
            AppEventBus.getInstance().subscribe(listener, event);
        }

        ActivityController<Cocos2dxActivity> game = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        game.pause();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        // resume, pause, network change
        assertEquals(Arrays.asList(AppEvent.LKVjz1A_hunter, AppEvent.ZQ8ezJt_hunter, AppEvent.N9WoGvf_hunter), posted);
        assertEquals(game.get(), SdkState.getInstance().getActivity());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void localeCommandsAnswerTheDevicesLanguageAndCountry() {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        ExportJavaFunction.SENT.clear();
        AdBridge.countryLanguageCodeCallback("view");
        AdBridge.countryCodeCallback("view");
        // the language code's separators are hidden strings ("" at run time): the language's two letters are what is left
        assertEquals("[[view, , pt], [view, , BR]]", Arrays.deepToString(ExportJavaFunction.SENT.toArray()));
    }
}
