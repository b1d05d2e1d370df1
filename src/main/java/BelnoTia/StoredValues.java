package BelnoTia;

import melmeLin.melmeLin_2;

/**
 * Reads stored settings
 */
public class StoredValues {

    // Get String data
    public static String getStoredString() {
        return TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    // Get long data
    public static long getStoredLong() {
        return TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), -1L);
    }

    // Get token
    public static String getStoredToken() {
        return TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
    }
}
