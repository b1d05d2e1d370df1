package draviTix;

/**
 * Konstanta string yang didekode saat runtime
 */
public class AdConstants {
    public static final String BANNER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String NATIVE = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String INTERSTITIAL = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String VIDEO = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String REQUEST = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String IMPRESSION = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String CLICK = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String REVENUE = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String REWARDED = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String CLOSE = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
}
