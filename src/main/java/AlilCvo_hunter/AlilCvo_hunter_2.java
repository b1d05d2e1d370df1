package AlilCvo_hunter;

public class AlilCvo_hunter_2 {

    public static String twJlJIP_hunter(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
