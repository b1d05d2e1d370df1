/*
 * Sets up the Adjust SDK and copies its attribution into local prefs and TrackerApi. init records
 * its start time and initializes the prefs context and TrackerApi. Only with a non-null token does
 * it build an AdjustConfig whose callback does four things: stores the network, logs a first
 * qualifying network once, forwards to an optional outside listener, and reports the full
 * attribution with its delay. init then logs the known network, resends a stored delay report and
 * sends two fixed tracks. Event tracking maps an event name to an Adjust token through
 * AdjustContextHolder's map, set by setEventTokens.
 */
package com.appsflyer;

import AlilCvo_hunter.AdjustDecoder;
import BelnoTia.TrackerApi;
import FZ7A9sv_hunter.AdjustContextHolder;
import FZ7A9sv_hunter.AdjustPrefs;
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

public class AdjustAnalytics {

    private static String TAG = AdjustDecoder.decode(new byte[]{}, "");
    /**
     * Optional listener called after the built-in handling of each attribution change. It is read
     * when the callback fires, so setOnAttributionChangedListener may be called before or after
     * init.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    public static void init(Application application, String token) {
        // Captured before any setup, so the delay reported with the attribution also covers SDK
        // start-up; the callback closes over it.
        long startTime = System.currentTimeMillis();
        // Runs first because every pref call below takes its context from
        // AdjustContextHolder.getContext().
        AdjustContextHolder.init(application);
        TrackerApi.init(application);

        // A null token skips starting Adjust entirely. The network logging and tracks after this
        // block still run, using whatever prefs and attribution already exist.
        if (token != null) {

            // Debug mode picks one of two decoded environment names and turns on verbose SDK
            // logging.
            boolean isDebug = AdjustPrefs.isDebug(application);

            String environment = (isDebug) ? AdjustDecoder.decode(new byte[]{}, "") :
                    AdjustDecoder.decode(new byte[]{}, "");

            AdjustConfig adjustConfig = new AdjustConfig(application, token,
                    environment);

            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }

            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    Log.v(AdjustDecoder.decode(new byte[]{}, ""), AdjustDecoder.decode(new byte[]{}, "") + adjustAttribution.network);

                    try {
                        // An empty network is neither stored nor logged, but the outside listener
                        // and the attribution report below still run.
                        if (!TextUtils.isEmpty(adjustAttribution.network)) {
                            Log.v(AdjustDecoder.decode(new byte[]{}, ""), AdjustDecoder.decode(new byte[]{}, "") + adjustAttribution.network);
                            // Writes this network under a decoded key on every change, before the
                            // first-only check below.
                            AdjustPrefs.putAndCommitKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.network);

                            // Lower-cased only for the comparison against a decoded name; the
                            // stored and logged value keeps its original case.
                            String network = adjustAttribution.network.toLowerCase();

                            if (!TextUtils.isEmpty(network) && !TextUtils.equals(network, AdjustDecoder.decode(new byte[]{}, ""))) {
                                String storedNetwork = AdjustPrefs.getByKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), "");

                                // Only the first reported network is stored and forwarded
                                if (TextUtils.isEmpty(storedNetwork)) {
                                    AdjustPrefs.putAndCommitKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
                                    TrackerApi.logTextEvent(AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.network, true);
                                }
                            }
                        }

                        // Called even when the network is empty. An exception from the outside
                        // listener is caught and printed, and the report below still runs.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(adjustAttribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A separate try, so a failure in the block above does not stop the
                    // attribution report.
                    try {
                        // Collects eleven attribution fields under decoded keys; null fields are
                        // handed to AdjustPrefs.putJson as they are.
                        JSONObject attributionJson = new JSONObject();
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerToken);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerName);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.campaign);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.adgroup);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.creative);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.clickLabel);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.adid);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costType);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costAmount);
                        AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costCurrency);

                        // Time from init until the attribution arrived
                        long diff = System.currentTimeMillis() - startTime;
                        // Stored only when positive; a clock moved back during start-up gives zero
                        // or less and keeps any earlier stored value.
                        if (diff > 0) {
                            AdjustPrefs.putAndCommitKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), diff);
                        }

                        // Nests the attribution object beside the delay in one event. Example:
                        // attribution arriving 1,500 ms after init is sent with delay 1500 and the
                        // eleven fields nested.
                        JSONObject report = new JSONObject();
                        AdjustPrefs.putJson(report, AdjustDecoder.decode(new byte[]{}, ""), diff);
                        AdjustPrefs.putJson(report, AdjustDecoder.decode(new byte[]{}, ""), attributionJson);

                        TrackerApi.track(AdjustDecoder.decode(new byte[]{}, ""), report, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The config, listener included, takes effect through this call, so everything on it
            // must be set before here.
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, AdjustDecoder.decode(new byte[]{}, ""));

        // A stored network takes priority and is logged again on every start; the live attribution
        // is asked only when none is stored.
        String network = getStoredNetwork();

        if (!TextUtils.isEmpty(network)) {
            TrackerApi.logTextEvent(AdjustDecoder.decode(new byte[]{}, ""), network, true);
        } else {
            try {
                // A null attribution keeps currentNetwork empty, so nothing is logged.
                AdjustAttribution adjustAttribution = Adjust.getAttribution();

                String currentNetwork = "";

                if (adjustAttribution != null) {
                    currentNetwork = adjustAttribution.network;
                }

                Log.v(TAG, AdjustDecoder.decode(new byte[]{}, "") + currentNetwork);

                // Same test as the callback (non-empty, and not the decoded name after
                // lower-casing), but nothing is stored here.
                if (!TextUtils.isEmpty(currentNetwork) && !TextUtils.equals(currentNetwork.toLowerCase(), AdjustDecoder.decode(new byte[]{}, ""))) {
                    TrackerApi.logTextEvent(AdjustDecoder.decode(new byte[]{}, ""), currentNetwork, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Resends the report on later starts. It needs a current attribution with a network and a
        // positive stored delay, which only the callback writes.
        try {

            AdjustAttribution adjustAttribution = Adjust.getAttribution();

            // The 0L default means a start with no recorded delay skips the report.
            long diff = AdjustPrefs.getByKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), 0L);

            if (adjustAttribution != null && !TextUtils.isEmpty(adjustAttribution.network) && diff > 0) {

                JSONObject attributionJson = new JSONObject();

                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerToken);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.trackerName);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.network);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.campaign);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.adgroup);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.creative);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.clickLabel);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.adid);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costType);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costAmount);
                AdjustPrefs.putJson(attributionJson, AdjustDecoder.decode(new byte[]{}, ""), adjustAttribution.costCurrency);

                // Same shape as the callback's report, but with the stored delay rather than one
                // measured now; for example, a stored 1500 is sent again with the current
                // attribution.
                JSONObject wrapper = new JSONObject();
                AdjustPrefs.putJson(wrapper, AdjustDecoder.decode(new byte[]{}, ""), diff);
                AdjustPrefs.putJson(wrapper, AdjustDecoder.decode(new byte[]{}, ""), attributionJson);

                TrackerApi.track(AdjustDecoder.decode(new byte[]{}, ""), wrapper, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Two decoded key-value pairs, tracked as one event on every init through TrackerApi's map
        // form.
        HashMap<String, Object> campaignTags = new HashMap<String, Object>() {{
            put(AdjustDecoder.decode(new byte[]{}, ""), AdjustDecoder.decode(new byte[]{}, ""));
            put(AdjustDecoder.decode(new byte[]{}, ""), AdjustDecoder.decode(new byte[]{}, ""));
        }};
        TrackerApi.track(AdjustDecoder.decode(new byte[]{}, ""), campaignTags);


        // Sends the Adjust SDK version beside one decoded pair on every init, whether or not
        // Adjust was started.
        HashMap<String, Object> version = new HashMap<String, Object>() {{
            put(AdjustDecoder.decode(new byte[]{}, ""), AdjustDecoder.decode(new byte[]{}, ""));
            put(AdjustDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
        }};

        TrackerApi.track(AdjustDecoder.decode(new byte[]{}, ""), version);

    }

    /**
     * Returns an empty string when nothing has been stored under the key yet.
     */
    public static String getStoredNetwork() {
        return AdjustPrefs.getByKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Same lookup form as getStoredNetwork, with an empty default.
     */
    public static String getStoredId() {
        return AdjustPrefs.getByKey(AdjustContextHolder.getContext(), AdjustDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Pass-through to Adjust's session resume; onPause below is its counterpart.
     */
    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    /**
     * Builds and sends one Adjust event. Revenue is attached only for a value of zero or more with
     * a non-empty currency, so the -1 of the short overloads means no revenue. Example: 4.99 with
     * USD sets revenue; 4.99 with a null currency does not.
     */
    private static boolean trackAdjustEvent(String eventName, String eventToken, double eventValue, String currency, String transactionId) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        if (eventValue >= 0 && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(eventValue, currency);
        }
        // A non-empty transaction id becomes the Adjust order id.
        if (!TextUtils.isEmpty(transactionId)) {
            adjustEvent.setOrderId(transactionId);
        }

        Adjust.trackEvent(adjustEvent);

        // The detailed log line is written only when AdjustPrefs reports debug mode.
        if (AdjustPrefs.isDebug(AdjustContextHolder.getContext())) {
            Log.v(TAG, AdjustDecoder.decode(new byte[]{}, "") + eventName + AdjustDecoder.decode(new byte[]{}, "") + eventToken + AdjustDecoder.decode(new byte[]{}, "") + eventValue + AdjustDecoder.decode(new byte[]{}, "") + currency + AdjustDecoder.decode(new byte[]{}, "") + transactionId);
        }
        // Always true once the event is handed to Adjust; callers see false only when a name has
        // no token.
        return true;
    }

    /**
     * Only names with a token in the map are sent; any other name gets a debug-level log and
     * false.
     */
    public static boolean trackEvent(String eventName, double eventValue, String currency, String transactionId) {
        if (AdjustContextHolder.getEventTokens().containsKey(eventName)) {
            return trackAdjustEvent(eventName, AdjustContextHolder.getEventTokens().get(eventName), eventValue, currency, transactionId);
        }
        Log.d(TAG, AdjustDecoder.decode(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEvent(String eventName, double eventValue, String currency) {
        return trackEvent(eventName, eventValue, currency, null);
    }

    public static boolean trackEvent(String eventName) {
        // With -1 and no currency or transaction id, the event carries neither revenue nor an
        // order id.
        return trackEvent(eventName, -1, null, null);
    }

    public static void setEventTokens(Map<String, String> params) {
        // A null map is replaced by an empty one, so every name then lacks a token and both
        // tracking methods return false.
        if (params == null) {
            params = new HashMap<>();
        }
        AdjustContextHolder.setEventTokens(params);
    }

    /**
     * Same lookup and sending as trackEvent; only an unknown name's log level differs, info
     * instead of debug.
     */
    public static boolean trackEventInfo(String eventName, double eventValue, String currency, String transactionId) {
        if (AdjustContextHolder.getEventTokens().containsKey(eventName)) {
            return trackAdjustEvent(eventName, AdjustContextHolder.getEventTokens().get(eventName), eventValue, currency, transactionId);
        }
        Log.i(TAG, AdjustDecoder.decode(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEventInfo(String eventName, double eventValue, String currency) {
        return trackEventInfo(eventName, eventValue, currency, null);
    }

    public static boolean trackEventInfo(String eventName) {
        return trackEventInfo(eventName, -1, null, null);
    }
}
