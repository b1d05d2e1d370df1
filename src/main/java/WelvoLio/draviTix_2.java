/*
 * Adds nothing to ServerRequest; all of its content comes from the superclass.
 */
package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class draviTix_2 extends ServerRequest {
}
