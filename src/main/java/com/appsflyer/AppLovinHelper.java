/*
 * Sets up an ad SDK integration and reports on it. init stores the passed keys in the Config,
 * Prefs and Tracking singletons, prepares AppContextHolder and TrackerApi, logs, and sends the
 * versions of several ad network SDKs as tracker events. initSdk, called later with an Activity,
 * sets AppLovin's mediation provider, starts its initialization and attaches the user id from
 * UserStore, polling on AppContextHolder's handler until an id exists. The retry path reads the
 * context that init gives AppContextHolder. Ad revenue values go to one static ValueListener, and
 * invokeCallback hands events to Events.track.
 */
package com.appsflyer;

import BelnoTia.TrackerApi;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import bradeTra.AppUtils;

import garteVel.ValueListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinHelper {
    private static String TAG = "";
    
    static {
        TAG = StringCrypt.decode(new byte[]{}, "");
    }
    
    /**
     * Looks up three values under decoded keys and passes them as appKey, secret and trackRate;
     * trackAppend and dcList stay null, so the debug log prints them as "null".
     */
    public static void init(Application application, Map<String, String> params) {
        init(application,
                params.get(StringCrypt.decode(new byte[]{}, "")),
                params.get(StringCrypt.decode(new byte[]{}, "")),
                params.get(StringCrypt.decode(new byte[]{}, "")),
                null,
                null
        );
    }
    
    // Retries setting the user identifier every 2 seconds until one is available, giving up after 8 attempts.
    private static final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter rises before the check and is never reset, so the eighth run returns
            // without looking: at most seven lookups happen here, shared by every initSdk call.
            retryCount++;
            if (retryCount >= 8) return;
            
            String user = UserStore.getUserId();
            if (!TextUtils.isEmpty(user)) {
                Log.v(StringCrypt.decode(new byte[]{}, ""),
                        StringCrypt.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(AppContextHolder.getContext()).setUserIdentifier(user);
            } else {
                // Reposts itself on the same handler; the chain stops once an id is found or
                // retryCount reaches 8.
                AppContextHolder.getHandler().postDelayed(retryRunnable, 2000);
            }
        }
    };
    
    /**
     * Static and written only by retryRunnable.
     */
    private static int retryCount = 0;
    
    public static void init(Application application, String appKey, String secret, String trackRate, String trackAppend, String dcList) {
        // Chooses between the full parameter log with verbose SDK logging and the masked key log
        // below.
        boolean isDebug = AppUtils.isDebug(application);
        
        AppContextHolder.init(application);
        // TrackerApi must be ready before reportVersions at the end, which calls TrackerApi.track.
        TrackerApi.init(application);
        
        Config.getInstance().setAppKey(appKey);
        Prefs.getInstance().setSecret(secret);
        Tracking.getInstance().setTrackingKey(trackRate);
        
        Log.v(TAG,
                StringCrypt.decode(new byte[]{}, ""));
        
        if (isDebug) {
            Log.v(TAG,
                    StringCrypt.decode(new byte[]{}, "") + appKey + StringCrypt.decode(new byte[]{}, "") + secret
                            + StringCrypt.decode(new byte[]{}, "") + trackRate + StringCrypt.decode(new byte[]{}, "") + trackAppend
                            + StringCrypt.decode(new byte[]{}, "") + dcList
            );
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else {
            // Release builds log only the first five characters, and only for keys longer than
            // six: a 10-character key logs 5 characters, a 6-character key logs nothing.
            if (!TextUtils.isEmpty(appKey) && appKey.length() > 6) {
                Log.v(TAG,
                        StringCrypt.decode(new byte[]{}, "")
                                + appKey.substring(0, 5));
            }
        }
        
        reportVersions();
    }
    
    public static void initSdk(Activity activity) {
        // The catch is empty, so any exception here, including one from initializeSdk, is dropped
        // and the remaining steps are skipped.
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(
                    StringCrypt.decode(new byte[]{}, "")
            );
            // The listener only logs; the user id below is set without waiting for this callback.
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.v(StringCrypt.decode(new byte[]{}, ""),
                            StringCrypt.decode(new byte[]{}, "")
                    );
                }
            });
            
            String user = UserStore.getUserId();
            if (!TextUtils.isEmpty(user)) {
                Log.v(TAG,
                        StringCrypt.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(user);
            } else {
                // With no id yet, the retry chain starts two seconds later.
                AppContextHolder.getHandler().postDelayed(retryRunnable, 2000);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Lifecycle hooks with empty bodies; calling them has no effect.
     */
    public static void onPause(Activity activity) {
    }
    
    public static void onResume(Activity activity) {
    }
    
    /**
     * Fourteen events, each pairing a decoded label with a version; some versions come from the
     * SDK classes' getters, others are decoded constants.
     */
    private static void reportVersions() {
        sendVersion(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
        sendVersion(StringCrypt.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        sendVersion(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
        sendVersion(StringCrypt.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        sendVersion(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
        sendVersion(StringCrypt.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), UnityAds.getVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
        sendVersion(StringCrypt.decode(new byte[]{}, ""), AdColony.getSDKVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), Tapjoy.getVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), InMobiSdk.getVersion());
        sendVersion(StringCrypt.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }
    
    private static void sendVersion(String type, String version) {
        // Double-brace initialization builds an anonymous HashMap subclass holding both entries,
        // capturing the type and version parameters.
        HashMap map = new HashMap<String, Object>() {{
            put(StringCrypt.decode(new byte[]{}, ""), type);
            put(StringCrypt.decode(new byte[]{}, ""), version);
        }};
        
        // Every call sends one event under the same decoded event name.
        TrackerApi.track(StringCrypt.decode(new byte[]{}, ""), map);
    }
    
    public static void showDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }
    
    public static String getSdkName() {
        return StringCrypt.decode(new byte[]{}, "");
    }
    
    public static void invokeCallback(String eventType, String eventName, Object eventValue) {
        Events.track(eventType, eventName, eventValue);
    }

    private static ValueListener valueListener;

    // The listener that receives the value of each ad revenue event
    public static void setValueListener(ValueListener listener) {
        // One static slot: a new listener replaces the old one, and null turns notifyValue into a
        // no-op.
        valueListener = listener;
    }

    // Hands the value of an ad revenue event ({type, revenue}) on to the listener
    public static void notifyValue(String value) {
        // Without a listener the value is dropped.
        if (valueListener != null) valueListener.onValue(value);
    }
}
