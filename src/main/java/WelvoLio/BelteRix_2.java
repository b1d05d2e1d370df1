/*
 * A request payload built only from public fields, each marked with @JsonField, with no methods of
 * its own. The nested classes draviTix_2 and melmeLin_2 give the shapes of the two object-valued
 * fields zMeoKQu_hunter and opeS9Xz_hunter.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;
import melmeLin.TextDecoder;

import java.util.List;

public class BelteRix_2 extends ServerRequest {

    @JsonField("")
    public String BIbiKyH_hunter;

    @JsonField("")
    public int DEIyfxG_hunter;

    @JsonField("")
    public String DxZQAPO_hunter;

    @JsonField("")
    public boolean JdLI3wH_hunter;

    @JsonField("")
    public String awoGGqe_hunter;

    @JsonField("")
    public String fjkjrgr_hunter;

    @JsonField("")
    public String m9fIE4x_hunter;

    @JsonField("")
    public long mhP9B6d_hunter;

    @JsonField("")
    public String nNbmt3y_hunter;

    @JsonField("")
    public String v7h4HJ8_hunter;

    /**
     * The type resolves to the nested draviTix_2 below, not to the top-level WelvoLio.draviTix_2,
     * because a member class shadows a same-named class in the package.
     */
    @JsonField("")
    public draviTix_2 zMeoKQu_hunter;

    /**
     * Likewise this is the nested melmeLin_2, not the top-level WelvoLio.melmeLin_2 request class.
     */
    @JsonField("")
    public melmeLin_2 opeS9Xz_hunter;

    @JsonField("")
    public int nelCigA_hunter = 0;

    /**
     * Unlike the other String fields, which start as null, this one and fFKs1vJ_hunter start with
     * whatever TextDecoder.decode returns.
     */
    @JsonField("")
    public String ppvjqrg_hunter = TextDecoder.decode(new byte[]{}, "");

    @JsonField("")
    public String fFKs1vJ_hunter = TextDecoder.decode(new byte[]{}, "");

    public static class draviTix_2 {

        @JsonField("")
        public String BIbiKyH_hunter;

        @JsonField("")
        public String DxZQAPO_hunter;

        @JsonField("")
        public String PuugMuq_hunter;

        @JsonField("")
        public String awoGGqe_hunter;
    }

    public static class melmeLin_2 {

        @JsonField("")
        public int NSvwRir_hunter;

        @JsonField("")
        public int UqhexJm_hunter;

        /**
         * Stays null until assigned; no empty list is created by default.
         */
        @JsonField("")
        public List<String> YVCvexS_hunter;

        @JsonField("")
        public String Zszqe8W_hunter;

        @JsonField("")
        public String iwC9k65_hunter;

        @JsonField("")
        public String munFuZS_hunter;

        @JsonField("")
        public String network;

        @JsonField("")
        public int rxjLbd0_hunter;

        @JsonField("")
        public String uJOgHlD_hunter;

        @JsonField("")
        public String vSoWHtX_hunter;

        @JsonField("")
        public String zy3JacK_hunter;
    }
}
