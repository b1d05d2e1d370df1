package com.appsflyer;

/**
 * The id of the user the ad SDK reports under; none until one is stored.
 */
public class UserStore {
    private static String userId;

    public static String getUserId() {
        return userId;
    }
}
