/*
 * A server request whose only own field is one long, marked with JsonField.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;

public class ItemIdRequest extends ServerRequest {

    @JsonField("")
    public long gAzzNI7_hunter;
}
