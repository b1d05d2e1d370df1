package eXZUINK_hunter;

import java.nio.ByteBuffer;

/**
 * int/long 与字节数组互转（大端）
 */
public class melmeLin_2 {

    public static byte[] maNGEvZ_hunter(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static int gHMlmLr_hunter(byte[] buf) {
        return ByteBuffer.wrap(buf).getInt();
    }

    public static byte[] PCdDbSc_hunter(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static long FcRabrP_hunter(byte[] buf) {
        return ByteBuffer.wrap(buf).getLong();
    }
}
