package BelteRix;

public class C2sConstants {

    public static final String C2S_ECHO = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
}
