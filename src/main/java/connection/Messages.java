/*
 * Holds two shared string values whose initial literals are replaced with decoded strings when the
 * class loads.
 */
package connection;

import text.StringDecoder;

public class Messages {

    public static String reloginMustDelay = "RELOGIN MUST DELAY";

    public static String cfcMismatched = "CFC_MISMATCHED";

    static {
        reloginMustDelay = StringDecoder.decode(new byte[]{}, "");
        cfcMismatched = StringDecoder.decode(new byte[]{}, "");
    }
}
