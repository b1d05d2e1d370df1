/*
 * Fills its public fields once, in the static block at class load, and answers checks by comparing
 * them with the running package name or with freshly decoded values. Field initializers that come
 * before the block run first, so the block's assignments replace their defaults.
 */
package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;
import android.content.Context;
import android.text.TextUtils;

/**
 * AppEnvironment holds decoded configuration strings and checks against them.
 */

public class AppEnvironment {

    public static final String CONFIG_1;

    public static String packageName = "";
    public static String channel = "all";
    public static String marker = "";
    public static String vendor = "";
    public static final String CONFIG_5;
    public static String secondaryChannel = "";
    public static String tag = "";

    static {
        // The final fields CONFIG_2 to CONFIG_4 are declared later but may still be assigned here,
        // because Java allows a plain assignment before the declaration; reading them here would
        // not compile.
        CONFIG_1 = ConfigDecoder.decode(new byte[]{}, "");

        packageName = ConfigDecoder.decode(new byte[]{}, "");
        vendor = ConfigDecoder.decode(new byte[]{}, "");
        CONFIG_2 = ConfigDecoder.decode(new byte[]{}, "");
        CONFIG_5 = ConfigDecoder.decode(new byte[]{}, "");
        CONFIG_3 = ConfigDecoder.decode(new byte[]{}, "");
        CONFIG_4 = ConfigDecoder.decode(new byte[]{}, "");
        tag = ConfigDecoder.decode(new byte[]{}, "");
        marker = ConfigDecoder.decode(new byte[]{}, "");

        channel = ConfigDecoder.decode(new byte[]{}, "");
        secondaryChannel = ConfigDecoder.decode(new byte[]{}, "");
        unusedKey = ConfigDecoder.decode(new byte[]{}, "");
    }

    /**
     * Compares with the package of the given context, so it tells whether the running app matches
     * the configured name.
     */
    public static boolean isSamePackage(Context context) {
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static final String CONFIG_2;
    public static final String CONFIG_3;
    public static final String CONFIG_4;

    private static String unusedKey;

    /**
     * The comparison value is decoded again on each call, not cached.
     */
    public static boolean isAllChannel() {
        return TextUtils.equals(ConfigDecoder.decode(new byte[]{}, ""), channel);
    }

    public static boolean matchesSecondaryChannel() {
        return TextUtils.equals(ConfigDecoder.decode(new byte[]{}, ""), secondaryChannel);
    }

    /**
     * True if marker contains the first decoded value, or if vendor contains either of the other
     * two; evaluation stops at the first match.
     */
    public static boolean containsMarker() {
        return marker.contains(ConfigDecoder.decode(new byte[]{}, "")) || vendor.contains(ConfigDecoder.decode(new byte[]{}, "")) || vendor.contains(ConfigDecoder.decode(new byte[]{}, ""));
    }


    public static boolean isSelfEqual() {
        return TextUtils.equals(tag, tag);
    }
}
