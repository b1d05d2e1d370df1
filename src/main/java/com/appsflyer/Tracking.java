/*
 * Keeps the tracking key in one process-wide instance; setTrackingKey overwrites any earlier
 * value, and this class offers no getter for it.
 */
package com.appsflyer;

/**
 * Holds the trackingKey given at init.
 */
public class Tracking {
    private static final Tracking INSTANCE = new Tracking();
    private String trackingKey;

    public static Tracking getInstance() {
        return INSTANCE;
    }

    public void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }
}
