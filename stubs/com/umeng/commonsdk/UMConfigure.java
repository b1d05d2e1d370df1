// Stand-in for Umeng (analytics, not rebuilt): only the members the program calls.
// The configuration entry: it keeps the app key it was started with.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
