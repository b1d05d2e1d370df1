package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

import java.util.List;

public class BelteRix_2 extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public String BIbiKyH_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public int DEIyfxG_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String DxZQAPO_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public boolean JdLI3wH_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String awoGGqe_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String fjkjrgr_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String m9fIE4x_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public long mhP9B6d_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String nNbmt3y_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String v7h4HJ8_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public draviTix_2 zMeoKQu_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public melmeLin_2 opeS9Xz_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public int nelCigA_hunter = 0;

    @WpboZNZ_hunter.garteVel_2("")
    public String ppvjqrg_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    @WpboZNZ_hunter.garteVel_2("")
    public String fFKs1vJ_hunter = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    public static class draviTix_2 {

        @WpboZNZ_hunter.garteVel_2("")
        public String BIbiKyH_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String DxZQAPO_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String PuugMuq_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String awoGGqe_hunter;
    }

    public static class melmeLin_2 {

        @WpboZNZ_hunter.garteVel_2("")
        public int NSvwRir_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public int UqhexJm_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public List<String> YVCvexS_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String Zszqe8W_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String iwC9k65_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String munFuZS_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String network;

        @WpboZNZ_hunter.garteVel_2("")
        public int rxjLbd0_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String uJOgHlD_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String vSoWHtX_hunter;

        @WpboZNZ_hunter.garteVel_2("")
        public String zy3JacK_hunter;
    }
}
