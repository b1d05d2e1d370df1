package com.appsflyer;

import D7Y6yB2_hunter.ConfigDecoder;

/**
 * DefaultValues holds a decoded default value.
 */

public class DefaultValues {
    public static final String VALUE = ConfigDecoder.decode(new byte[]{}, "");
}
