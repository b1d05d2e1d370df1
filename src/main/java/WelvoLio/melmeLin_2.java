/*
 * A ServerRequest subclass with three @JsonField fields: an int, a String and an Object whose type
 * is left open.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;
import WpboZNZ_hunter.JsonField;

public class melmeLin_2 extends ServerRequest {

    @JsonField("")
    public int DUOp9RH_hunter;

    @JsonField("")
    public Object SNSqsKF_hunter;

    @JsonField("")
    public String gW1VVtS_hunter;
}
