/*
 * Holds eight ad identifiers as constants: three MAX unit ids and five TOPON_ values, each decoded
 * once when the class first loads. The MAX ids are the starting unit ids of the banner,
 * interstitial and rewarded managers, whose setAdUnitId calls replace them before init.
 */
package garteVel;

import melmeLin.TextDecoder;

public class MaxAdUnitIds {
    public static final String MAX_BANNER_UNIT_ID = TextDecoder.decode(new byte[]{},"");
    public static final String MAX_INTERSTITIAL_UNIT_ID = TextDecoder.decode(new byte[]{},"");
    public static final String MAX_REWARD_UNIT_ID = TextDecoder.decode(new byte[]{},"");
    public static final String TOPON_APP_ID = TextDecoder.decode(new byte[]{},"");
    public static final String TOPON_APP_KEY = TextDecoder.decode(new byte[]{},"");
    public static final String TOPON_BANNER_UNIT_ID = TextDecoder.decode(new byte[]{},"");
    public static final String TOPON_INTERSTITIAL_UNIT_ID = TextDecoder.decode(new byte[]{},"");
    public static final String TOPON_REWARD_UNIT_ID = TextDecoder.decode(new byte[]{},"");
}
