/*
 * Static helpers that convert int and long values to byte arrays and back. Each method passes its
 * argument straight to ByteConversion and returns that result unchanged, so byte order and the
 * expected array length are whatever ByteConversion defines.
 */
package IxreDor;

import eXZUINK_hunter.ByteConversion;

public class ByteCodec {
    //int转字节数组
    public static byte[] intToBytes(int value) {
        return ByteConversion.intToBytes(value);
    }
    //字节数组转int
    public static int bytesToInt(byte[] buf) {
        return ByteConversion.bytesToInt(buf);
    }
    //与intToBytes相同的转换
    public static byte[] intToBytes2(int id) {
        return ByteConversion.intToBytes(id);
    }
    /**
     * Makes the same call as bytesToInt, so the two methods are interchangeable.
     */
    public static int bytesToInt2(byte[] buf) {
        return ByteConversion.bytesToInt(buf);
    }
    public static byte[] longToBytes(long value) {
        return ByteConversion.longToBytes(value);
    }
    public static long bytesToLong(byte[] buf) {
        return ByteConversion.bytesToLong(buf);
    }
    //与longToBytes相同的转换
    public static byte[] longToBytes2(long id) {
        return ByteConversion.longToBytes(id);
    }
    public static long bytesToLong2(byte[] buf) {
        return ByteConversion.bytesToLong(buf);
    }
}
