/*
 * Static pass-throughs to inherited bradeTra.AppUtils helpers, for opening a store page and
 * unzipping text.
 */
package priteVio;

import android.app.Activity;

public class AppHelper extends bradeTra.AppUtils {

    public static void openStorePage(Activity activity, String packageName, String key) {
        openAppInPlay(activity, packageName, key);
    }

    public static String unzipText(String zip) {
        return unzipString(zip);
    }
}
