package com.appsflyer;

/**
 * DefaultValues holds a decoded default value.
 */

public class DefaultValues {
    public static final String VALUE = D7Y6yB2_hunter.D7Y6yB2_hunter_2.NqCDqno_hunter(new byte[]{}, "");
}
