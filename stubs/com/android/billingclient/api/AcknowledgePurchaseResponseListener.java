// Stand-in for Google Play Billing 4.x (the app store's billing service, not rebuilt): only the members the program calls.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
