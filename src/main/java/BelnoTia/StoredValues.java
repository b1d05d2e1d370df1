package BelnoTia;

import bradeTra.AppUtils;
import melmeLin.melmeLin_2;

import com.appsflyer.AppContextHolder;

/**
 * Reads stored settings
 */
public class StoredValues {

    // Get String data
    public static String getStoredString() {
        return AppUtils.getByKey(AppContextHolder.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    // Get long data
    public static long getStoredLong() {
        return AppUtils.getByKey(AppContextHolder.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), -1L);
    }

    // Get token
    public static String getStoredToken() {
        return AppUtils.getByKey(AppContextHolder.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
    }
}
