/*
 * Tests AdManager with the game's callbacks recorded. A dynamic proxy for TrackerDelegate records
 * each on... call with its first argument. setUp builds the game activity, sets the three ad unit
 * ids and inits AdManager on the game view. Each test then shows ads, runs the main looper, closes
 * any fullscreen ad and compares the recorded callback list.
 */
package garteVel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.FullscreenAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tracker.TrackerDelegate;
import tracker.TrackerProxy;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> game = new ArrayList<>();
    private Cocos2dxActivity activity;
    private ViewGroup content;
    private ViewGroup gameView;

    @Before
    public void setUp() {
        // The game's side of the callbacks: records each ad callback as "<method> <placement>"
        TrackerProxy.getInstance().setDelegate((TrackerDelegate) Proxy.newProxyInstance(TrackerDelegate.class.getClassLoader(),
                new Class<?>[]{TrackerDelegate.class}, (proxy, method, args) -> {
                    // Only on... methods are recorded, by name and first argument; boolean methods
                    // answer true and all others return null.
                    if (method.getName().startsWith("on")) game.add(method.getName() + " " + args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                }));
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        gameView = (ViewGroup) content.getChildAt(0);
        MaxRewardedManager.getInstance().setAdUnitId("rv-am");
        InterstitialManager.getInstance().setAdUnitId("iv-am");
        BannerManager.getInstance().setAdUnitId("banner-am");
        AdManager.getInstance().init(activity, gameView);
        idle();
        FullscreenAd.closeAd();  // none left on screen by another test
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedRequestWithNoneReadyIsServedByAnInterstitialThatRewards() {
        AdManager ads = AdManager.getInstance();
        // The first request plays the loaded rewarded video, and the list is cleared afterwards so
        // only the second request's callbacks are counted.
        ads.playRewardedVideo("first");
        idle();
        FullscreenAd.closeAd();  // the next rewarded video is still loading
        game.clear();

        // With no rewarded video ready, the request is served by an interstitial, and closing it
        // still gives the game a rewarded close callback for "second".
        ads.showRewardedVideo("second");
        idle();
        FullscreenAd.closeAd();
        assertEquals(Arrays.asList("onEventFour second", "onEventTwo second", "onRewardedVideoAdClosed second",
                "onEventFive second"), game);
    }

    @Test
    public void bannerCallbacksReachTheGame() {
        AdManager.getInstance().showBannerAd(Gravity.TOP);
        idle();
        AdManager.getInstance().dismissBannerAd();
        // The banner callbacks have an empty first argument, which leaves a trailing space in each
        // entry.
        assertEquals(Arrays.asList("onEventSix ", "onEventEight "), game);
    }
}
