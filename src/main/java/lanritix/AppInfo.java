/*
 * Static helpers that read app facts from a Context: a channel string taken from the installed
 * APK's zip comment, the OS release, the default locale's language, version name and code, package
 * name and the debuggable flag. The version getters both go through getPackageInfo, which returns
 * null when the package lookup fails; getVerCode turns that and any other failure into 0.
 */
package lanritix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import decoder_hunter.StringDecoder;

class AppInfo {
    static public String getChannel(Context context) {
        // Opens the APK at the package code path as a zip and returns its archive comment; below
        // KitKat, or on an IOException, it falls through to a decoded fallback constant.
        File file = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // try-with-resources closes the zip even though getComment returns from inside the
                // block.
                try (ZipFile zipFile = new ZipFile(file)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, "");
    }
    static public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
    static public String getLanguage(){
        return Locale.getDefault().getLanguage();
    }
    static public String getVerName(Context context) {
        String verName = getPackageInfo(context).versionName;
        return verName;
    }
    static public int getVerCode(Context context) {
        int verCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getLongVersionCode is a long; parsing its text as an int throws for values above
                // Integer.MAX_VALUE, and the empty catch then leaves verCode at 0.
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {
        }
        return verCode;
    }
    static public String getPackageName(Context context){
        return context.getPackageName();
    }
    static public PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // Flags 0 request no extra fields; a NameNotFoundException is printed and null is
            // returned.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }
    static public boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // True only when the manifest marks the app debuggable.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
