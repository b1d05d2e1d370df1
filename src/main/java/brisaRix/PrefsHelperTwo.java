/*
 * Offers the same typed SharedPreferences store and package queries as the other helper, with its
 * own cached instance and a file name built from the same expression. Reads here do not catch type
 * mismatches: a key stored under another type makes the getter throw ClassCastException instead of
 * returning the default. Writes commit synchronously, and a null context turns any preference call
 * into a no-op or a return of the default.
 */
package brisaRix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import melmeLin.XorUtil;

@SuppressLint("ApplySharedPref")
public class PrefsHelperTwo {

    /**
     * Set on the first getPrefs call; the first context seen decides the file for the rest of the
     * process.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls open the file only once.
     */
    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + XorUtil.xorString(new byte[]{}, ""), 0);
        }
        return prefs;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * A value stored under this key with another type propagates ClassCastException to the caller.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) return defaultValue;
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) return defaultValue;
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed for getBoolean, so it must be non-null whenever a context is
     * given.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) return defaultValue;
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!= 0;
    }

    public static int getVerCode(Context context) {
        // API 28 and later read the long version code, and earlier releases read the int field;
        // both go through a string into parseInt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    /**
     * Prints the trace and returns null if the app's own package is not found.
     */
    public static PackageInfo getPackageInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Any failure, a null meta-data bundle included, yields an empty string; an absent key in a
     * present bundle yields null.
     */
    public static String getMetaData(Context ctx, String key) {
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
