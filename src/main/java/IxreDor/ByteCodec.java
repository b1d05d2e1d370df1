package IxreDor;

public class ByteCodec {
    //int转字节数组
    public static byte[] intToBytes(int value) {
        return eXZUINK_hunter.melmeLin_2.maNGEvZ_hunter(value);
    }
    //字节数组转int
    public static int bytesToInt(byte[] buf) {
        return eXZUINK_hunter.melmeLin_2.gHMlmLr_hunter(buf);
    }
    //与intToBytes相同的转换
    public static byte[] intToBytes2(int id) {
        return eXZUINK_hunter.melmeLin_2.maNGEvZ_hunter(id);
    }
    public static int bytesToInt2(byte[] buf) {
        return eXZUINK_hunter.melmeLin_2.gHMlmLr_hunter(buf);
    }
    public static byte[] longToBytes(long value) {
        return eXZUINK_hunter.melmeLin_2.PCdDbSc_hunter(value);
    }
    public static long bytesToLong(byte[] buf) {
        return eXZUINK_hunter.melmeLin_2.FcRabrP_hunter(buf);
    }
    //与longToBytes相同的转换
    public static byte[] longToBytes2(long id) {
        return eXZUINK_hunter.melmeLin_2.PCdDbSc_hunter(id);
    }
    public static long bytesToLong2(byte[] buf) {
        return eXZUINK_hunter.melmeLin_2.FcRabrP_hunter(buf);
    }
}
