package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's configuration entry (com.umeng.commonsdk.UMConfigure): only the members the Umeng wrapper calls.
 * It keeps the app key and channel it was started with.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
