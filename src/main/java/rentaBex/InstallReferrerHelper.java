/*
 * Connects to the Play Install Referrer service, reads the referrer string and, when it carries a
 * timestamp and is non-empty, sends it out as an event and a tracked attribute, saves it locally
 * and notifies any listener. A single instance from the holder class owns the client, the listener
 * and the pending retry task. The retry counter and the received flag are static and shared by
 * every connection attempt. After a disconnect the code reconnects right away at first, then on a
 * delayed timer, until it gives up.
 */
package rentaBex;

import BelnoTia.TrackerApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import melmeLin.TextDecoder;

import priteVio.AppHelper;

import com.appsflyer.AppContextHolder;
import priteVio.UmengEvents;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取 Google Play 的安装来源（Install Referrer），保存到本地并上报。
 *
 */
public class InstallReferrerHelper {
    public static String TAG = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * that thread must have one.
     */
    private static final Handler handler;

    static {
        TAG = TextDecoder.decode(new byte[]{}, "");
        handler = new Handler();
    }
    /**
     * Counts disconnects without a referrer: 0 to 99 reconnect at once, 100 to 119 reconnect after
     * a delay, 120 stops.
     */
    private static int retryCount = 0;
    private InstallReferrerClient referrerClient;
    private InstallReferrerListener listener;
    /**
     * Reused across delayed retries so that one task can be cancelled with removeCallbacks.
     */
    private Runnable runnable = null;

    private InstallReferrerHelper() {
    }

    public static InstallReferrerHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 初始化 Install Referrer 连接。
     *
     * @param context 上下文。
     */
    public void init(final Context context) {
        // A restricted context gives up at once, with no connection and no retry.
        if (context.isRestricted()) {
            return;
        }
        // Each call builds a new client and replaces the previous one in the field.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                        try {
                            final ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                            long timestamp = referrerDetails.getInstallBeginTimestampSeconds();
                            // The referrer is used only if the install-begin or the click
                            // timestamp is positive.
                            if (timestamp > 0 || referrerDetails.getReferrerClickTimestampSeconds() > 0) {
                                final String referrer = referrerDetails.getInstallReferrer();
                                Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, "") + referrer);
                                // An empty referrer is not stored and does not set the received
                                // flag, so a later disconnect still retries.
                                if (!TextUtils.isEmpty(referrer)) {
                                    storeReferrer(context.getApplicationContext(), referrer);
                                    referrerReceived = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                        break;
                }
                // The connection is ended after every response code, including codes that match no
                // case.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Once a referrer has been stored, disconnects no longer trigger reconnects.
                if (referrerReceived) {
                    return;
                }
                // Trace: at count 100 the counter becomes 101 and a retry is scheduled; at 119 it
                // becomes 120 and all retrying stops. That gives 19 delayed retries.
                if (retryCount >= 100) {
                    // 限制重试次数
                    retryCount++;
                    if (retryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    // The task calls init with the application context captured from the first
                    // call.
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // 3 × 60 × 1000 = 180000 ms, a three-minute delay.
                    handler.postDelayed(runnable, 3 * 60 * 1000L);
                } else {
                    retryCount++;
                    // An immediate retry calls init again, which builds a new client and
                    // connection.
                    init(context.getApplicationContext());
                }
            }
        });
    }

    /**
     * 设置监听器，当接收到 Referrer 时，会通知监听器。
     *
     * @param listener 监听器
     */
    public void setListener(InstallReferrerListener listener) {
        this.listener = listener;
    }

    /**
     * 保存到本地的安装来源。
     *
     * @return 安装来源
     */
    public String getInstallReferrer() {
        // Reads with the holder's context rather than the context given to init, and returns ""
        // when nothing is saved.
        return AppHelper.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
    }


    /**
     * Sends the saved referrer again as a tracked attribute and does nothing if none is saved.
     */
    public void reportStoredReferrer() {
        final String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            trackReferrer(referrer);
        }
    }

    private void trackReferrer(String referrer) {
        try {
            TrackerApi.trackAttribute(TextDecoder.decode(new byte[]{}, ""), referrer);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void storeReferrer(Context context, String referrer) {
        // 构建 event
        try{
            // A failure while building the event is caught, so tracking, saving and the listener
            // still run.
            sendEvent(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackReferrer(referrer);

        // 保存到本地
        AppHelper.putAndCommitKey(context, TextDecoder.decode(new byte[]{}, ""), referrer);

        // The listener runs on the thread that delivered the referrer callback.
        if (listener != null)
            listener.onReferrer(referrer);
    }

    private void sendEvent(Context context, String referrer) {
        // The referrer is appended after the package name, so its key=value pairs are parsed as
        // query parameters of this URI.
        final Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, "") + context.getPackageName() + TextDecoder.decode(new byte[]{}, "") + referrer);
        final List<String> paramKeys = Arrays.asList(TextDecoder.decode(new byte[]{}, ""),
                TextDecoder.decode(new byte[]{}, ""),
                TextDecoder.decode(new byte[]{}, ""),
                TextDecoder.decode(new byte[]{}, ""),
                TextDecoder.decode(new byte[]{}, ""));
        // Insertion order keeps the parameters in the order of the key list, and keys with empty
        // values are left out.
        final Map<String, String> params = new LinkedHashMap<>();
        for (String paramKey : paramKeys) {
            addParam(uri, paramKey, params);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + entry.getKey() + TextDecoder.decode(new byte[]{}, "") + entry.getValue());
        }
        UmengEvents.onEvent(context, TextDecoder.decode(new byte[]{}, ""), params);
    }

    private void addParam(Uri uri, String key, Map<String, String> params) {
        final String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Static, so the flag outlives any one connection and is shared by every attempt.
     */
    private static boolean referrerReceived = false;

    private static class InstanceHolder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }
}
