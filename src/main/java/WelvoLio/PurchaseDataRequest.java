/*
 * A server request whose only own field is one string, marked with JsonField.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;

public class PurchaseDataRequest extends ServerRequest {

    @JsonField("")
    public String t9dViTC_hunter;
}
