package melmeLin;

public class XorUtil {

    // XORs the bytes in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, String key) {
        int dataLen = data.length;
        int keyLen = key.length();
        for (int i = 0; i < dataLen; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        return data;
    }

    public static String xorString(byte[] data, String key) {
        return new String(xorBytes(data, key));
    }
}
