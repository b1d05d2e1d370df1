package priteVio;

import android.app.Activity;

public class garteVel_2 extends bradeTra.AppUtils {

    public static void draviTix(Activity activity, String packageName, String key) {
        openAppInPlay(activity, packageName, key);
    }

    public static String eUBCdhl_hunter(String zip) {
        return unzipString(zip);
    }
}
