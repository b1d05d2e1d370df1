/*
 * Static entry points that the game's script layer calls, each forwarding to ad, tracking,
 * MobclickAgent analytics, billing and remote-config, network, locale, vibration or store helpers.
 * Calls that show or hide ads, send MobclickAgent events, vibrate or open the store are posted to
 * the handler from AppContextHolder and run after the caller has returned. Queries that return a
 * value run on the calling thread. Most *Callback variants compute the same value as their plain
 * sibling and hand it to ExportJavaFunction.CallBackToJS with the given parentView instead of
 * returning it. init must mark SdkState as initialized before the SDK startup work is scheduled.
 */
package lanraLin;

import BelnoTia.TrackerApi;
import android.text.TextUtils;
import android.util.Log;
import bradeTra.AppUtils;

import com.appsflyer.AppContextHolder;
import com.appsflyer.AppLovinHelper;
import com.appsflyer.UmengAnalytics;

import com.umeng.analytics.MobclickAgent;

import garteVel.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import solneNo.BillingManager;
import priteVio.AppInfoUtils;
import priteVio.NetworkHelper;
import priteVio.SdkInitializer;
import priteVio.VibratorHelper;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import melmeLin.Decoder;

public class AdBridge {

    /**
     * Tag used by every Log call in this class, so filtering on it shows the full trace of bridge
     * calls.
     */
    private static String TAG = Decoder.decode(new byte[]{}, "");

    public static void init(String appid) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Set before the delayed task is queued, so code reading the flag sees true at once, even
        // though SdkInitializer and StartupHelper have not run yet.
        SdkState.getInstance().initialized = true;
        // The startup work runs on the handler about 10 ms later, outside the caller's stack, so
        // init returns before either helper has started.
        AppContextHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both helpers run in the same posted task, SdkInitializer.start first and then
                // StartupHelper.startup.
                SdkInitializer.getInstance().start();
                StartupHelper.getInstance().startup();
            }
        }, 10);
    }

    public static void init(String appid, int mediaChannel, String adUnitId) {
        // engineMode is stored before delegating, so it is already set when the single-argument
        // init flags the SDK as initialized. The value passed on to that init is adUnitId.
        SdkState.getInstance().engineMode = mediaChannel;
        init(adUnitId);
    }

    public static void onLoginSuccess(String accountName, String mac) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Passes both values unchanged to TrackerApi on the calling thread.
        TrackerApi.onLoginSuccess(accountName, mac);
    }

    public static boolean hasRewardedVideoAd(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Synchronous check on the caller's thread; nothing is posted.
        return AdManager.getInstance().hasRewardedVideo(placementId);
    }

    public static void preLoadRewardedAd(final String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The boolean from hasRewardedVideo is dropped, so the caller gets no readiness
                // answer from this method.
                AdManager.getInstance().hasRewardedVideo(placementId);
            }
        });
    }

    public static void hasRewardedVideoAdCallback(Object parentView, String callBackId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // callBackId doubles as the placement id for the availability check, and the answer goes
        // to the script side rather than being returned.
        boolean has = AdManager.getInstance().hasRewardedVideo(callBackId);
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), has);
    }

    public static void showRewardedVideoAd(final String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showRewardedVideo(placementId);
            }
        });
    }

    public static void rewardedAdBtnExposure(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Runs directly on the calling thread, unlike the show methods.
        AdManager.getInstance().rewardedAdBtnExposure(placementId);
    }

    public static boolean showRewardedAdImmediate(final String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // A load request is issued first, and readiness is then checked at once on the same
        // thread.
        AdManager.getInstance().loadRewardedVideo(placementId);
        // true means playback was posted to the handler, not that the video has started. false
        // means nothing was scheduled.
        if (AdManager.getInstance().hasRewardedVideo(placementId)) {
            AppContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().playRewardedVideo(placementId);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    public static void showRewardedVideoAdCallback(Object parentView, final String callBackId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AdManager.getInstance().loadRewardedVideo(callBackId);
        boolean has = AdManager.getInstance().hasRewardedVideo(callBackId);
        // Availability is reported to the script side before playback is queued, so the script
        // learns the result before the posted task runs.
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), has);
        // Playback is posted only when the ad was ready. When it was not, the only effect besides
        // the load request is the false callback.
        if (has) {
            AppContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().playRewardedVideo(callBackId);
                }
            });
        }
    }

    public static boolean hasInterstitialAd(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Synchronous readiness query; showInterstitialAd does not call it, so callers check first
        // themselves.
        return AdManager.getInstance().hasInterstitialAd(placementId);
    }

    public static void hasInterstitialAdCallback(Object parentView, String callBackId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        boolean has = AdManager.getInstance().hasInterstitialAd(callBackId);
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), has);
    }

    public static void showInterstitialAd(final String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showInterstitialAd(placementId);
            }
        });
    }

    public static void showBannerAd(final int gravity) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // gravity is passed unchanged to AdManager.showBannerAd.
                AdManager.getInstance().showBannerAd(gravity);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().dismissBannerAd();
            }
        });
    }

    // 事件埋点
    public static void logEvent(String eventName) {
        // Defaults force to false.
        logEvent(eventName, false);
    }

    public static void logEvent(String eventName, boolean force) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + eventName + Decoder.decode(new byte[]{}, "") + force);
        // Events whose name equals this decoded constant are dropped before reaching TrackerApi.
        if (Decoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        // Sends the fixed int 1 as the value, together with force.
        TrackerApi.logEvent(eventName, 1, force);
    }

    public static void logEventStatus(String eventName, String eventValue) {
        logEventStatus(eventName, eventValue, false);
    }

    public static void logEventStatus(String eventName, String eventValue, boolean force) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + eventName + Decoder.decode(new byte[]{}, "") + eventValue + Decoder.decode(new byte[]{}, "") + force);
        // Same name guard as logEvent, so a rejected name is never tracked with a string value
        // either.
        if (Decoder.decode(new byte[]{}, "").equals(eventName)) {
            return;
        }
        // The string value goes to the TrackerApi.logEvent overload that takes a String.
        TrackerApi.logEvent(eventName, eventValue, force);
    }

    public static void logEventNormal(String eventName, String eventParamsJstr) {
        logEventNormal(eventName, eventParamsJstr, false);
    }

    public static void logEventNormal(String eventName, String eventParamsJstr, boolean force) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + eventName + Decoder.decode(new byte[]{}, "") + force);
        // A null or empty JSON string logs an error and returns without tracking. No name guard is
        // applied here, unlike logEvent.
        if (TextUtils.isEmpty(eventParamsJstr)) {
            Log.e(TAG, Decoder.decode(new byte[]{}, ""));
            return;
        }
        // Any exception from TrackerApi.logEventNormal is caught and printed, so a malformed JSON
        // string does not propagate to the script bridge.
        try {
            TrackerApi.logEventNormal(eventName, eventParamsJstr, force);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventNormal(String eventName, Map<String, Object> eventParams) {
        logEventNormal(eventName, eventParams, false);
    }

    public static void logEventNormal(String eventName, Map<String, Object> eventParams, boolean force) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + eventName + Decoder.decode(new byte[]{}, "") + force);
        // Unlike the JSON-string overload, there is no empty check and no try/catch, so exceptions
        // from TrackerApi reach the caller.
        TrackerApi.logEvent(eventName, eventParams, force);
    }

    public static void setLogDebug(boolean isDebug) {
        // Only logs the flag; no logging level or helper state is changed here.
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + isDebug);
    }

	public static void reportError(String detail) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
		// Runs synchronously on the calling thread, unlike the MobclickAgent onEvent methods.
		UmengAnalytics.reportError(detail);
	}

    public static void onEvent(final String eventId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The context is fetched inside the task, when it runs, rather than when onEvent
                // is called.
                MobclickAgent.onEvent(AppContextHolder.getContext(), eventId);
            }
        });
    }

    public static void onEvent(final String eventId, final String labelStr) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(AppContextHolder.getContext(), eventId, labelStr);
            }
        });
    }

    public static void onEventMap(final String eventId, String labelStr) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // The JSON is parsed on the calling thread before anything is posted. If the parser
        // returns null, the event is dropped without an error log.
        final Map<String, String> map = AppUtils.parseJsonStrToMap(labelStr);
        if (map != null) {
            AppContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppContextHolder.getContext(), eventId, map);
                }
            });
        }
    }

    public static void onEventMap(final String eventId, final Map<String, String> map) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // A null map drops the event silently.
        if (map != null) {
            AppContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppContextHolder.getContext(), eventId, map);
                }
            });
        }
    }

    public static void onEventValue(final String eventId, String labelStr, final int value) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        Map<String, String> map = AppUtils.parseJsonStrToMap(labelStr);
        // Unlike onEventMap, a null parse result becomes an empty map, so the value event is still
        // sent with no attributes.
        if (map == null) {
            map = new HashMap<String, String>();
        }
        // Because map is never null on this path, the null check in the Map overload always passes
        // here.
        onEventValue(eventId, map, value);
    }

    public static void onEventValue(final String eventId, final Map<String, String> map, final int value) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // A direct caller passing null gets no event and no log of the drop.
        if (map != null) {
            AppContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // value is captured as an int and passed unchanged to
                    // MobclickAgent.onEventValue.
                    MobclickAgent.onEventValue(AppContextHolder.getContext(), eventId, map, value);
                }
            });
        }
    }

    public static void gameLog(String logJstr) {
        // The script's string is used directly as the log message, with no prefix.
        Log.v(TAG, logJstr);
    }

    public static boolean isBillingInitSuccess() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Synchronous; the value reflects BillingManager's state at the moment of the call.
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void isBillingInitSuccessCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        boolean isSuccess = BillingManager.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), isSuccess);
    }

    public static void launchBillingFlow(String productId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + productId);
        // productId is passed unchanged; the purchase flow itself runs inside BillingManager.
        BillingManager.getInstance().launchBillingFlow(productId);
    }

    public static void consumeBillingIapPurchase(String orderId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + orderId);
        // orderId is passed unchanged to BillingManager for consumption.
        BillingManager.getInstance().consumeBillingIapPurchase(orderId);
    }

    public static boolean isNetworkAvailable() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Uses the application context from AppContextHolder, so no activity is needed.
        return NetworkHelper.isNetworkConnected(AppContextHolder.getContext());
    }

    public static void isNetworkAvailableCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        boolean isAvailable = NetworkHelper.isNetworkConnected(AppContextHolder.getContext());
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), isAvailable);
    }

    public static String countryLanguageCode() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Built from the resources' configuration locale, not Locale.getDefault, so it can differ
        // from countryCode when the two locales differ.
        String language = AppContextHolder.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + language);
        if (!TextUtils.isEmpty(language)) {
            // One decoded substring is replaced with another before splitting, so the split below
            // sees the rewritten form.
            language = language.replace(Decoder.decode(new byte[]{}, ""), Decoder.decode(new byte[]{}, ""));
            // String.split treats the decoded separator as a regular expression.
            String[] seps = language.split(Decoder.decode(new byte[]{}, ""));
            // With three pieces a, b and c, the result is a + joiner + b, and everything after the
            // second piece is dropped. One or two pieces leave the rewritten string as it is. An
            // empty locale string skips all of this and is returned unchanged.
            if (seps.length > 2) {
                language = seps[0] + Decoder.decode(new byte[]{}, "") + seps[1];
            }
        }
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + language);
        return language;
    }

    public static void countryLanguageCodeCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        String language = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), language);
    }

    public static String countryCode() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // getCountry can return an empty string when the default locale has no country; that value
        // is returned as is.
        String country = Locale.getDefault().getCountry();
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + country);
        return country;
    }

    public static void countryCodeCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        String country = countryCode();
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), country);
    }

    public static String ipCountryCode() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Country from BillingManager's IP lookup, which is separate from the device locale used
        // by countryCode.
        String country = BillingManager.getInstance().getIpCountryCode();
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + country);
        return country;
    }

    public static void ipCountryCodeCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        String country = BillingManager.getInstance().getIpCountryCode();
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), country);
    }

    public static float serverTimeMillis() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // The value returned by BillingManager is converted to float by this return type.
        return BillingManager.getInstance().getServerTimeMillis();
    }

    public static long serverTimeMillisLong() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Same source as serverTimeMillis, returned as a long.
        return BillingManager.getInstance().getServerTimeMillis();
    }

    public static void serverTimeMillisCallback(Object parentView) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Fetched directly rather than through serverTimeMillisLong, so this call logs only its
        // own entry message.
        long time = BillingManager.getInstance().getServerTimeMillis();
        ExportJavaFunction.CallBackToJS(parentView, Decoder.decode(new byte[]{}, ""), time);
    }

    public static void showMediationDebugger() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Any exception from the debugger call is caught and printed, so the bridge call always
        // returns normally.
        try {
            AppLovinHelper.showDebugger(SdkState.getInstance().activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrateOneShot(final int milliseconds, final int amplitude) {
        // No log line is written for the vibration methods; the arguments go unchanged to
        // VibratorHelper inside the posted task.
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibratorHelper.vibrateOneShot(AppContextHolder.getContext(), milliseconds, amplitude);
            }
        });
    }

    public static void vibrateWaveform(final String pattern, final int repeat) {
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The pattern string is handed over unparsed; its format is decided by
                // VibratorHelper.vibrateWaveform.
                VibratorHelper.vibrateWaveform(AppContextHolder.getContext(), pattern, repeat);
            }
        });
    }

    public static void vibrateCancel() {
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibratorHelper.vibrateCancel(AppContextHolder.getContext());
            }
        });
    }

    public static void pMaxGetConfig(String configJson) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Stays empty if parsing fails before the first element, and setPMaxConfig is still called
        // with it.
        List<Integer> configList = new ArrayList<Integer>();
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            JSONArray jsonArray = jsonObject.getJSONArray(Decoder.decode(new byte[]{81, 90, 94, 3, 105, 81, 86, 70}, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                // org.json returns Integer only for whole numbers in int range. A value such as
                // 2.5 or a string throws ClassCastException, which is caught below, so [3, "x", 5]
                // leaves configList as [3].
                configList.add((Integer) jsonArray.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure, so the config is replaced by whatever was collected,
        // possibly an empty list.
        BillingManager.getInstance().setPMaxConfig(configList);
    }

    public static void pMaxCreate(final int finalVal, final String placementId, final String callBackId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));

        // Exceptions from BillingManager.pMaxCreate are caught and printed, so script callers
        // never see a failure.
        try {
            BillingManager.getInstance().pMaxCreate(finalVal, placementId, callBackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stuffCreate(final int finalVal, final String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));

        try {
            // Same catch-and-print handling as pMaxCreate.
            BillingManager.getInstance().stuffCreate(finalVal, placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryPurchases() {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Synchronous delegate; any results come back through BillingManager, not a return value.
        BillingManager.getInstance().queryPurchases();
    }

    public static void orderHistory(String orderJsonArray) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // The JSON array string is handed to getOrderHistory unparsed.
        BillingManager.getInstance().getOrderHistory(orderJsonArray);
    }

    public static void updateOrderState(final String orderId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, ""));
        // Delegates on the calling thread, without posting.
        BillingManager.getInstance().updateOrderState(orderId);
    }

    public static void openAppInPlay(final String packageName) {
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                String appName = packageName;
                // A null or empty packageName falls back to this app's own package name, resolved
                // inside the posted task.
                if (TextUtils.isEmpty(appName)) {
                    appName = AppInfoUtils.getPackageName(AppContextHolder.getContext());
                }
                // Uses SdkState's stored activity and BillingManager's public key at the time the
                // task runs.
                AppUtils.openAppInPlay(SdkState.getInstance().activity, appName, BillingManager.getInstance().getPublicKey());
            }
        });
    }

    public static boolean getEnableFunc(String key) {
        // The remote-config getters below run synchronously and pass key and defVal through to
        // BillingManager unchanged.
        return BillingManager.getInstance().getEnableFunc(key);
    }

    public static boolean getBooleanValue(String key, boolean defVal) {
        return BillingManager.getInstance().getBooleanValue(key, defVal);
    }

    public static float getNumberValue(String key, float defVal) {
        return BillingManager.getInstance().getNumberValue(key, defVal);
    }

    public static String getStringValue(String key, String defVal) {
        return BillingManager.getInstance().getStringValue(key, defVal);
    }

    /**
     * 展示广告图标
     */
    public static void adFlyShowIconAd(String placementId, int width, int height, int x, int y, boolean immediate) {
        // The parameters are captured by the posted task, which passes them unchanged to
        // AdManager.
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().adFlyShowIconAd(placementId, width, height, x, y, immediate);
            }
        });
    }

    public static void adFlyHideIconAd(String placementId) {
        // Hiding is posted like showing, so a show and a later hide run in the order they were
        // queued on the handler.
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().adFlyHideIconAd(placementId);
            }
        });
    }


    public static void okSpinLoadIconAd(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only requests the load. Readiness is checked separately with okSpinIsIconReady.
                AdManager.getInstance().okSpinLoadIconAd(placementId);
            }
        });
    }

    public static boolean okSpinIsIconReady(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        // Synchronous query whose result is logged before being returned.
        boolean ready = AdManager.getInstance().okSpinIsIconReady(placementId);
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + ready);
        return ready;
    }

    public static void okSpinShowIconAd(String placementId, int width, int height, int x, int y) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Size and position are passed unchanged to AdManager.okSpinShowIconAd when the
                // task runs.
                AdManager.getInstance().okSpinShowIconAd(placementId, width, height, x, y);
            }
        });
    }

    public static void okSpinHideIconAd(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted like the show call, so it is queued after any earlier show for this
                // placement.
                AdManager.getInstance().okSpinHideIconAd(placementId);
            }
        });
    }


    public static boolean okSpinIsInteractiveReady(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        // Synchronous readiness check; okSpinOpenInteractive does not call it itself.
        return AdManager.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public static void okSpinOpenInteractive(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Opened from the handler, after the caller has returned.
                AdManager.getInstance().okSpinOpenInteractive(placementId);
            }
        });
    }

    /**
     * 展示广告图标
     */
    public static void flatAdsShowIconAd(String placementId, int width, int height, int x, int y) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Unlike adFlyShowIconAd, there is no immediate flag; the geometry goes to
                // AdManager unchanged.
                AdManager.getInstance().flatAdsShowIconAd(placementId, width, height, x, y);
            }
        });
    }

    public static void flatAdsHideIconAd(String placementId) {
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + placementId);
        AppContextHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted, so it runs after any earlier show queued for the same placement.
                AdManager.getInstance().flatAdsHideIconAd(placementId);
            }
        });
    }

    public static void invokeCallback(String key, String str, Object obj) {
        // Runs synchronously on the calling thread; all three arguments pass to
        // AppLovinHelper.invokeCallback unchanged.
        AppLovinHelper.invokeCallback(key, str, obj);
    }
}
