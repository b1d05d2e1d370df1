/*
 * Exposes a single string constant, decoded by Strings.decode during class initialization.
 */
package com.appsflyer;

public class Settings {
    public static final String VALUE = Strings.decode(new byte[]{}, "");
}
