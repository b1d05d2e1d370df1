/*
 * Sets up Umeng analytics along with two helper components, forwards Activity pause and resume to
 * MobclickAgent, and reports errors without repeats. init must run first, because reportError
 * reaches the context through CDH1STF_hunter.eeH8n92_hunter_2, which init sets up. A hash kept in
 * preferences links reportError calls across launches.
 */
package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Locale;

/**
 * UmengWrapper initializes and wraps the Umeng analytics SDK.
 * <p>
 * MobclickAgent is the Umeng analytics SDK.
 */

public class UmengWrapper {

    private static String TAG = "";

    static {
        // Replaces the empty initializer value once the class loads, before any method can log
        // with it.
        TAG = ConfigDecoder.decode(new byte[]{}, "");
    }


    public static void init(Application context, String appKey) {
        // The debug flag is read before any setup and later decides whether Umeng's own logging is
        // on.
        boolean isDebug = CDH1STF_hunter.fKM5BRu_hunter_2.isDebug(context);

        CDH1STF_hunter.eeH8n92_hunter_2.init(context);

        if (appKey != null) {
            String appChannel = null;
            // The locale string becomes the channel, for example "en_US"; a missing resource,
            // configuration or locale leaves it null.
            if (context.getResources() != null && context.getResources().getConfiguration() != null) {
                Locale locale = context.getResources().getConfiguration().locale;
                if (locale != null) {
                    appChannel = locale.toString();
                }
            }
            // An empty channel is passed as null, not as an empty string.
            UMConfigure.init(context, appKey,
                    (TextUtils.isEmpty(appChannel)) ? null : appChannel,
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setEncryptEnabled(true);

            // Umeng logging follows the app's debug flag, so release builds stay quiet.
            UMConfigure.setLogEnabled(isDebug);

            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }

        GuEaE52_hunter.GsOlNe8_hunter_2.init(context);

        // Stores 0 under a decoded key on every init, resetting that value each launch.
        CDH1STF_hunter.fKM5BRu_hunter_2.putAndCommitKey(context, ConfigDecoder.decode(new byte[]{}, ""), 0);

        Log.v(TAG, ConfigDecoder.decode(new byte[]{}, ""));

        // An anonymous HashMap subclass with an instance initializer that adds two decoded key and
        // value pairs before the map is handed on.
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put(ConfigDecoder.decode(new byte[]{}, ""), ConfigDecoder.decode(new byte[]{}, ""));
            put(ConfigDecoder.decode(new byte[]{}, ""), ConfigDecoder.decode(new byte[]{}, ""));
        }};

        GuEaE52_hunter.GsOlNe8_hunter_2.D7Y6yB2_hunter(ConfigDecoder.decode(new byte[]{}, ""), params);
    }

    public static void onPause(Activity context) {
        MobclickAgent.onPause(context);
    }

    public static void onResume(Activity context) {
        MobclickAgent.onResume(context);
    }

    // Reports the error only if it differs from the last one reported for this version.
    public static void reportError(String error) {
        try {
            // Version code and error text are joined before hashing, for example 12 and "boom"
            // give "12boom", so the same error reports again after a version change.
            int hashValue = (CDH1STF_hunter.fKM5BRu_hunter_2.getVerCode(CDH1STF_hunter.eeH8n92_hunter_2.getContext()) + error).hashCode();
            int recorded = CDH1STF_hunter.fKM5BRu_hunter_2.getByKey(CDH1STF_hunter.eeH8n92_hunter_2.getContext(), ConfigDecoder.decode(new byte[]{}, ""), 0);

            // Only one hash is kept, so errors A, B, A report three times; only an immediate
            // repeat is suppressed.
            if (hashValue != recorded) {
                MobclickAgent.reportError(CDH1STF_hunter.eeH8n92_hunter_2.getContext(), error);
                CDH1STF_hunter.fKM5BRu_hunter_2.putAndCommitKey(CDH1STF_hunter.eeH8n92_hunter_2.getContext(), ConfigDecoder.decode(new byte[]{}, ""), hashValue);
            }


        } catch (Exception exp) {
            // Any exception is caught and printed, so reportError never throws to its caller, even
            // when called before init.
            exp.printStackTrace();
        }
    }
}
