package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

import java.util.List;

public class ProductListRequest extends ServerRequest {
    public static final String G4hfVMG_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String awDEDRA_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    public static final String W1KsPeZ_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    @WpboZNZ_hunter.garteVel_2("")
    public List<String> uvCtX6r_hunter;
}
