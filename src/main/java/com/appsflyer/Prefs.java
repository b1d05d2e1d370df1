package com.appsflyer;

/**
 * Holds the secret given at init.
 */
public class Prefs {
    private static final Prefs INSTANCE = new Prefs();
    private String secret;

    public static Prefs getInstance() {
        return INSTANCE;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
