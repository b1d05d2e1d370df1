package D7Y6yB2_hunter;

public class D7Y6yB2_hunter_2 {

    public static String NqCDqno_hunter(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
