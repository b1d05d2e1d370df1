/*
 * Returns the string that XorUtil.xorString makes from the given bytes and key.
 */
package AlilCvo_hunter;

public class AdjustDecoder {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
