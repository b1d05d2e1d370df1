/*
 * Turns encoded bytes and a key back into a string by passing both to melmeLin.XorUtil.xorString.
 */
package strings;

public class StringDecoder {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
