package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.ads.FullscreenAd;

import java.time.Duration;
import java.util.Arrays;

import layaair.game.browser.ExportJavaFunction;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lanraLin.AdBridge;
import priteVio.SplashMask;

/**
 * The host's part, as the README's start command runs it: the Application from the manifest starts the program,
 * the game's activity (the Cocos2d-x stand-in) comes up, the game shows and hides the splash mask and calls the
 * bridge as its JS would. It prints what the game received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void start() {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", context holder: " + com.appsflyer.BelnoTia_2.getContext()
                + ", first launch: " + solneNo.BillingManager.getInstance().isFirstLaunch());
        // the host's ad units (the program's own ids are hidden strings)
        garteVel.BelteRix_2.getInstance().setAdUnitId("rewarded-unit");
        garteVel.TallaNix_2.getInstance().setAdUnitId("interstitial-unit");
        garteVel.BannerManager.getInstance().setAdUnitId("banner-unit");

        ActivityController<Cocos2dxActivity> game = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        Cocos2dxActivity activity = game.get();
        ViewGroup gameView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("[start] game activity resumed: " + lanraLin.melriRix_2.Q9DluJW_hunter().getActivity());

        SplashMask.getInstance().show(activity, gameView);
        System.out.println("[splash] shown over the game view: children=" + gameView.getChildCount()
                + ", background=" + gameView.getChildAt(0).getBackground());
        SplashMask.getInstance().hide();
        idle(600);
        System.out.println("[splash] after hide's fade-out: children=" + gameView.getChildCount());

        // the game's JS
        AdBridge.init("game", 0, "game");
        idle(100);
        System.out.println("[bridge] inited: " + lanraLin.melriRix_2.Q9DluJW_hunter().ODS5DCN_hunter);
        AdBridge.countryLanguageCodeCallback("view");
        AdBridge.countryCodeCallback("view");
        AdBridge.isNetworkAvailableCallback("view");
        AdBridge.serverTimeMillisCallback("view");
        AdBridge.isBillingInitSuccessCallback("view");
        AdBridge.hasRewardedVideoAdCallback("view", "level-end");
        for (Object[] sent : ExportJavaFunction.SENT) {
            System.out.println("[bridge] CallBackToJS " + Arrays.toString(sent));
        }

        AdBridge.showRewardedVideoAd("level-end");
        idle(100);
        FullscreenAd.closeAd();
        idle(100);
        AdBridge.showInterstitialAd("pause");
        idle(100);
        FullscreenAd.closeAd();
        idle(100);
        AdBridge.showBannerAd(0);
        idle(100);
        AdBridge.dismissBannerAd();
        for (String script : Cocos2dxJavascriptJavaBridge.EVALUATED) {
            System.out.println("[game] evalString " + script);
        }

        AdBridge.onEventMap("level", "{\"stage\":3}");
        AdBridge.onEventValue("play", "{\"mode\":\"solo\"}", 42);
        AdBridge.reportError("boom");
        AdBridge.reportError("boom");
        idle(100);
        game.pause().resume();
        System.out.println("[umeng] " + com.umeng.analytics.MobclickAgent.sent);

        // the notice screen (nothing in the program shows it by itself)
        solneNo.NoticeDialogHelper.getInstance().showDialog("A new version is ready", false, "com.example.next", null);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[notice] showing: " + notice.isShowing() + ", message: " + shadowOf(notice).getMessage()
                + ", buttons: positive=" + (notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE) != null)
                + " neutral=" + (notice.getButton(android.content.DialogInterface.BUTTON_NEUTRAL) != null));
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        System.out.println("[notice] positive button opened: " + shadowOf(activity).getNextStartedActivity());
    }
}
