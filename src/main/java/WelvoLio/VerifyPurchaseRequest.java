package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class VerifyPurchaseRequest extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public String DXhpLna_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public melmeLin_2 YcVz3ny_hunter;

    public static class melmeLin_2 {

        @WpboZNZ_hunter.garteVel_2("")
        public String PKyEmWZ_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String gwXBoR6_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String packageName;
    }
}
