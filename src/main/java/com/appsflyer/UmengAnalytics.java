/*
 * Sets up analytics. init configures the Umeng SDK when an app key is given, then initializes
 * TrackerApi, writes a preference, logs and tracks one event with two tags, whether or not a key
 * was given. reportError forwards errors to Umeng but skips repeats. onResume and onPause pass
 * activity lifecycle calls to MobclickAgent. Call init first, because reportError takes its
 * context from AppContextHolder, which init fills.
 */
package com.appsflyer;

import BelnoTia.TrackerApi;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import brisaRix.PrefsHelper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class UmengAnalytics {
    private static String TAG = "";

    static {
        TAG = Strings.decode(new byte[]{}, "");
    }

    public static void init(Application context, String appkey) {
        boolean isDebug = PrefsHelper.isDebug(context);
        AppContextHolder.init(context);
        if (appkey != null) {
            String channel = null;
            // Each link is checked for null before the locale is read. A locale such as en_US
            // becomes the channel, and an empty string falls back to null.
            if (context.getResources() != null && context.getResources().getConfiguration() != null && context
                    .getResources().getConfiguration().locale != null) {
                channel = context.getResources().getConfiguration().locale.toString();
            }
            UMConfigure.init(context, appkey, TextUtils.isEmpty(channel) ? null : channel,
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setEncryptEnabled(true);
            /*是否输出日志*/
            UMConfigure.setLogEnabled(isDebug);
            //设置普通统计场景
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }
        // Runs even when appkey is null, so tracking starts without Umeng.
        TrackerApi.init(context);
        PrefsHelper.putAndCommitKey(context, Strings.decode(new byte[]{}, ""), 0);
        Log.v(TAG, Strings.decode(new byte[]{}, ""));
        // Double-brace initialization: an anonymous HashMap subclass whose instance block adds the
        // two tags.
        HashMap<String, Object> tags = new HashMap<String, Object>() {
            {
                put(Strings.decode(new byte[]{}, ""), Strings.decode(new byte[]{}, ""));
                put(Strings.decode(new byte[]{}, ""), Strings.decode(new byte[]{}, ""));
            }
        };
        TrackerApi.track(Strings.decode(new byte[]{}, ""), tags);
    }

    // Reports an error only if it differs from the last one stored for this version code
    public static void reportError(String error) {
        // Hashes the version code joined with the text, so the same error under a new version code
        // gets a new hash. Only the last hash is kept, so errors A, B, A are each reported.
        int newHash = (PrefsHelper.getVerCode(AppContextHolder.getContext()) + error).hashCode();
        if (newHash != PrefsHelper.getByKey(AppContextHolder.getContext(), Strings.decode(new byte[]{}, ""), 0)) {
            MobclickAgent.reportError(AppContextHolder.getContext(), error);
            // The hash is stored only after reporting, so an identical next call is skipped.
            PrefsHelper.putAndCommitKey(AppContextHolder.getContext(), Strings.decode(new byte[]{}, ""), newHash);
        }
    }


    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
