// Stand-in for Google Play's install referrer (the app store's service, not rebuilt): only the members the program calls.
// The callback: the two calls the referrer helper handles.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
