/*
 * Returns the string that XorUtil.xorString makes from the given bytes and key.
 */
package D7Y6yB2_hunter;

public class ConfigDecoder {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
