// Stand-in for Google Play's install referrer (the app store's service, not rebuilt): only the members the program calls.
// The client. The app store is not here: a connection answers SERVICE_UNAVAILABLE, unless a test has set a referrer
// with setReferrer, in which case it answers OK and hands that referrer out.
package com.android.installreferrer.api;

import android.content.Context;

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
