/*
 * Reads three stored settings through AppUtils.getByKey using the shared app context, passing a
 * default of an empty string or -1.
 */
package BelnoTia;

import bradeTra.AppUtils;

import com.appsflyer.AppContextHolder;

import melmeLin.TextDecoder;

/**
 * Reads stored settings
 */
public class StoredValues {

    // Get String data
    public static String getStoredString() {
        return AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
    }

    // Get long data
    public static long getStoredLong() {
        // The -1 default makes RequestSender skip its startup handshake and refuse to send until a
        // positive value is stored.
        return AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), -1L);
    }

    // Get token
    public static String getStoredToken() {
        return AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
    }
}
