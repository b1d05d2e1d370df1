package com.android.installreferrer.api;

/** Stand-in for Google Play's install referrer callback: the two calls the referrer helper handles. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
