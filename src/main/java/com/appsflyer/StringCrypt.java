/*
 * Hands the byte array and key straight to melmeLin.XorUtil.xorString and returns its result.
 */
package com.appsflyer;

public class StringCrypt {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
