package garteVel;

public class MaxAdUnitIds {
    public static final String MAX_BANNER_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String MAX_INTERSTITIAL_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String MAX_REWARD_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String TOPON_APP_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String TOPON_APP_KEY = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String TOPON_BANNER_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String TOPON_INTERSTITIAL_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
    public static final String TOPON_REWARD_UNIT_ID = melmeLin.melmeLin_2.draviTix(new byte[]{},"");
}
