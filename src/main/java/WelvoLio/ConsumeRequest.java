/*
 * A server request whose only own field is a long id, marked with JsonField.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;

public class ConsumeRequest extends ServerRequest {

    @JsonField("")
    public long id;
}
