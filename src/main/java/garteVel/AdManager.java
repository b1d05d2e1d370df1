/*
 * Routes the app's ad calls to separate rewarded, interstitial, banner and miscellaneous mediation
 * managers, and reports ad lifecycle events to TrackerApi and TrackerProxy. It is an eager
 * singleton whose boolean fields carry state between calls. Priority and icon configs are applied
 * at most once, guarded by flags. Most calls into MediationMiscSdk run only while
 * EnvironmentChecks.checkMarker() is true. init(Activity, ViewGroup) wires the listeners and
 * initializes the managers, and a rewarded request that falls back to an interstitial sets
 * interstitialPending so the interstitial listener reports that ad as a rewarded one.
 */
package garteVel;

import BelnoTia.TrackerApi;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import tracker.TrackerProxy;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;
import com.appsflyer.AppLovinHelper;
import com.appsflyer.EnvironmentChecks;
import com.appsflyer.GsonHolder;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import config.AdConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import melriRix.BaseAd;
import melriRix.RewardedAdListener;
import text.StringDecoder;
import utils.LogUtil;
import bradeTra.AppUtils;

/**
 * 统一管理类，封装 SDK 调用
 */
public class AdManager {
    /**
     * Decoded once at class load and used as the tag for every log line in this class; it is not
     * final.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly at class initialization, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set only when a non-empty rewarded priority list reaches RewardedVideoManager, from either
     * applySdkPriority or applyPriorityMap; after that both methods return early. Forwarding the
     * second list to MediationMiscSdk does not set it.
     */
    private boolean sdkPriorityApplied = false;
    /**
     * Set only after a non-empty icon config array reaches MediationMiscSdk; applyIconConfig
     * ignores every later config once it is true.
     */
    private boolean iconConfigApplied = false;

    /**
     * True from a rewarded request that fell back to an interstitial until the next
     * showInterstitialAd call; the interstitial listener reads it to decide whether shown and
     * closed callbacks count as rewarded events.
     */
    private boolean interstitialPending = false;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a two-level JSON payload. The inner object always holds name and adds description,
     * network and placement only when they are non-empty. The outer object holds one fixed decoded
     * pair plus the inner object. Example: sendEvent(n, null, null, "shop") gives an inner object
     * with exactly two entries. JSON or tracking exceptions are printed and swallowed, so callers
     * never see a failure.
     */
    private void sendEvent(String name, String description, String network, String placement)
    {
        try {
            JSONObject evtList = new JSONObject();
            JSONObject evtObj = new JSONObject();
            evtObj.put(StringDecoder.decode(new byte[]{}, ""), name);

            if(!TextUtils.isEmpty(description)){
                evtObj.put(StringDecoder.decode(new byte[]{},"")
                        , description);
            }

            if(!TextUtils.isEmpty(network)){
                evtObj.put(StringDecoder.decode(new byte[]{}, ""), network);
            }

            if(!TextUtils.isEmpty(placement)){
                evtObj.put(StringDecoder.decode(new byte[]{},""), placement);
            }

            evtList.put(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            evtList.put(StringDecoder.decode(new byte[]{}, ""),
                    evtObj);
            TrackerApi.track(StringDecoder.decode(new byte[]{}, ""), evtList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化 SDK
     */
    public void init(Application application, Map<String, String> params) {
        // The rewarded manager is initialized unconditionally, while the misc mediation SDK starts
        // only when the marker check passes and then receives the params map and
        // AppContextHolder's new-day flag.
        RewardedVideoManager.getInstance().init();
        if(EnvironmentChecks.checkMarker()){
            MediationMiscSdk.init(application, params, AppContextHolder.getIsNewDay());
        }

    }

    /**
     * 应用SDK优先级配置
     */
    public void applySdkPriority(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AFLogger.v(TAG,StringDecoder.decode(new byte[]{}, "") + config);
        // Null or empty config returns before the flag check, so it never uses up the one-time
        // application.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (sdkPriorityApplied) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            // Both decoded keys must be present; if either is missing, neither list is applied,
            // even when the other is valid. Malformed JSON throws into the catch block and is only
            // printed.
            if(!EnvironmentChecks.checkMarker() || !json.has(StringDecoder.decode(new byte[]{}, "")) || !json.has(StringDecoder.decode(new byte[]{}, ""))){
                return;
            }

            JSONArray priorityConfig = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
            JSONArray sdkPriorityConfig = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));

            // Only this first list sets the flag. If only the second list is non-empty, it is
            // forwarded to MediationMiscSdk on every call until a non-empty first list arrives.
            if (priorityConfig != null && priorityConfig.length() > 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                RewardedVideoManager.getInstance().setSdkPriority(priorityConfig);
                sdkPriorityApplied = true;
            }

            if (sdkPriorityConfig != null && sdkPriorityConfig.length() > 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                MediationMiscSdk.setSdkPriority(sdkPriorityConfig);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 应用广告平台优先级
     */
    public void applyPriorityMap(Map<String, ? extends List<?>> priorityMap) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // Shares sdkPriorityApplied with applySdkPriority, so whichever source applies a rewarded
        // priority list first wins and later calls to either method do nothing.
        if (sdkPriorityApplied) {
            return;
        }

        try {
            if (priorityMap == null || priorityMap.isEmpty()) {
                return;
            }


            if(EnvironmentChecks.checkMarker()){

                List<?> priorityConfig = priorityMap.get(StringDecoder.decode(new byte[]{}, ""));

                List<?> sdkPriorityConfig = priorityMap.get(StringDecoder.decode(new byte[]{}, ""));

                if (priorityConfig != null && priorityConfig.size() > 0) {
                    // Elements of any type are round-tripped through Gson JSON to obtain
                    // List<Map<String, Object>>. For example, a list of objects becomes a list of
                    // field maps, and Gson turns numeric values inside Object maps into Double.
                    String json = GsonHolder.gson().toJson(priorityConfig);

                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);

                    Type listType = new TypeToken<List<Map<String, Object>>>() {}.getType();
                    List<Map<String, Object>> configMaps = GsonHolder.gson().fromJson(json, listType);
                    RewardedVideoManager.getInstance().setSdkPriority(configMaps);
                    sdkPriorityApplied = true;
                }

                // Unlike the first list, this one never sets the flag, so it is re-sent on each
                // call made before the rewarded list is applied.
                if (sdkPriorityConfig != null && sdkPriorityConfig.size() > 0) {
                    String json = GsonHolder.gson().toJson(sdkPriorityConfig);
                    Log.v(TAG, StringDecoder.decode(new byte[]{},""));
                    LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);

                    Type listType = new TypeToken<List<Map<String, Object>>>() {}.getType();
                    List<Map<String, Object>> configMaps = GsonHolder.gson().fromJson(json, listType);
                    MediationMiscSdk.setSdkPriority(configMaps);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用Icon广告配置
     */
    public void applyIconConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AFLogger.v(TAG,StringDecoder.decode(new byte[]{}, "") + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (iconConfigApplied) {
            return;
        }
        try {
            // Parse failures are swallowed without logging, and the flag stays false, so a later
            // valid config can still apply.
            JSONObject json = new JSONObject(config);
            if(!EnvironmentChecks.checkMarker() || !json.has(StringDecoder.decode(new byte[]{}, ""))){
                return;
            }

            JSONArray configArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
            // An empty or non-array value leaves iconConfigApplied false, so a later call can
            // still apply a usable config.
            if (configArray != null && configArray.length() > 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                MediationMiscSdk.setIconAdConfig(configArray);
                iconConfigApplied = true;
            }
        } catch (Exception e) {
            // 解析失败，不处理
        }
    }

    /**
     * 初始化广告（带 Activity 和广告容器）
     */
    public void init(Activity activity, ViewGroup adContainer) {
        // AppLovin is initialized before any listener is set. The interstitial and banner managers
        // receive their listener before their own init call, so callbacks are in place from the
        // start.
        AppLovinHelper.initSdk(activity);

        // 设置激励视频监听
        setupRewardedListener(activity);
        setupInterstitialListener(activity);

        setupBannerListener(activity, adContainer);

        if(EnvironmentChecks.checkMarker()){
            MediationMiscSdk.init(activity);
        }


        // Each value reported by AppLovinHelper is handed to TrackerProxy.checkValue without
        // filtering.
        AppLovinHelper.setValueListener(new ValueListener() {
            @Override
            public void onValue(String value) {
                TrackerProxy.getInstance().checkValue(value);
            }
        });
    }

    /**
     * 检查是否有可用的激励视频或插页广告
     */
    public boolean hasRewardedVideo(String source) {
        // Counts an interstitial as available, which matches the fallback in playRewardedVideo and
        // showRewardedVideo.
        return RewardedVideoManager.getInstance().hasRewardedVideo(source) || hasInterstitialAd(source);
    }

    public void loadRewardedVideo(String source) {
        // Only sends a tracking event; no ad load is requested here.
        sendEvent(StringDecoder.decode(new byte[]{}, ""), null, null, source);
    }

    public void rewardedAdBtnExposure(String source) {
        // Also only tracking: it records that a rewarded-ad button was exposed for this source.
        sendEvent(StringDecoder.decode(new byte[]{}, ""), null, null, source);
    }

    /**
     * Same routing as showRewardedVideo but without its event. The fallback calls
     * InterstitialManager directly, so it skips the probability and interval gates in
     * showInterstitialAd.
     */
    public void playRewardedVideo(String source) {
        if (RewardedVideoManager.getInstance().hasRewardedVideo(source)) {
            RewardedVideoManager.getInstance().showRewardedVideo(source);
        } else {
            interstitialPending = true;
            InterstitialManager.getInstance().showInterstitialAd(source);
        }
    }

    public void showRewardedVideo(String source) {
        // The event is sent before the availability check, so it is recorded even when neither ad
        // type can be shown.
        sendEvent(StringDecoder.decode(new byte[]{}, ""), null, null, source);
        if (RewardedVideoManager.getInstance().hasRewardedVideo(source)) {
            RewardedVideoManager.getInstance().showRewardedVideo(source);
        } else {
            interstitialPending = true;
            InterstitialManager.getInstance().showInterstitialAd(source);
        }
    }

    /**
     * 检查是否有可用的插页广告
     */
    public boolean hasInterstitialAd(String source) {
        return InterstitialManager.getInstance().hasInterstitialAd(source);
    }

    /**
     * 展示插页广告
     */
    public void showInterstitialAd(String source) {
        // Cleared first so that an interstitial requested here is never reported as rewarded, even
        // if an earlier fallback left the flag set; it is cleared even when the gates below reject
        // the show.
        interstitialPending = false;
        // Probability gate from AdConfig; a miss only logs and skips the show.
        if (!AppUtils.isHitProbability(AdConfig.getInstance().getInterstitialProbability())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        long nowTime = new Date().getTime();
        long currentTime = InterstitialManager.getInstance().getLastDisplayTime();

        // The interval is in seconds and is compared in milliseconds as a float. Example: interval
        // 30, last display at 1,000,000 ms, now 1,020,000 ms gives a difference of 20,000, which
        // is under 30,000, so the ad is skipped.
        if (nowTime - currentTime < AdConfig.getInstance().getInterstitialInterval() * 1000f) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        InterstitialManager.getInstance().showInterstitialAd(source);
    }

    public void showBannerAd(int bannerPos) {
        // The position value is passed through to BannerManager unchanged.
        BannerManager.getInstance().showBannerAd(bannerPos);
    }

    public void dismissBannerAd() {
        BannerManager.getInstance().hideBannerAd();
    }

    // ==================== 私有方法 ====================

    /**
     * 设置激励视频监听
     */
    private void setupRewardedListener(Activity activity) {
        // MaxRewardedManager is initialized before the rewarded listener is registered on
        // RewardedVideoManager.
        MaxRewardedManager.getInstance().init(activity);
        RewardedVideoManager.getInstance().setVideoAdList(new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(BaseAd info) {
                // The showed and completed callbacks each send a tracking event with the ad's
                // network and placement and then notify TrackerProxy; the click callback notifies
                // TrackerProxy only.
                sendEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        info.getNetwork(), info.getPlacement());
                TrackerProxy.getInstance().onEventOne(info.getPlacement());
            }

            @Override
            public void onRewardedAdCompleted(BaseAd info) {
                sendEvent(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        info.getNetwork(), info.getPlacement());
                TrackerProxy.getInstance().onEventTwo(info.getPlacement());
            }

            @Override
            public void onRewardedAdClick(BaseAd info) {
                TrackerProxy.getInstance().onEventThree(info.getPlacement());
            }

            @Override
            public void onRewardedAdClosed(BaseAd info) {
                TrackerProxy.getInstance().onRewardedVideoAdClosed(info.getPlacement());
                // Closing a rewarded ad restarts the interstitial cooldown, so rewarded ads count
                // toward the spacing checked in showInterstitialAd.
                InterstitialManager.getInstance().updateLastDisplayTime();
            }
        });
    }

    private void setupInterstitialListener(Activity activity) {
        AdUnitListener adListener = new AdUnitListener() {
            @Override
            public void onAdShown(String source) {
                // A shown interstitial sends the rewarded-style tracking event only while a
                // fallback is pending; onEventFour fires for every interstitial shown.
                if (interstitialPending) {
                    sendEvent(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""),
                            source);
                }

                TrackerProxy.getInstance().onEventFour(source);
            }

            @Override
            public void onAdClicked(String source) {
                TrackerProxy.getInstance().onInterstitialAdClicked(source);
            }

            @Override
            public void onAdClosed(String source) {
                if (interstitialPending) {
                    sendEvent(StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""),
                            StringDecoder.decode(new byte[]{}, ""),
                            source);

                    // Under a fallback, TrackerProxy gets completion and rewarded-close callbacks
                    // as if a rewarded video had finished; onEventFive fires for every
                    // interstitial close, pending or not.
                    TrackerProxy.getInstance().onEventTwo(source);
                    TrackerProxy.getInstance().onRewardedVideoAdClosed(source);
                }
                TrackerProxy.getInstance().onEventFive(source);
            }

            // Load, load-failure and reward callbacks are deliberately empty for interstitials.
            @Override
            public void onAdLoaded(String source) {

            }

            @Override
            public void onAdLoadFailed(String source) {

            }

            @Override
            public void onAdRewarded(String source) {

            }
        };
        // setListener returns the manager, which lets init be chained onto it.
        InterstitialManager.getInstance().setListener(adListener).init(activity);
    }

    private void setupBannerListener(Activity activity, ViewGroup adContainer) {
        AdUnitListener adOpenListener = new AdUnitListener(){
            @Override
            public void onAdShown(String source) {
                // Banner shown, clicked and closed callbacks each forward straight to their own
                // TrackerProxy method.
                TrackerProxy.getInstance().onEventSix(source);
            }

            @Override
            public void onAdClicked(String source) {
                TrackerProxy.getInstance().onEventSeven(source);
            }

            @Override
            public void onAdClosed(String source) {
                TrackerProxy.getInstance().onEventEight(source);
            }

            @Override
            public void onAdLoaded(String source) {

            }

            @Override
            public void onAdLoadFailed(String source) {

            }

            @Override
            public void onAdRewarded(String source) {

            }
        };
        BannerManager.getInstance().setAdListener(adOpenListener).init(activity, adContainer);
    }
    // ==================== Icon 广告 ====================

    public void adFlyShowIconAd(String placementNo, int iconAdPos, int x, int y, int margin, boolean showTea) {
        // Like every icon and interactive method below, this forwards to MediationMiscSdk only
        // when the marker check passes and otherwise does nothing.
        if(EnvironmentChecks.checkMarker()){
            MediationMiscSdk.adFlyShowIconAd(  placementNo,   iconAdPos,   x,  y,  margin,  showTea);
        }

    }

    public void adFlyHideIconAd(String placementNo) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.adFlyHideIconAd(placementNo);
        }
    }

    public void okSpinLoadIconAd(String adUnitId) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.okSpinLoadIconAd(adUnitId);
        }
    }

    public boolean okSpinIsIconReady(String adUnitId){
        if(EnvironmentChecks.checkMarker()) {
            // Readiness queries return false whenever the marker check fails, so callers see the
            // ad as not ready.
            return MediationMiscSdk.okSpinIsIconReady(adUnitId);
        }

        return false;
    }

    public void okSpinShowIconAd(String adUnitId, int iconAdPos, int x, int y, int margin) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.okSpinShowIconAd(adUnitId, iconAdPos, x, y, margin);
        }
    }

    public void okSpinHideIconAd(String adUnitId) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.okSpinHideIconAd(adUnitId);
        }
    }

    public boolean okSpinIsInteractiveReady(String adUnitId) {
        if(EnvironmentChecks.checkMarker()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(adUnitId);
        }

        return false;
    }

    public void okSpinOpenInteractive(String adUnitId) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.okSpinOpenInteractive(adUnitId);
        }
    }


    // ==================== FlatAds ====================

    public void flatAdsShowIconAd(String adUnitId, int iconAdPos, int x, int y, int margin) {
        // FlatAds calls follow the same marker gating and pass their arguments through unchanged.
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.flatAdsShowIconAd(adUnitId, iconAdPos, x, y, margin);
        }
    }

    public void flatAdsHideIconAd(String adUnitId) {
        if(EnvironmentChecks.checkMarker()) {
            MediationMiscSdk.flatAdsHideIconAd(adUnitId);
        }
    }
}
