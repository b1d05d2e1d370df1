/*
 * A server request with one string and one nested object holding two strings plus packageName;
 * every field is marked with JsonField.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;

public class VerifyPurchaseRequest extends ServerRequest {

    @JsonField("")
    public String DXhpLna_hunter;

    @JsonField("")
    public melmeLin_2 YcVz3ny_hunter;

    public static class melmeLin_2 {

        @JsonField("")
        public String PKyEmWZ_hunter;

        @JsonField("")
        public String gwXBoR6_hunter;

        @JsonField("")
        public String packageName;
    }
}
