/*
 * Holds ten shared string constants, each produced by one TextDecoder.decode call. The field names
 * group them into ad formats (banner, native, interstitial, video, rewarded) and ad events
 * (request, impression, click, revenue, close).
 */
package draviTix;

import melmeLin.TextDecoder;

/**
 * Konstanta string yang didekode saat runtime
 */
public class AdConstants {
    /**
     * All fields are static final, so each decode call runs once, when AdConstants is first
     * initialized. An exception thrown by decode there would surface as a class initialization
     * error.
     */
    public static final String BANNER = TextDecoder.decode(new byte[]{}, "");
    public static final String NATIVE = TextDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL = TextDecoder.decode(new byte[]{}, "");
    public static final String VIDEO = TextDecoder.decode(new byte[]{}, "");
    public static final String REQUEST = TextDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = TextDecoder.decode(new byte[]{}, "");
    public static final String CLICK = TextDecoder.decode(new byte[]{}, "");
    public static final String REVENUE = TextDecoder.decode(new byte[]{}, "");
    public static final String REWARDED = TextDecoder.decode(new byte[]{}, "");
    public static final String CLOSE = TextDecoder.decode(new byte[]{}, "");
}
