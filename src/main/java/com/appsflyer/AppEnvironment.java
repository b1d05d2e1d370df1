package com.appsflyer;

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
        CONFIG_1 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");

        packageName = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        vendor = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        CONFIG_2 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        CONFIG_5 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        CONFIG_3 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        CONFIG_4 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        tag = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        marker = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");

        channel = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        secondaryChannel = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
        unusedKey = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
    }

    public static boolean isSamePackage(Context context) {
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static final String CONFIG_2;
    public static final String CONFIG_3;
    public static final String CONFIG_4;

    private static String unusedKey;

    public static boolean isAllChannel() {
        return TextUtils.equals(D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), channel);
    }

    public static boolean matchesSecondaryChannel() {
        return TextUtils.equals(D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), secondaryChannel);
    }

    public static boolean containsMarker() {
        return marker.contains(D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "")) || vendor.contains(D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "")) || vendor.contains(D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""));
    }


    public static boolean isSelfEqual() {
        return TextUtils.equals(tag, tag);
    }
}
