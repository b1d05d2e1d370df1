/*
 * Holds one string constant, decoded once when the class loads.
 */
package com.appsflyer;

public class Constants {

    public static final String VALUE;

    static {
        VALUE = StringCrypt.decode(new byte[]{}, "");
    }
}
