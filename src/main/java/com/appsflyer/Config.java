package com.appsflyer;

/**
 * Holds the appKey given at init.
 */
public class Config {
    private static final Config INSTANCE = new Config();
    private String appKey;

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
