/*
 * Gathers message type strings under names prefixed S2C or C2S; C2sConstants holds one further C2S
 * value. Each constant is a static final field set by a TextDecoder.decode call during class
 * initialization, so every value is fixed once Protocol loads and is shared by all users.
 */
package BelteRix;

import melmeLin.TextDecoder;

public class Protocol {
    public static final String S2C_ECHO = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_REG_LOGIN = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_INFO = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_HEARTBEAT = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_VERIFY_TOKEN = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_IAP_VERIFY_TOKEN = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_CONSUME_IAP_ITEM = TextDecoder.decode(new byte[]{}, "");

    /**
     * C2S and S2C constants are separate fields with their own decode calls, so a request type and
     * its reply type are distinct values.
     */
    public static final String C2S_CREATE_ORDER = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_CREATE_ORDER = TextDecoder.decode(new byte[]{}, "");

    public static final String C2S_GET_ORDER = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_GET_ORDER = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_PUSH_GIFT_CARD_INFO = TextDecoder.decode(new byte[]{}, "");

    public static final String C2S_GET_P_MAX_CONFIG = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_GET_P_MAX_CONFIG = TextDecoder.decode(new byte[]{}, "");

    public static final String S2C_UPDATE_ORDER_STATE = TextDecoder.decode(new byte[]{}, "");

}
