package WelvoLio;

import java.util.List;

public class garteVel_2 extends I5vrtHN_hunter.melmeLin_2 {
    public static final String G4hfVMG_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String awDEDRA_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String W1KsPeZ_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    @WpboZNZ_hunter.garteVel_2("")
    public List<String> uvCtX6r_hunter;
}
