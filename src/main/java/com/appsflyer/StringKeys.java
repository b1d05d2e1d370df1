/*
 * Holds string keys, decoded once when the class first loads, for callers to use as constants.
 */
package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;

public class StringKeys {

    public static final String KEY_1 = ConfigDecoder.decode(new byte[]{}, "");
    public static final String KEY_2 = ConfigDecoder.decode(new byte[]{}, "");
    public static final String KEY_3 = ConfigDecoder.decode(new byte[]{}, "");
    public static final String KEY_4 = ConfigDecoder.decode(new byte[]{}, "");
    public static final String KEY_5 = ConfigDecoder.decode(new byte[]{}, "");

    /**
     * Only the array reference is final, so its three elements can still be reassigned by any
     * caller.
     */
    public static final String[] KEYS = new String[]{ConfigDecoder.decode(new byte[]{}, ""), ConfigDecoder.decode(new byte[]{}, ""), ConfigDecoder.decode(new byte[]{}, "")};
}
