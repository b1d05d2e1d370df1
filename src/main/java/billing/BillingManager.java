/*
 * Adapts a core billing client to the app's BillingCallback. BillingSdk forwards calls to the
 * single instance, which creates the core client in init and reports back through
 * SharedState.listener. setSkus records in-app and subscription SKU sets and starts one details
 * query per type, and setup counts as complete only when each requested type has answered OK.
 * Granted purchases are routed by which set holds their SKU. init must run before the purchase,
 * price and type lookups, several of which use the core client without a null check.
 */
package billing;

import tracking.Tracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

import ZaldaBex.AppEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingManager implements core.BillingManager.BillingListener {
    private static String TAG = strings.StringDecoder.decode(new byte[]{}, "");
    /**
     * Each flag is true when its SKU type has no pending query; setSkus clears it and an OK
     * details response sets it again.
     */
    private boolean inAppReady = true, subsReady = true;
    private core.BillingManager billing;
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();

    private BillingManager() {
    }

    /**
     * Defers creating the singleton until instance() is first called, relying on JVM class
     * initialization to give one instance across threads.
     */
    private static final class Holder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    public static BillingManager instance() {
        return Holder.INSTANCE;
    }

    /**
     * Both flags start true, so with no setSkus call this depends only on the core client's
     * readiness.
     */
    public boolean isBillingInitSuccess() {
        return billing != null && billing.isBillingReady() && inAppReady && subsReady;
    }

    public void onResume(Activity activity) {
    }

    public void init(Activity activity) {
        billing = new core.BillingManager(activity, this);
    }

    public void destroy(Activity activity) {
        if (billing != null) {
            billing.destroy();
            billing = null;
        }
    }

    /**
     * The sets accumulate across calls and ignore duplicates. A null array leaves that type's flag
     * untouched, so setSkus(skus, null) makes setup wait only on the in-app query.
     */
    public void setSkus(String[] inAppSkus, String[] subs) {
        Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));

        if (null != inAppSkus) {
            this.inAppSkus.addAll(Arrays.asList(inAppSkus));
            inAppReady = false;
            querySkuDetails(strings.StringDecoder.decode(new byte[]{}, ""), inAppSkus);
        }

        if (null != subs) {
            subSkus.addAll(Arrays.asList(subs));
            subsReady = false;
            querySkuDetails(strings.StringDecoder.decode(new byte[]{}, ""), subs);
        }        
    }

    private void querySkuDetails(final String skuType, String[] skus) {
        // On this early return the type's flag stays false, so isBillingInitSuccess stays false
        // and onSetupComplete is not called for this request.
        if (null == billing || billing.getBillingResponseCode() <= -1) {
            return;
        }

        ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
        billing.querySkuDetails(skuType, skuList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
                // A failed response leaves the flag false, so setup does not complete until a
                // later query for that type succeeds.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(strings.StringDecoder.decode(new byte[]{}, ""),
                            strings.StringDecoder.decode(new byte[]{}, "")
                                    + skuType
                                    + strings.StringDecoder.decode(new byte[]{}, "")
                                    + result.getResponseCode()
                                    + strings.StringDecoder.decode(new byte[]{}, "")
                                    + result.getDebugMessage());
                } else {
                    Log.d(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));

                    // Any type other than the in-app constant counts as subscriptions.
                    if (TextUtils.equals(skuType, strings.StringDecoder.decode(new byte[]{}, ""))) {
                        inAppReady = true;
                    } else {
                        subsReady = true;
                    }
                }

                // Setup counts as complete only once both SKU types have been answered
                if (inAppReady && subsReady) {
                    SharedState.listener.onSetupComplete();
                }
            }
        });
    }

    /**
     * Returns the core client's answer; BillingSdk calls this on the UI thread and drops the
     * result.
     */
    public boolean launchBillingFlow(String sku, String offer, String scene) {
        return billing.canPurchase(sku, offer, scene);
    }

    @Override
    public void onConsumed(String sku, int responseCode) {
        Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + sku + strings.StringDecoder.decode(new byte[]{}, "") + responseCode);
    }

    @Override
    public void onConnected() {
        // Connection is announced on the event bus, not to the listener, whose setup completion
        // comes only from the SKU queries.
        ZaldaBex.EventBus.getInstance().post(AppEvent.STORE_EVENT, store.Store.Event.SETUP_COMPLETE);
    }

    @Override
    public void onPurchaseGranted(Purchase purchase) {
        Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + purchase.getSku());
        DebugLog.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + purchase.toString());

        // A purchase with no SKU cannot be matched to either set.
        if (TextUtils.isEmpty(purchase.getSku())) {
            Log.e(TAG, strings.StringDecoder.decode(new byte[]{}, ""));            return;
        }

        // Subscriptions are checked first, so a SKU listed in both sets is reported as a
        // subscription; a purchase in neither set, or failing the validity check, gets no
        // callback.
        if (billing.isValidPurchase(purchase) && subSkus.contains(purchase.getSku())) {
            Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
            Tracker.track(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);

            // The receipt is the original purchase JSON with the app's package name added
            String receipt = "";
            // Any exception here, including a null SharedState.activity, is caught and the
            // listener still receives an empty receipt.
            try {
                JSONObject object = new JSONObject(purchase.getOriginalJson());
                object.put(strings.StringDecoder.decode(new byte[]{}, ""), SharedState.activity.getPackageName());
                receipt = object.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedState.listener.onSubscriptionPurchased(receipt);
        }
        else if (billing.isValidPurchase(purchase) && inAppSkus.contains(purchase.getSku())) {
            Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
            Tracker.track(strings.StringDecoder.decode(new byte[]{}, ""), 1, true);
            SharedState.listener.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onPurchaseResponse(int responseCode) {
        // Every response code the core client reports here is forwarded as an error without
        // filtering.
        SharedState.listener.onError(responseCode);
    }

    public void queryPurchases() {
        // Stricter than the details-query guard: only an exact OK code lets the purchase query
        // run.
        if (null == billing || billing.getBillingResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        billing.queryPurchases();
    }

    public boolean hasPurchase(String sku) {
        return billing.isPurchased(sku);
    }

    public String getPrice(String sku) {
        return billing.getPrice(sku);
    }

    public String getDescription(String sku) {
        // Returns the price currency code from the core client.
        return billing.getPriceCurrencyCode(sku);
    }

    /**
     * Unlike hasPurchase, returns false instead of throwing when init has not run.
     */
    public boolean checkPurchased(String sku) {
        return null != billing && billing.isPurchased(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return billing.getPriceAmountMicros(sku);
    }

    public boolean isSubscription(String sku) {
        return null != billing && billing.isSubscription(sku);
    }

    public String getSkuType(String sku) {
        return billing.getSkuType(sku);
    }
}
