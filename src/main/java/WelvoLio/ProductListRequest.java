/*
 * A server request carrying a list of strings marked with JsonField, with three decoded string
 * constants declared beside it.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;
import melmeLin.TextDecoder;

import java.util.List;

public class ProductListRequest extends ServerRequest {
    /**
     * The constants are decoded once, when the class loads.
     */
    public static final String G4hfVMG_hunter = TextDecoder.decode(new byte[]{}, "");
    public static final String awDEDRA_hunter = TextDecoder.decode(new byte[]{}, "");
    public static final String W1KsPeZ_hunter = TextDecoder.decode(new byte[]{}, "");

    @JsonField("")
    public List<String> uvCtX6r_hunter;
}
