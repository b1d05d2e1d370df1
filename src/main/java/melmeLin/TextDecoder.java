/*
 * Passes its arguments to XorUtil.xorString in the same package and returns that result.
 */
package melmeLin;

public class TextDecoder {

    public static String decode(byte[] data, String key) {
        return XorUtil.xorString(data, key);
    }
}
