package melmeLin;

public class melmeLin_2 {

    public static String draviTix(byte[] data, String key) {
        return XorUtil.xorString(data, key);
    }
}
