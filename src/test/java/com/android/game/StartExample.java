/*
 * Runs the whole program once under Robolectric, as a host would, and prints each result instead
 * of asserting it. It sets the ad unit ids, starts a local game server and lists a product, then
 * brings up the game activity and shows and hides the splash mask. After that it calls the JS
 * bridge for init, queries, ads, analytics, the notice dialog, the server's info answer, purchases
 * and order answers. The steps share state through singletons and the recorded lists EVALUATED,
 * SENT and server.received, so their order matters: a server answer is sent only after the
 * connection, and a paid purchase only after payNextFlow.
 */
package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.ads.FullscreenAd;
import garteVel.InterstitialManager;
import garteVel.MaxRewardedManager;

import java.time.Duration;
import java.util.Arrays;
import lanraLin.SdkState;
import layaair.game.browser.ExportJavaFunction;

import com.android.billingclient.api.StandInStore;

import KyMyDGJ_hunter.LocalGameServer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lanraLin.AdBridge;

import com.appsflyer.AppContextHolder;
import priteVio.SplashMask;

/**
 * The host's part, as the README's start command runs it: the Application from the manifest starts the program,
 * the game's activity (the Cocos2d-x stand-in) comes up, the game shows and hides the splash mask and calls the
 * bridge as its JS would. It prints what the game received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Runs the main-looper tasks that fall due within the given milliseconds of virtual time, so
     * that posted callbacks and animations finish before the next print.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void start() throws Exception {
        // Shows which Application class the manifest installed, and what the context holder and
        // the billing first-launch flag hold once it has started.
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", context holder: " + AppContextHolder.getContext()
                + ", first launch: " + solneNo.BillingManager.getInstance().isFirstLaunch());
        // the host's ad units (the program's own ids are hidden strings)
        MaxRewardedManager.getInstance().setAdUnitId("rewarded-unit");
        InterstitialManager.getInstance().setAdUnitId("interstitial-unit");
        garteVel.BannerManager.getInstance().setAdUnitId("banner-unit");

        // the game server (a local one, named in the host's setting game_server_urls)
        LocalGameServer server = new LocalGameServer();
        // Started before the game activity is built, so it is already listening; awaitConnection
        // further down waits for the program's connection.
        server.start();
        // Lists "gem" at $0.99 with 990000 micros (0.99 × 1,000,000), so the answer's product list
        // and the "gem" billing flow can find it while "coin" stays unknown.
        StandInStore.list("gem", "$0.99", 990000, "USD");

        ActivityController<Cocos2dxActivity> game = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        Cocos2dxActivity activity = game.get();
        ViewGroup gameView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Prints the activity that SdkState holds after setup() has taken the game activity
        // through create, start and resume.
        System.out.println("[start] game activity resumed: " + SdkState.getInstance().getActivity());

        SplashMask.getInstance().show(activity, gameView);
        System.out.println("[splash] shown over the game view: children=" + gameView.getChildCount()
                + ", background=" + gameView.getChildAt(0).getBackground());
        SplashMask.getInstance().hide();
        // 600 ms of looper time lets the mask's fade-out finish, so the child count printed next
        // reflects its removal.
        idle(600);
        System.out.println("[splash] after hide's fade-out: children=" + gameView.getChildCount());

        // the game's JS
        AdBridge.init("game", 0, "game");
        // Init completes in posted work, so the looper runs for 100 ms before initialized is read.
        idle(100);
        System.out.println("[bridge] inited: " + SdkState.getInstance().initialized);
        // Each ...Callback call answers the game through ExportJavaFunction, which records the
        // arguments in SENT; the loop below prints one line per answer.
        AdBridge.countryLanguageCodeCallback("view");
        AdBridge.countryCodeCallback("view");
        AdBridge.isNetworkAvailableCallback("view");
        AdBridge.serverTimeMillisCallback("view");
        AdBridge.isBillingInitSuccessCallback("view");
        AdBridge.hasRewardedVideoAdCallback("view", "level-end");
        for (Object[] sent : ExportJavaFunction.SENT) {
            System.out.println("[bridge] CallBackToJS " + Arrays.toString(sent));
        }

        // Each ad is given 100 ms to present, then closeAd ends it, so the game's callbacks
        // collect as evalString scripts in EVALUATED.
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

        // Two events with JSON maps, one carrying the value 42, and the same error text twice;
        // MobclickAgent.sent, printed below, shows what reached Umeng.
        AdBridge.onEventMap("level", "{\"stage\":3}");
        AdBridge.onEventValue("play", "{\"mode\":\"solo\"}", 42);
        AdBridge.reportError("boom");
        AdBridge.reportError("boom");
        idle(100);
        // Pausing and resuming the activity lets any lifecycle forwarding show up in the printed
        // Umeng record.
        game.pause().resume();
        System.out.println("[umeng] " + com.umeng.analytics.MobclickAgent.sent);

        // the notice screen (nothing in the program shows it by itself)
        solneNo.NoticeDialogHelper.getInstance().showDialog("A new version is ready", false, "com.example.next", null);
        // The dialog is taken from Robolectric's record of the most recently shown AlertDialog.
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[notice] showing: " + notice.isShowing() + ", message: " + shadowOf(notice).getMessage()
                + ", buttons: positive=" + (notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE) != null)
                + " neutral=" + (notice.getButton(android.content.DialogInterface.BUTTON_NEUTRAL) != null));
        // Robolectric records the intent a click starts instead of launching it, and the next
        // print reads that intent.
        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        System.out.println("[notice] positive button opened: " + shadowOf(activity).getNextStartedActivity());

        // the game server's info answer: remote config, login values, status switch, session token, ad priority and product list
        server.awaitConnection();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        server.send("", "{\"data\":{\"TyI0Ffp_hunter\":\"DE\",\"sessionToken\":\"tok-1\",\"settings\":{\"Y7gsGQE_hunter\":true},"
                + "\"catalog\":{\"owned\":[{\"sku\":\"gem\"}]},\"dRIYPdr_hunter\":{\"a3lcwSV_hunter\":{\"music\":true,"
                + "\"speed\":1.5,\"theme\":\"dark\"},\"Wa17sqL_hunter\":{\"\":[{\"\":\"max\"}]}}}}");
        // Waits until a script containing "$0.99" has been evaluated, meaning the product list
        // built from this answer has reached the game.
        LocalGameServer.await(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.stream().anyMatch(s -> s.contains("$0.99")));
        System.out.println("[server] info answer: getEnableFunc(music)=" + AdBridge.getEnableFunc("music")
                + ", getBooleanValue(sound, true)=" + AdBridge.getBooleanValue("sound", true)
                + ", getNumberValue(speed, 1)=" + AdBridge.getNumberValue("speed", 1f)
                + ", getStringValue(theme, light)=" + AdBridge.getStringValue("theme", "light")
                + ", ipCountryCode=" + AdBridge.ipCountryCode() + ", server time=" + AdBridge.serverTimeMillisLong());
        for (String script : Cocos2dxJavascriptJavaBridge.EVALUATED) {
            System.out.println("[game] evalString " + script);
        }

        // purchases: an unknown product, a listed one not paid, a listed one paid
        AdBridge.launchBillingFlow("coin");
        AdBridge.launchBillingFlow("gem");
        idle(100);
        System.out.println("[billing] flows ended unpaid (the program's cancel toast): "
                + org.robolectric.shadows.ShadowToast.shownToastCount());
        // payNextFlow makes the next flow succeed; the wait ends when the server receives a
        // message containing "GPA.", the prefix of Google Play order ids.
        StandInStore.payNextFlow();
        AdBridge.launchBillingFlow("gem");
        LocalGameServer.await(() -> server.received.stream().anyMatch(m -> m.contains("GPA.")));
        server.received.stream().filter(m -> m.contains("GPA.")).forEach(m -> System.out.println("[server] received " + m));

        // the order answers
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        // Each request is answered by one server message, and the waits (a non-empty list, then
        // more than one script) make sure each answer has reached the game before the next step.
        AdBridge.orderHistory("[\"o-1\"]");
        server.send("", "{\"data\":{\"orders\":[{\"name\":\"gem\",\"count\":1}]}}");
        LocalGameServer.await(() -> !Cocos2dxJavascriptJavaBridge.EVALUATED.isEmpty());
        AdBridge.updateOrderState("o-1");
        server.send("", "{\"data\":{\"id\":1,\"status\":3}}");
        LocalGameServer.await(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.size() > 1);
        for (String script : Cocos2dxJavascriptJavaBridge.EVALUATED) {
            System.out.println("[game] evalString " + script);
        }
        server.stop();
    }
}
