/*
 * Holds two string constants, each set through TextDecoder when the class initializes.
 */
package melriRix;

import melmeLin.TextDecoder;

public class Tags {
    public static final String MEDIATION = TextDecoder.decode(new byte[]{}, "");
    public static final String MISC = TextDecoder.decode(new byte[]{}, "");
}
