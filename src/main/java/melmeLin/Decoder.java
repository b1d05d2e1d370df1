/*
 * Returns the output of melmeLin.XorUtil.xorString for the given data and key.
 */
package melmeLin;

public class Decoder {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
