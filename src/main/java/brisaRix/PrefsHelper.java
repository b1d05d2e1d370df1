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
public class PrefsHelper {

    private static SharedPreferences prefs;

    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + XorUtil.xorString(new byte[]{}, ""), 0);
        }
        return prefs;
    }

    public static void putAndCommitKey(Context context, String k, int vI) {
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putInt(k, vI).commit();
    }

    public static void putAndCommitKey(Context context, String k, float vF) {
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putFloat(k, vF).commit();
    }

    public static void putAndCommitKey(Context context, String k, long vL) {
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(k, vL).commit();
    }

    public static void putAndCommitKey(Context context, String k, String vS) {
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putString(k, vS).commit();
    }

    public static void putAndCommitKey(Context context, String k, boolean vB) {
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putBoolean(k, vB).commit();
    }

    public static int getByKey(Context context, String k, int vI) {
        if (context == null) return vI;
        try {
            return getPrefs(context).getInt(k, vI);
        } catch (ClassCastException e) {
            return vI; // the one hidden key holds a value of another type
        }
    }

    public static float getByKey(Context context, String k, float vF) {
        if (context == null) return vF;
        try {
            return getPrefs(context).getFloat(k, vF);
        } catch (ClassCastException e) {
            return vF; // the one hidden key holds a value of another type
        }
    }

    public static long getByKey(Context context, String k, long vL) {
        if (context == null) return vL;
        try {
            return getPrefs(context).getLong(k, vL);
        } catch (ClassCastException e) {
            return vL; // the one hidden key holds a value of another type
        }
    }

    public static String getByKey(Context context, String k, String vS) {
        if (context == null) return vS;
        try {
            return getPrefs(context).getString(k, vS);
        } catch (ClassCastException e) {
            return vS; // the one hidden key holds a value of another type
        }
    }

    public static Boolean getByKey(Context context, String k, Boolean vB) {
        if (context == null) return vB;
        try {
            return getPrefs(context).getBoolean(k, vB);
        } catch (ClassCastException e) {
            return vB; // the one hidden key holds a value of another type
        }
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!= 0;
    }

    public static int getVerCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    public static PackageInfo getPackageInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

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
