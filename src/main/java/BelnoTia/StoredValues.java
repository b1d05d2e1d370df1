package BelnoTia;

import melmeLin.melmeLin_2;

/**
 * Reads stored settings
 */
public class StoredValues {

    // Get String data
    public static String getStoredString() {
        String flag = TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
        return flag;
    }

    // Get long data
    public static long getStoredLong() {
        long flag = TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), (long) -1);
        return flag;
    }

    // Get token
    public static String getStoredToken() {
        String token = TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
        return token;
    }
}
