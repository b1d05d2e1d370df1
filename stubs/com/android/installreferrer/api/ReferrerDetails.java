// Stand-in for Google Play's install referrer (the app store's service, not rebuilt): only the members the program calls.
// The answer: the referrer text and its two times, as a test set them.
package com.android.installreferrer.api;

public class ReferrerDetails {

    private final String installReferrer;
    private final long clickSeconds;
    private final long installBeginSeconds;

    ReferrerDetails(String installReferrer, long clickSeconds, long installBeginSeconds) {
        this.installReferrer = installReferrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }
}
