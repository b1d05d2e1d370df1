/*
 * Converts ints and longs to and from byte arrays in ByteBuffer's default big-endian order:
 * intToBytes(1) gives {0,0,0,1}; the reading methods use the first 4 or 8 bytes and throw
 * BufferUnderflowException on a shorter array.
 */
package eXZUINK_hunter;

import java.nio.ByteBuffer;

/**
 * int/long 与字节数组互转（大端）
 */
public class ByteConversion {

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static int bytesToInt(byte[] buf) {
        return ByteBuffer.wrap(buf).getInt();
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static long bytesToLong(byte[] buf) {
        return ByteBuffer.wrap(buf).getLong();
    }
}
