package melriRix;

public class Tags {
    public static final String MEDIATION = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String MISC = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
}
