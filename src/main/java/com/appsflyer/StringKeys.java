package com.appsflyer;

public class StringKeys {

    public static final String KEY_1 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
    public static final String KEY_2 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
    public static final String KEY_3 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
    public static final String KEY_4 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
    public static final String KEY_5 = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");

    public static final String[] KEYS = new String[]{D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, ""), D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "")};
}
