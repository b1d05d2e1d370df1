/*
 * Tests the ad managers for rewarded videos, interstitials and banners on Robolectric, with the
 * AppLovin SDK classes. They also cover per-network show caps, the rewarded priority list and the
 * load retry backoff. Nothing on the main looper runs by itself, so each test calls idle to run
 * what is due now, or idleFor to move the clock, before it checks loads, shows, reloads and
 * retries. Listeners append "<event> <placement>" or "<event> <unit>" strings to one list, so a
 * test checks both which callbacks fired and their order. The managers are singletons that outlive
 * a test, so each test uses its own ad unit id.
 */
package garteVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TallaNix.MaxRewardedAd;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.FullscreenAd;
import com.applovin.sdk.AppLovinSdk;
import melriRix.BaseAd;
import melriRix.RewardedAdListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import priteVio.AppHelper;

import com.appsflyer.AppLovinHelper;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "garteVel")  // the managers' clock is the looper's
public class AdsTest {
    private Cocos2dxActivity activity;
    /**
     * JUnit builds a new test object for each test, so this list starts empty in each one.
     */
    private final List<String> events = new ArrayList<>();

    // Records the events of one ad unit as "<event> <placement>"
    private final AdUnitListener recorder = new AdUnitListener() {
        public void onAdLoaded(String p) { events.add("loaded " + p); }
        public void onAdLoadFailed(String p) { events.add("failed " + p); }
        public void onAdShown(String p) { events.add("shown " + p); }
        public void onAdClosed(String p) { events.add("closed " + p); }
        public void onAdClicked(String p) { events.add("clicked " + p); }
        public void onAdRewarded(String p) { events.add("rewarded " + p); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        AppLovinSdk.initializeSdk(activity, null);
        idle();
        FullscreenAd.closeAd();  // none left on screen by another test
    }

    private static void idle() {
        // Runs only the tasks due at the current looper time; the clock does not move, so delayed
        // retries and reload timers stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Moves the looper clock forward by ms and runs each task that falls due on the way, which
        // is how the tests reach retry and reload delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rewardedVideoIsShownAndRewardsThroughTheManager() throws Exception {
        // The MAX rewarded unit is set up before the manager gets its priority list; its first
        // load has finished by the idle below.
        MaxRewardedManager.getInstance().setAdUnitId("rv-job").init(activity);
        RewardedVideoManager manager = RewardedVideoManager.getInstance();
        manager.setSdkPriority(new JSONArray("[{\"\":\"max\"}]"));  // one MAX network
        manager.setVideoAdList(new RewardedAdListener() {
            public void onRewardedAdCompleted(BaseAd ad) { events.add("rewarded " + ad.getPlacement()); }
            public void onRewardedAdClosed(BaseAd ad) { events.add("closed " + ad.getPlacement()); }
            public void onRewardedAdShowed(BaseAd ad) { events.add("shown " + ad.getPlacement()); }
            public void onRewardedAdClick(BaseAd ad) { events.add("clicked " + ad.getPlacement()); }
        });
        idle();
        assertTrue(manager.hasRewardedVideo("level-end"));

        manager.showRewardedVideo("level-end");
        idle();
        FullscreenAd.clickAd();
        // closeAd returns whether an ad was on screen; closing reports the reward and then the
        // close, which is why rewarded comes before closed.
        assertTrue(FullscreenAd.closeAd());
        assertEquals(Arrays.asList("shown level-end", "clicked level-end", "rewarded level-end", "closed level-end"), events);
        // Closing uses up the video; the reload it starts is delivered only when the next idle
        // runs the looper.
        assertFalse(manager.hasRewardedVideo("level-end"));
        idle();
        assertTrue("reloaded after close", manager.hasRewardedVideo("level-end"));
    }

    @Test
    public void interstitialIsShownAndReloadedAfterClose() {
        InterstitialManager interstitial = InterstitialManager.getInstance().setAdUnitId("iv-job").setListener(recorder).init(activity);
        idle();
        assertTrue(interstitial.hasInterstitialAd("pause"));
        // Drops the loaded event of the first load, so the list below holds only what the show
        // brings.
        events.clear();

        interstitial.showInterstitialAd("pause");
        idle();
        assertTrue(FullscreenAd.closeAd());
        idle();
        // The last entry is the reload started by the close, delivered by the idle after closeAd.
        assertEquals(Arrays.asList("shown pause", "closed pause", "loaded pause"), events);
        assertTrue(interstitial.hasInterstitialAd("pause"));
    }

    @Test
    public void adEventsReachTheValueHookWithTheirRevenue() {
        final List<String> values = new ArrayList<>();
        AppLovinHelper.setValueListener(new ValueListener() {
            public void onValue(String value) { values.add(value); }
        });
        InterstitialManager interstitial = InterstitialManager.getInstance().setAdUnitId("iv-revenue").setListener(recorder).init(activity);
        idle();
        interstitial.showInterstitialAd("shop");
        idle();
        FullscreenAd.closeAd();
        // displayed, revenue paid, hidden: each reported with the ad's revenue
        assertEquals(3, values.size());
        // Index 1 is the revenue-paid report; the value itself is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(values.get(1), values.get(1).contains("0.01"));
    }

    @Test
    public void bannerIsAddedAtItsGravityAndRemoved() {
        FrameLayout gameView = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        BannerManager banner = BannerManager.getInstance().setAdUnitId("banner-job").setAdListener(recorder).init(activity, gameView);
        idle();
        assertEquals(0, gameView.getChildCount());

        banner.showBannerAd(Gravity.BOTTOM);
        idle();
        assertEquals(1, gameView.getChildCount());
        View view = gameView.getChildAt(0);
        // The gravity given to showBannerAd ends up in the banner's FrameLayout.LayoutParams,
        // pinning it to the frame's lower edge.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        view.performClick();

        banner.hideBannerAd();
        assertEquals(0, gameView.getChildCount());
        // Banner events carry an empty placement, hence the trailing space; two loads are reported
        // before the show.
        assertEquals(Arrays.asList("loaded ", "loaded ", "shown ", "clicked ", "closed "), events);
    }

    @Test
    public void capsAreReachedKeptOverARestartAndResetOnANewDay() {
        MaxRewardedManager.getInstance().setAdUnitId("rv-caps").init(activity);
        idle();
        MaxRewardedAd network = new MaxRewardedAd(activity.getApplication(), "caps-unit");
        network.setDailyLimit(2);  // daily
        network.setSessionLimit(1);  // per session
        assertTrue(network.canShowAd());

        // With a session cap of 1 and a daily cap of 2, the first show fills the session: 1 of 1.
        showAndClose(network);
        assertTrue("session cap", network.isLimited());
        // Resetting the session clears only the session count; the daily count stays at 1 of 2, so
        // the network may show again.
        network.resetSessionCount();
        assertFalse(network.isLimited());
        // The second show brings the daily count to 2 of 2, so the network is limited even in a
        // fresh session.
        showAndClose(network);
        assertTrue("daily cap", network.isLimited());

        // A second object for the same unit id stands for a restart: with no show of its own and
        // no session cap, it still sees the stored daily count of 2.
        MaxRewardedAd restarted = new MaxRewardedAd(activity.getApplication(), "caps-unit");
        restarted.setDailyLimit(2);
        assertTrue("daily count is kept", restarted.isLimited());
        // onNewDay clears the stored daily count, so the cap of 2 is free again.
        restarted.onNewDay();
        assertFalse(restarted.isLimited());
        assertTrue(restarted.canShowAd());
    }

    @Test
    public void eachRewardedNetworkCountsAndReportsItsOwnShows() {
        MaxRewardedManager.getInstance().setAdUnitId("rv-two").init(activity);
        idle();
        MaxRewardedAd first = new MaxRewardedAd(activity.getApplication(), "unit-first");
        MaxRewardedAd second = new MaxRewardedAd(activity.getApplication(), "unit-second");
        RewardedAdListener listener = new RewardedAdListener() {
            public void onRewardedAdCompleted(BaseAd ad) { events.add("rewarded " + ad.getUnitId()); }
            public void onRewardedAdClosed(BaseAd ad) { events.add("closed " + ad.getUnitId()); }
            public void onRewardedAdShowed(BaseAd ad) { events.add("shown " + ad.getUnitId()); }
            public void onRewardedAdClick(BaseAd ad) { events.add("clicked " + ad.getUnitId()); }
        };
        first.setListener(listener);
        second.setListener(listener);
        first.setSessionLimit(1);  // per session
        second.setSessionLimit(1);

        showAndClose(first);
        assertEquals(Arrays.asList("shown unit-first", "rewarded unit-first", "closed unit-first"), events);
        assertTrue(first.isLimited());
        assertFalse(second.isLimited());
    }

    private static void showAndClose(BaseAd network) {
        // Every show uses the placement "caps"; the first idle puts the ad on screen so closeAd
        // can close it, and the second runs what the close posts.
        network.showVideoAd("caps");
        idle();
        assertTrue(FullscreenAd.closeAd());
        idle();
    }

    @Test
    public void priorityListFallsBackToTheDefaultNetworkWithoutCaps() throws Exception {
        // Hidden pref keys are all "" at run time: the start's new-day time (a long) sits where the default network
        // (named "") keeps its daily count
        AppHelper.putAndCommitKey(activity, "", 0);
        RewardedVideoManager manager = RewardedVideoManager.getInstance();
        // All config keys are hidden (""), so each entry gives its name and both caps from one value
        manager.setSdkPriority(new JSONArray("[{\"\":\"1\"}, 5, {\"\":\"x\"}]"));
        List<BaseAd> networks = networks(manager);
        assertEquals(3, networks.size());
        assertTrue("cap 1 parsed", networks.get(0).isOneShowFromLimit());
        assertFalse("not an object: default network", networks.get(1).isOneShowFromLimit());
        assertFalse("no number: no cap", networks.get(2).isOneShowFromLimit());

        // A null list and an empty list both leave one default network with no cap.
        manager.setSdkPriority((JSONArray) null);
        assertEquals(1, networks(manager).size());
        manager.setSdkPriority(new JSONArray());
        assertEquals(1, networks(manager).size());
        assertFalse(networks(manager).get(0).isOneShowFromLimit());
    }

    @SuppressWarnings("unchecked")
    private static List<BaseAd> networks(RewardedVideoManager manager) throws Exception {
        // Reads the private adNetworks list by reflection; renaming that field makes this helper
        // throw NoSuchFieldException.
        Field field = RewardedVideoManager.class.getDeclaredField("adNetworks");
        field.setAccessible(true);
        return (List<BaseAd>) field.get(manager);
    }

    @Test
    public void failedLoadsRetryWithABackoffInSecondsCappedAt512s() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info there is no connection, so each load fails and goes to the
        // retry path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Object manager : new Object[]{InterstitialManager.getInstance(), MaxRewardedManager.getInstance()}) {
            Field attempt = manager.getClass().getDeclaredField("retryAttempt");
            attempt.setAccessible(true);
            attempt.setInt(manager, 0);  // no backoff left by another test
        }
        InterstitialManager.getInstance().setAdUnitId("iv-offline").setListener(recorder).init(activity);
        MaxRewardedManager.getInstance().setAdUnitId("rv-offline").setListener(recorder).init(activity);
        idle();
        assertEquals(2, events.size());  // the interstitial's and the rewarded video's first loads
        assertTrue(events.get(0).startsWith("failed"));
        events.clear();
        // The first retry waits 1 s, so 999 ms brings none.
        idleFor(999);
        assertEquals("no retry within the first second", 0, events.size());
        // The clock is now at 999 + 1 + 1,022,000 ms, that is 1023 s. Retries fall at 1, 3, 7, 15,
        // 31, 63, 127, 255, 511 and 1023 s, ten per manager, each failing again.
        idleFor(1 + 1000 * (2 + 4 + 8 + 16 + 32 + 64 + 128 + 256 + 512));  // ten retries each, the delay doubling from 1 s
        assertEquals(20, events.size());
        // The next delay would double to 1024 s but is held at 512 s, so nothing comes until 1535
        // s, which is 1 ms after this.
        idleFor(511999);
        assertEquals(20, events.size());
        idleFor(1);  // the eleventh waits 512 s again, not 1024
        assertEquals(22, events.size());
    }

    @Test
    public void rewardedShownButNeverHiddenIsReloadedAfter45s() {
        MaxRewardedManager rewarded = MaxRewardedManager.getInstance().setAdUnitId("rv-stuck").init(activity);
        idle();
        rewarded.showRewardedVideo("stuck");
        idle();
        assertFalse(rewarded.hasRewardedVideo("stuck"));
        // At 44 s after the show the timer has not fired, so the check finds no video and starts
        // no reload.
        idleFor(44000);
        assertFalse(rewarded.hasRewardedVideo("stuck"));
        idle();
        assertFalse("no reload before 45 s", rewarded.hasRewardedVideo("stuck"));
        idleFor(2000);
        assertFalse(rewarded.hasRewardedVideo("stuck"));  // starts the reload
        idle();
        assertTrue(rewarded.hasRewardedVideo("stuck"));
        FullscreenAd.closeAd();
    }
}
