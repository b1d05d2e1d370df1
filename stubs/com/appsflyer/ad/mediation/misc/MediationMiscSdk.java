// Stand-in for the misc mediation SDK (ad service, not rebuilt): only the members the program calls.
// Icon, interactive and misc rewarded video ads. Icon ads are views added over the activity's content and removed on
// hide; the rewarded video loads once an activity is set and is shown to the listener (nothing here closes it). The
// network named in a served ad is the first of the priority list the program sets.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melriRix.RewardedAdListener;
import melriRix.BaseAd;

import org.json.JSONArray;

/**
 * Static state is shared by all calls. init(Activity) stores the activity whose content view
 * receives icons and interactive pages. Readiness for the video and for okSpin icons is set by
 * runnables posted to the main looper, so it appears only on a later main-thread turn, and only if
 * an activity is set by then. Icons are 96-pixel views keyed by id, so showing an id already shown
 * does nothing. A position of 0 means top-start gravity; any other value is used as the gravity
 * itself.
 */
public class MediationMiscSdk {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context context;
    private static Activity activity;
    private static String network = "misc";
    private static RewardedAdListener videoListener;
    private static boolean videoReady;
    private static BaseAd videoOnScreen;
    private static final Map<String, Boolean> iconsLoaded = new HashMap<>();
    private static final Map<String, View> iconsShown = new HashMap<>();

    public static void init(Application application, Map<String, String> params, boolean isNewDay) {
        context = application;
    }

    public static void init(Activity act) {
        activity = act;
        if (context == null) context = act.getApplicationContext();
        loadVideo();
    }

    public static void setSdkPriority(JSONArray priority) {
        if (priority.length() > 0 && priority.optJSONObject(0) != null) {
            network = priority.optJSONObject(0).optString("name", network);
        }
    }

    public static void setSdkPriority(List<Map<String, Object>> priority) {
        if (!priority.isEmpty() && priority.get(0).get("name") != null) {
            network = String.valueOf(priority.get(0).get("name"));
        }
    }

    public static void setIconAdConfig(JSONArray config) {
    }

    public static void setMiscVideoAdListener(RewardedAdListener listener) {
        videoListener = listener;
    }

    public static boolean hasRewardedVideoAd(String placement) {
        return videoReady;
    }

    public static void showRewardedVideoAd(String placement) {
        if (!videoReady || videoOnScreen != null) return;
        videoReady = false;
        videoOnScreen = servedAd(placement);
        if (videoListener != null) videoListener.onRewardedAdShowed(videoOnScreen);
    }

    private static void loadVideo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) videoReady = true;
            }
        });
    }

    private static BaseAd servedAd(final String placement) {
        BaseAd ad = new BaseAd(context, placement) {
            @Override
            public boolean isVideoReady() {
                return videoReady;
            }

            @Override
            public void showVideoAd(String tag) {
                showRewardedVideoAd(tag);
            }
        };
        ad.setNetwork(network);
        return ad;
    }

    public static void adFlyShowIconAd(String placementNo, int iconAdPos, int x, int y, int margin, boolean showTea) {
        showIcon(placementNo, iconAdPos, x, y, margin);
    }

    public static void adFlyHideIconAd(String placementNo) {
        hideIcon(placementNo);
    }

    public static void okSpinLoadIconAd(final String adUnitId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) iconsLoaded.put(adUnitId, true);
            }
        });
    }

    public static boolean okSpinIsIconReady(String adUnitId) {
        return iconsLoaded.containsKey(adUnitId);
    }

    public static void okSpinShowIconAd(String adUnitId, int iconAdPos, int x, int y, int margin) {
        if (okSpinIsIconReady(adUnitId)) showIcon(adUnitId, iconAdPos, x, y, margin);
    }

    public static void okSpinHideIconAd(String adUnitId) {
        hideIcon(adUnitId);
    }

    public static boolean okSpinIsInteractiveReady(String adUnitId) {
        return activity != null;
    }

    public static void okSpinOpenInteractive(String adUnitId) {
        if (activity == null) return;
        View page = new View(activity);
        page.setTag(adUnitId);
        content().addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void flatAdsShowIconAd(String adUnitId, int iconAdPos, int x, int y, int margin) {
        showIcon(adUnitId, iconAdPos, x, y, margin);
    }

    public static void flatAdsHideIconAd(String adUnitId) {
        hideIcon(adUnitId);
    }

    private static ViewGroup content() {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private static void showIcon(String id, int pos, int x, int y, int margin) {
        if (activity == null || iconsShown.containsKey(id)) return;
        View icon = new View(activity);
        icon.setTag(id);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(96, 96, pos == 0 ? Gravity.TOP | Gravity.START : pos);
        lp.setMargins(x + margin, y + margin, margin, margin);
        content().addView(icon, lp);
        iconsShown.put(id, icon);
    }

    private static void hideIcon(String id) {
        View icon = iconsShown.remove(id);
        if (icon != null && icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
