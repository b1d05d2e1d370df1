/*
 * Forwards data and key unchanged to melmeLin.XorUtil.xorString and returns the string it gives.
 */
package com.appsflyer;

public class Strings {

    public static String decode(byte[] data, String key) {
        return melmeLin.XorUtil.xorString(data, key);
    }
}
