/*
 * Holds the names of stored settings keys as string constants, decoded once in the static
 * initializer when the class is first loaded.
 */
package BelnoTia;

import melmeLin.TextDecoder;

public class KeyConstants {
    /**
     * Every field is final and assigned only in the static block below, so the values cannot
     * change after class loading.
     */
    public static final String URL_PREFIX_KEY;
    public static final String UID_KEY;
    public static final String MSGID_KEY;
    public static final String WSS_URL_KEY;
    public static final String RESERVED_KEY;
    public static final String APP_PAUSE_TIME_KEY;
    public static final String MM2_UID_LONG_KEY;
    public static final String MM2_UID_TOKEN_KEY;
    public static final String MM2_WSS_URL_PREFIX_KEY;

    /**
     * Constructor does nothing because all state is static.
     */
    public KeyConstants() {
    }

    static {
        URL_PREFIX_KEY = TextDecoder.decode(new byte[]{}, "");
        UID_KEY = TextDecoder.decode(new byte[]{}, "");
        MSGID_KEY = TextDecoder.decode(new byte[]{}, "");
        WSS_URL_KEY = TextDecoder.decode(new byte[]{}, "");
        RESERVED_KEY = TextDecoder.decode(new byte[]{}, "");
        APP_PAUSE_TIME_KEY = TextDecoder.decode(new byte[]{}, "");
        MM2_UID_LONG_KEY = TextDecoder.decode(new byte[]{}, "");
        MM2_UID_TOKEN_KEY = TextDecoder.decode(new byte[]{}, "");
        MM2_WSS_URL_PREFIX_KEY = TextDecoder.decode(new byte[]{}, "");
    }
}
