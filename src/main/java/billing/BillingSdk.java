/*
 * Static entry point the app calls; each method forwards to the BillingManager singleton. init
 * must run first: it stores the activity and callback in SharedState, creates the core client and
 * sends a tracking event, and launchBillingFlowOnUiThread needs the stored activity.
 */
package billing;

import bradeTra.AppUtils;
import tracking.Tracker;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

public class BillingSdk {
    private static String TAG = strings.StringDecoder.decode(new byte[]{}, "");

    public static void init(Activity activity, BillingCallback listener) {
        // Debug logging follows the app's debug flag from here on; before this call DebugLog
        // prints everything.
        DebugLog.setDebug(AppUtils.isDebug(activity));

        // Filled before the manager is created, since the manager's callbacks read
        // SharedState.listener and SharedState.activity.
        SharedState.activity = activity;
        SharedState.listener = listener;
        BillingManager.instance().init(activity);

        // Double-brace initializer: an anonymous ArrayMap subclass holding two entries, sent with
        // the tracking event.
        ArrayMap<String, Object> headers = new ArrayMap<String, Object>() {{
            put(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
            put(strings.StringDecoder.decode(new byte[]{}, ""), strings.StringDecoder.decode(new byte[]{}, ""));
        }};

        Tracker.track(strings.StringDecoder.decode(new byte[]{}, ""), headers);
    }

    public static void onResume(Activity activity) {
        BillingManager.instance().onResume(activity);
    }

    public static void destroy(Activity activity) {
        BillingManager.instance().destroy(activity);
    }

    public static void setKey(String k) {
        SharedState.key = k;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.instance().isBillingInitSuccess();
    }

    public static void setSkus(String[] inAppSkus, String[] subSkus) {
        BillingManager.instance().setSkus(inAppSkus, subSkus);
    }

    public static void queryPurchases() {
        BillingManager.instance().queryPurchases();
    }

    public static void launchBillingFlow(String sku) {
        // Empty offer and scene are passed through to the core client's purchase check.
        launchBillingFlowOnUiThread(sku, "", "");
    }

    public static void launchBillingFlowOnUiThread(String sku, String offer, String scene) {
        // The call is posted to the main thread and its boolean result is dropped, so callers
        // learn the outcome only through BillingCallback.
        SharedState.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.instance().launchBillingFlow(sku, offer, scene);
            }
        });
    }

    public static String getPrice(String sku) {
        return BillingManager.instance().getPrice(sku);
    }

    public static String getDescription(String sku) {
        return BillingManager.instance().getDescription(sku);
    }

    public static boolean checkPurchased(String sku) {
        boolean purchased = BillingManager.instance().checkPurchased(sku);
        // Logs the SKU with the result before returning it.
        Log.v(TAG, sku + strings.StringDecoder.decode(new byte[]{}, "") + purchased);
        return purchased;
    }

    public static long getPriceAmountMicros(String sku) {
        return BillingManager.instance().getPriceAmountMicros(sku);
    }

    public static boolean isSubscription(String sku) {
        return BillingManager.instance().isSubscription(sku);
    }

    public static String getSkuType(String sku) {
        return BillingManager.instance().getSkuType(sku);
    }
}
