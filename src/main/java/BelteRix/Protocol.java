package BelteRix;

public class Protocol {
    public static final String S2C_ECHO = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_REG_LOGIN = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_INFO = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_HEARTBEAT = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_VERIFY_TOKEN = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_IAP_VERIFY_TOKEN = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_CONSUME_IAP_ITEM = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String C2S_CREATE_ORDER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_CREATE_ORDER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String C2S_GET_ORDER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_GET_ORDER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_PUSH_GIFT_CARD_INFO = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String C2S_GET_P_MAX_CONFIG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_GET_P_MAX_CONFIG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static final String S2C_UPDATE_ORDER_STATE = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

}
