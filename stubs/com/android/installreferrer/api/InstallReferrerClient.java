package com.android.installreferrer.api;

import android.content.Context;

/**
 * Stand-in for Google Play's install referrer client (com.android.installreferrer.api.InstallReferrerClient): only the
 * members the referrer helper calls. The app store is not here: a connection answers SERVICE_UNAVAILABLE, unless a test
 * has set a referrer with {@link #setReferrer}, in which case it answers OK and hands that referrer out.
 */
public class InstallReferrerClient {

    private static ReferrerDetails referrer;

    public static void setReferrer(String installReferrer, long clickSeconds, long installBeginSeconds) {
        referrer = installReferrer == null ? null : new ReferrerDetails(installReferrer, clickSeconds, installBeginSeconds);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(referrer == null
                ? InstallReferrerResponse.SERVICE_UNAVAILABLE : InstallReferrerResponse.OK);
    }

    public ReferrerDetails getInstallReferrer() {
        if (referrer == null) {
            throw new IllegalStateException("not connected");
        }
        return referrer;
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }
}
