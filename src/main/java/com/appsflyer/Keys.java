/*
 * Holds five single key strings and a three-element key array, each produced once by
 * Strings.decode from a byte array and a second string when the class first initializes.
 */
package com.appsflyer;

public class Keys {
    public final static String KEY_1 = Strings.decode(new byte[]{}, "");
    public final static String KEY_2 = Strings.decode(new byte[]{}, "");
    public final static String KEY_3 = Strings.decode(new byte[]{}, "");
    public final static String KEY_4 = Strings.decode(new byte[]{}, "");
    public final static String KEY_5 = Strings.decode(new byte[]{}, "");

    /**
     * The array is built at class initialization, and callers may change its elements, since the
     * final modifier fixes only the reference.
     */
    public final static String[] KEYS = new String[]{Strings.decode(new byte[]{}, ""),
            Strings.decode(new byte[]{}, ""),
            Strings.decode(new byte[]{}, "")};
}
