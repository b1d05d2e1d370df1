// Stand-in for Google Play Billing 4.x (the app store's billing service, not rebuilt): only the members the program calls.
// The store behind the stand-in BillingClient (not a Billing class): what Play would hold for this user. It knows
// no prices and owns no purchases until a test says so. Only a test's own call to payNextFlow() makes the next
// launched purchase flow end paid; every other flow ends without payment.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {

    private static final Map<String, JSONObject> listed = new HashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final Map<String, String> typeOfToken = new HashMap<>();
    private static final List<Purchase> history = new ArrayList<>();
    private static boolean payNext;
    private static int orders;

    private StandInStore() {
    }

    /** Test call: the product's price as Play would list it. */
    public static synchronized void list(String sku, String price, long priceAmountMicros, String currency) {
        try {
            listed.put(sku, new JSONObject().put("price", price).put("price_amount_micros", priceAmountMicros)
                    .put("price_currency_code", currency));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Test call: the next launched purchase flow ends paid. */
    public static synchronized void payNextFlow() {
        payNext = true;
    }

    /** Test call: forget everything. */
    public static synchronized void reset() {
        listed.clear();
        owned.clear();
        typeOfToken.clear();
        history.clear();
        payNext = false;
        orders = 0;
    }

    static synchronized SkuDetails details(String sku, String type) {
        try {
            JSONObject json = listed.containsKey(sku) ? new JSONObject(listed.get(sku).toString()) : new JSONObject();
            return new SkuDetails(json.put("productId", sku).put("type", type).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized Purchase endFlow(String packageName, SkuDetails details) {
        if (!payNext || details == null) {
            return null;
        }
        payNext = false;
        orders++;
        try {
            JSONObject json = new JSONObject().put("orderId", "GPA.0000-" + orders).put("packageName", packageName)
                    .put("productId", details.getSku()).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", "token-" + orders).put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            owned.put(purchase.getPurchaseToken(), purchase);
            typeOfToken.put(purchase.getPurchaseToken(), details.getType());
            history.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean acknowledge(String token) {
        Purchase purchase = owned.get(token);
        if (purchase == null) {
            return false;
        }
        purchase.acknowledged = true;
        return true;
    }

    static synchronized boolean consume(String token) {
        return owned.remove(token) != null;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (type.equals(typeOfToken.get(purchase.getPurchaseToken()))) {
                list.add(purchase);
            }
        }
        return list;
    }

    static synchronized List<PurchaseHistoryRecord> history(String type) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        for (Purchase purchase : history) {
            if (type.equals(typeOfToken.get(purchase.getPurchaseToken()))) {
                list.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        }
        return list;
    }
}
