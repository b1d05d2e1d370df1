/*
 * Receives errors, purchase results and setup completion from BillingManager.
 */
package billing;

public interface BillingCallback {
    void onError(int errorCode);
    void onSubscriptionPurchased(String purchaseReceipt);
    void onPurchased(String purchaseData, String dataSignature);
    void onSetupComplete();
}
