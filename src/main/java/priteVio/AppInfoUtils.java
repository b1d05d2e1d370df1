/*
 * Static helpers that read facts about the running app and device: the zip comment of the
 * installed APK, the OS release, the default language, the version name and code, the debuggable
 * flag, and a package name that may be replaced. The version getters go through getPackageInfo,
 * which asks PackageManager about the context's own package. No state is kept between calls.
 */
package priteVio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import melmeLin.TextDecoder;

import java.io.File;

import com.appsflyer.EnvironmentChecks;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppInfoUtils {

    /**
     * get the zip comment of the installed apk
     */
    public static String getApkComment(Context context) {
        String apkPath = context.getPackageCodePath();
        File apkFile = new File(apkPath);
        try {
            // The comment is read only on API 19 and up; on older systems, or when opening the APK
            // throws IOException, the method falls through to the TextDecoder.decode result.
            if (Build.VERSION.SDK_INT >= 19) {
                // try-with-resources closes the ZipFile even on return; getComment yields null
                // when the archive has no comment.
                try (ZipFile zipFile = new ZipFile(apkFile)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TextDecoder.decode(new byte[]{}, "");
    }

    /**
     * get version of Android system
     *
     * @return string of version
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * get system language
     *
     * @return default language
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * get name of version
     */
    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * get code of version
     */
    public static int getVerCode(Context context) {
        // Integer.parseInt of the long's text throws NumberFormatException when getLongVersionCode
        // exceeds the int range, for example when the upper 32 bits hold a nonzero major version.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }


    /**
     * returns a fixed package name when the check passes,
     * otherwise the context's package name
     */
    public static String getPackageName(Context context) {

        // When EnvironmentChecks.checkSamePackage passes, the context's real package name is not
        // returned.
        if (EnvironmentChecks.checkSamePackage(context)) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context) {

        PackageManager manager = context.getPackageManager();
        // Stays null if the lookup throws, and getVerName and getVerCode then dereference null.
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static boolean isDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the manifest flags; any other flags are ignored.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
