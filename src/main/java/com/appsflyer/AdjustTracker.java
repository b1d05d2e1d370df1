/*
 * Wraps the Adjust SDK for an Android app. init builds an AdjustConfig from the caller's token,
 * registers an attribution callback and starts the SDK, then reports the network and attribution
 * details through GsOlNe8_hunter_2 calls. The callback and init share state through
 * getByKey/putAndCommitKey on NqCDqno_hunter_2.getContext(), including the network string and the
 * time from init to the first callback. The event methods translate a name through the map from
 * pxC1CeD_hunter() and only then build and send an AdjustEvent. Those methods read the same
 * context, which init hands to NqCDqno_hunter_2.init.
 */
package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustTracker {
    private static String TAG = ConfigDecoder.decode(new byte[0], "");
    /**
     * Static and shared: the attribution callback forwards every attribution to this listener
     * after its own bookkeeping, and null means nothing is forwarded.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * str is the Adjust app token; when it is null no config, callback or Adjust.onCreate is set
     * up, but the network and attribution reporting below still runs.
     */
    public static void init(Application application, String str) {
        // Captured before any setup so the callback, which closes over it, can measure the delay
        // from init to attribution.
        long currentTimeMillis = System.currentTimeMillis();
        // Both helpers are initialised before any later step calls getContext().
        HMtRf3V_hunter.NqCDqno_hunter_2.init(application);
        GuEaE52_hunter.GsOlNe8_hunter_2.init(application);
        if (str != null) {
            final boolean isDebug = HMtRf3V_hunter.UoEJL81_hunter_2.isDebug(application);
            // The environment string passed to AdjustConfig depends on isDebug, and verbose SDK
            // logging is enabled only in that same debug case.
            String NqCDqno_hunter = isDebug ? ConfigDecoder.decode(new byte[0], "") : ConfigDecoder.decode(new byte[0], "");
            AdjustConfig adjustConfig = new AdjustConfig(application, str, NqCDqno_hunter);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }
            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    Log.v(ConfigDecoder.decode(new byte[0], ""), ConfigDecoder.decode(new byte[0], "") + adjustAttribution.network);
                    try {
                        // Only a non-empty network is stored; the inner check also writes it under
                        // a second key and reports it, but only when its lowercase form is
                        // non-empty, differs from one decoded value, and nothing is stored under
                        // that key yet, so the first qualifying network is kept and later changes
                        // neither overwrite nor re-report it.
                        if (!TextUtils.isEmpty(adjustAttribution.network)) {
                            Log.v(ConfigDecoder.decode(new byte[0], ""), ConfigDecoder.decode(new byte[0], "") + adjustAttribution.network);
                            HMtRf3V_hunter.UoEJL81_hunter_2.putAndCommitKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), adjustAttribution.network);
                            String lowerCase = adjustAttribution.network.toLowerCase();
                            if (!(TextUtils.isEmpty(lowerCase) || TextUtils.equals(lowerCase, ConfigDecoder.decode(new byte[0], "")) || !TextUtils.isEmpty(HMtRf3V_hunter.UoEJL81_hunter_2.getByKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), "")))) {
                                HMtRf3V_hunter.UoEJL81_hunter_2.putAndCommitKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), adjustAttribution.network);
                                GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), adjustAttribution.network, true);
                            }
                        }
                        // Forwarding sits inside the first try, so an exception in the storage
                        // steps skips it, and an exception thrown by the listener is caught and
                        // printed here.
                        if (AdjustTracker.onAttributionChangedListener != null) {
                            AdjustTracker.onAttributionChangedListener.onAttributionChanged(adjustAttribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A separate try, so the details payload is still built and sent even when the
                    // block above failed.
                    try {
                        // Each attribution field is copied with its own D7Y6yB2_hunter call, with
                        // null fields passed through as they are.
                        JSONObject jSONObject = new JSONObject();
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.trackerToken);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.trackerName);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.network);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.campaign);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.adgroup);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.creative);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.clickLabel);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.adid);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.costType);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.costAmount);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), adjustAttribution.costCurrency);
                        // Time from init until this attribution callback
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        // Example: a callback 1500 ms after init stores 1500; a clock moved
                        // backwards gives a negative value, which is not stored but still goes
                        // into the payload below.
                        if (elapsed > 0) {
                            HMtRf3V_hunter.UoEJL81_hunter_2.putAndCommitKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), elapsed);
                        }
                        // The wrapper holds the elapsed time plus the details object and is sent
                        // once per callback.
                        JSONObject jSONObject2 = new JSONObject();
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject2, ConfigDecoder.decode(new byte[0], ""), elapsed);
                        HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject2, ConfigDecoder.decode(new byte[0], ""), jSONObject);
                        GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), jSONObject2, true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });
            Adjust.onCreate(adjustConfig);
        }
        Log.v(TAG, ConfigDecoder.decode(new byte[0], ""));
        // The stored network takes priority; only when it is empty does init fall back to
        // Adjust.getAttribution(), treating a null attribution as an empty network.
        String network = getNetwork();
        if (TextUtils.isEmpty(network)) {
            try {
                String str2;
                AdjustAttribution attribution = Adjust.getAttribution();
                if (attribution == null) {
                    str2 = "";
                } else {
                    str2 = attribution.network;
                }
                Log.v(TAG, ConfigDecoder.decode(new byte[0], "") + str2);
                if (!TextUtils.isEmpty(str2)) {
                    // Applies the same lowercase exclusion as the callback before reporting.
                    if (!TextUtils.equals(str2.toLowerCase(), ConfigDecoder.decode(new byte[0], ""))) {
                        GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), str2, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), network, true);
        }
        try {
            // Re-sends the attribution details on each init, but only when getByKey returns a
            // positive value for the key the callback writes elapsed time to and the SDK already
            // has a network; before any callback has stored a time, nothing is sent.
            AdjustAttribution attribution = Adjust.getAttribution();
            long byKey = HMtRf3V_hunter.UoEJL81_hunter_2.getByKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), 0L);
            if (!(attribution == null || TextUtils.isEmpty(attribution.network) || byKey <= 0)) {
                JSONObject jSONObject = new JSONObject();
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.trackerToken);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.trackerName);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.network);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.campaign);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.adgroup);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.creative);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.clickLabel);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.adid);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.costType);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.costAmount);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject, ConfigDecoder.decode(new byte[0], ""), attribution.costCurrency);
                JSONObject jSONObject2 = new JSONObject();
                // Here the elapsed time is the stored value from an earlier callback, not a fresh
                // measurement.
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject2, ConfigDecoder.decode(new byte[0], ""), byKey);
                HMtRf3V_hunter.UoEJL81_hunter_2.D7Y6yB2_hunter(jSONObject2, ConfigDecoder.decode(new byte[0], ""), jSONObject);
                GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), jSONObject2, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Anonymous HashMap subclasses filled by instance initialisers, two entries each; both
        // maps are sent on every init whether or not a token was given.
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                put(ConfigDecoder.decode(new byte[0], ""), ConfigDecoder.decode(new byte[0], ""));
                put(ConfigDecoder.decode(new byte[0], ""), ConfigDecoder.decode(new byte[0], ""));
            }
        };
        GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), hashMap);
        final HashMap hashMap2 = new HashMap<String, Object>() {
            {
                put(ConfigDecoder.decode(new byte[0], ""), ConfigDecoder.decode(new byte[0], ""));
                // The second map carries the SDK version string from Adjust.getSdkVersion().
                put(ConfigDecoder.decode(new byte[0], ""), Adjust.getSdkVersion());
            }
        };
        GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[0], ""), hashMap2);
    }

    /**
     * Pass-through to the Adjust lifecycle call, with no checks of its own.
     */
    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener onAttributionChangedListener2) {
        onAttributionChangedListener = onAttributionChangedListener2;
    }

    public static String getNetwork() {
        // Returns the stored value rather than asking the SDK, so it stays empty until the
        // callback has stored a network.
        return HMtRf3V_hunter.UoEJL81_hunter_2.getByKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), "");
    }

    public static String getNetworkName() {
        // Same lookup as getNetwork but under a different decoded key.
        return HMtRf3V_hunter.UoEJL81_hunter_2.getByKey(HMtRf3V_hunter.NqCDqno_hunter_2.getContext(), ConfigDecoder.decode(new byte[0], ""), "");
    }

    public static void setGlobalParams(Map<String, String> map) {
        // A null map is replaced with an empty one, so UoEJL81_hunter always receives a non-null
        // map.
        if (map == null) {
            map = new HashMap<>();
        }
        HMtRf3V_hunter.NqCDqno_hunter_2.UoEJL81_hunter(map);
    }

    public static boolean trackEvent(String str) {
        // The one-argument forms cross-delegate: trackEvent goes to trackEventInfo and
        // trackEventInfo to trackEvent; the -1.0 revenue fails the d >= 0 check in sendEvent, so
        // no revenue is attached.
        return trackEventInfo(str, -1.0d, null, null);
    }

    public static boolean trackEvent(String str, double d, String str2) {
        return trackEvent(str, d, str2, null);
    }

    public static boolean trackEvent(String str, double d, String str2, String str3) {
        // str is an app-side event name; pxC1CeD_hunter() maps it to the string used to build the
        // AdjustEvent, and an unmapped name returns false without touching Adjust.
        if (HMtRf3V_hunter.NqCDqno_hunter_2.pxC1CeD_hunter().containsKey(str)) {
            return sendEvent(str, (String) HMtRf3V_hunter.NqCDqno_hunter_2.pxC1CeD_hunter().get(str), d, str2, str3);
        }
        // The only difference from trackEventInfo is that a miss is logged at debug level instead
        // of info.
        Log.d(TAG, ConfigDecoder.decode(new byte[0], "") + str);
        return false;
    }

    public static boolean trackEventInfo(String str) {
        return trackEvent(str, -1.0d, null, null);
    }

    public static boolean trackEventInfo(String str, double d, String str2) {
        return trackEventInfo(str, d, str2, null);
    }

    public static boolean trackEventInfo(String str, double d, String str2, String str3) {
        if (HMtRf3V_hunter.NqCDqno_hunter_2.pxC1CeD_hunter().containsKey(str)) {
            return sendEvent(str, (String) HMtRf3V_hunter.NqCDqno_hunter_2.pxC1CeD_hunter().get(str), d, str2, str3);
        }
        Log.i(TAG, ConfigDecoder.decode(new byte[0], "") + str);
        return false;
    }

    /**
     * Returns true once Adjust.trackEvent has been called, so the result reports that a mapping
     * was found, not that the event was delivered.
     */
    private static boolean sendEvent(String str, String str2, double d, String str3, String str4) {
        AdjustEvent adjustEvent = new AdjustEvent(str2);
        // Revenue needs both a non-negative amount and a currency: 4.99 with a currency attaches
        // 4.99, 0.0 with a currency attaches zero revenue, and 4.99 with a null or empty currency
        // attaches none.
        if (d >= 0.0d && !TextUtils.isEmpty(str3)) {
            adjustEvent.setRevenue(d, str3);
        }
        // An empty or null order id is left unset.
        if (!TextUtils.isEmpty(str4)) {
            adjustEvent.setOrderId(str4);
        }
        Adjust.trackEvent(adjustEvent);
        // Logging is rechecked against isDebug on every event, so the long log string is only
        // built in debug.
        if (HMtRf3V_hunter.UoEJL81_hunter_2.isDebug(HMtRf3V_hunter.NqCDqno_hunter_2.getContext())) {
            Log.v(TAG, ConfigDecoder.decode(new byte[0], "") + str + ConfigDecoder.decode(new byte[0], "") + str2 + ConfigDecoder.decode(new byte[0], "") + d + ConfigDecoder.decode(new byte[0], "") + str3 + ConfigDecoder.decode(new byte[0], "") + str4);
        }
        return true;
    }
}
