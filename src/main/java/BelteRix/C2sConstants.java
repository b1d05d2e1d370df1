/*
 * Holds one client-to-server type string, computed once at class load.
 */
package BelteRix;

import melmeLin.TextDecoder;

public class C2sConstants {

    public static final String C2S_ECHO = TextDecoder.decode(new byte[]{}, "");
}
