package com.appsflyer;

import BelnoTia.TrackerApi;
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

public class melmeLin_2 {

    private static String TAG = AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "");
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    public static void init(Application application, String token) {
        long startTime = System.currentTimeMillis();
        FZ7A9sv_hunter.twJlJIP_hunter_2.init(application);
        TrackerApi.init(application);

        if (token != null) {

            boolean isDebug = FZ7A9sv_hunter.DS4LQtL_hunter_2.isDebug(application);

            String environment = (isDebug) ? AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") :
                    AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "");

            AdjustConfig adjustConfig = new AdjustConfig(application, token,
                    environment);

            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }

            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    Log.v(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + adjustAttribution.network);

                    try {
                        if (!TextUtils.isEmpty(adjustAttribution.network)) {
                            Log.v(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + adjustAttribution.network);
                            FZ7A9sv_hunter.DS4LQtL_hunter_2.putAndCommitKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.network);

                            String network = adjustAttribution.network.toLowerCase();

                            if (!TextUtils.isEmpty(network) && !TextUtils.equals(network, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""))) {
                                String storedNetwork = FZ7A9sv_hunter.DS4LQtL_hunter_2.getByKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), "");

                                // Only the first reported network is stored and forwarded
                                if (TextUtils.isEmpty(storedNetwork)) {
                                    FZ7A9sv_hunter.DS4LQtL_hunter_2.putAndCommitKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.network);
                                    TrackerApi.logTextEvent(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.network, true);
                                }
                            }
                        }

                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(adjustAttribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject attributionJson = new JSONObject();
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.trackerToken);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.trackerName);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.network);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.campaign);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.adgroup);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.creative);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.clickLabel);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.adid);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costType);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costAmount);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costCurrency);

                        // Time from init until the attribution arrived
                        long diff = System.currentTimeMillis() - startTime;
                        if (diff > 0) {
                            FZ7A9sv_hunter.DS4LQtL_hunter_2.putAndCommitKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), diff);
                        }

                        JSONObject report = new JSONObject();
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(report, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), diff);
                        FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(report, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), attributionJson);

                        TrackerApi.track(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), report, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Adjust.onCreate(adjustConfig);
        }

        Log.v(TAG, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""));

        String network = getStoredNetwork();

        if (!TextUtils.isEmpty(network)) {
            TrackerApi.logTextEvent(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), network, true);
        } else {
            try {
                AdjustAttribution adjustAttribution = Adjust.getAttribution();

                String currentNetwork = "";

                if (adjustAttribution != null) {
                    currentNetwork = adjustAttribution.network;
                }

                Log.v(TAG, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + currentNetwork);

                if (!TextUtils.isEmpty(currentNetwork) && !TextUtils.equals(currentNetwork.toLowerCase(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""))) {
                    TrackerApi.logTextEvent(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), currentNetwork, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {

            AdjustAttribution adjustAttribution = Adjust.getAttribution();

            long diff = FZ7A9sv_hunter.DS4LQtL_hunter_2.getByKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), 0L);

            if (adjustAttribution != null && !TextUtils.isEmpty(adjustAttribution.network) && diff > 0) {

                JSONObject attributionJson = new JSONObject();

                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.trackerToken);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.trackerName);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.network);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.campaign);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.adgroup);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.creative);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.clickLabel);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.adid);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costType);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costAmount);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(attributionJson, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), adjustAttribution.costCurrency);

                JSONObject wrapper = new JSONObject();
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(wrapper, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), diff);
                FZ7A9sv_hunter.DS4LQtL_hunter_2.AlilCvo_hunter(wrapper, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), attributionJson);

                TrackerApi.track(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), wrapper, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        HashMap<String, Object> campaignTags = new HashMap<String, Object>() {{
            put(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""));
            put(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""));
        }};
        TrackerApi.track(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), campaignTags);


        HashMap<String, Object> version = new HashMap<String, Object>() {{
            put(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""));
            put(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), Adjust.getSdkVersion());
        }};

        TrackerApi.track(AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), version);

    }

    public static String getStoredNetwork() {
        return FZ7A9sv_hunter.DS4LQtL_hunter_2.getByKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), "");
    }

    public static String melmeLin() {
        return FZ7A9sv_hunter.DS4LQtL_hunter_2.getByKey(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext(), AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, ""), "");
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    private static boolean trackAdjustEvent(String eventName, String eventToken, double eventValue, String currency, String transactionId) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        if (eventValue >= 0 && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(eventValue, currency);
        }
        if (!TextUtils.isEmpty(transactionId)) {
            adjustEvent.setOrderId(transactionId);
        }

        Adjust.trackEvent(adjustEvent);

        if (FZ7A9sv_hunter.DS4LQtL_hunter_2.isDebug(FZ7A9sv_hunter.twJlJIP_hunter_2.getContext())) {
            Log.v(TAG, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + eventName + AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + eventToken + AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + eventValue + AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + currency + AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + transactionId);
        }
        return true;
    }

    public static boolean melmeLin(String eventName, double eventValue, String currency, String transactionId) {
        if (FZ7A9sv_hunter.twJlJIP_hunter_2.KmLp6yT_hunter().containsKey(eventName)) {
            return trackAdjustEvent(eventName, FZ7A9sv_hunter.twJlJIP_hunter_2.KmLp6yT_hunter().get(eventName), eventValue, currency, transactionId);
        }
        Log.d(TAG, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEvent(String eventName, double eventValue, String currency) {
        return melmeLin(eventName, eventValue, currency, null);
    }

    public static boolean draviTix(String eventName) {
        return melmeLin(eventName, -1, null, null);
    }

    public static void melmeLin(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        FZ7A9sv_hunter.twJlJIP_hunter_2.DS4LQtL_hunter(params);
    }

    public static boolean trackEventInfo(String eventName, double eventValue, String currency, String transactionId) {
        if (FZ7A9sv_hunter.twJlJIP_hunter_2.KmLp6yT_hunter().containsKey(eventName)) {
            return trackAdjustEvent(eventName, FZ7A9sv_hunter.twJlJIP_hunter_2.KmLp6yT_hunter().get(eventName), eventValue, currency, transactionId);
        }
        Log.i(TAG, AlilCvo_hunter.AlilCvo_hunter_2.twJlJIP_hunter(new byte[]{}, "") + eventName);
        return false;
    }

    public static boolean trackEventInfo(String eventName, double eventValue, String currency) {
        return trackEventInfo(eventName, eventValue, currency, null);
    }

    public static boolean trackEventInfo(String eventName) {
        return trackEventInfo(eventName, -1, null, null);
    }
}
