/*
 * Connects the store billing SDK to the server for one-time products and subscriptions. When the
 * session reports CONNECTED, the product catalog is fetched into productInfo and its product ids
 * are handed to BillingSdk. launchBillingFlow maps a product id to a catalog entry id and asks the
 * server to create an order before the store flow opens. Store callbacks feed purchases to the
 * server for verification, and unconfirmed ones wait in pendingPurchases for a retry. Packets that
 * arrive through onSessionEvent update order status and owned items. Consumed order ids and
 * unconfirmed purchases are persisted to files so they survive restarts.
 */
package payment;

import tracking.Tracker;

import KPYPX2M_hunter.SessionEvent;
import KPYPX2M_hunter.SessionEventListener;
import TorvoBex.ServerClock;
import WelvoLio.ConsumeRequest;
import WelvoLio.ItemIdRequest;
import WelvoLio.ProductListRequest;
import WelvoLio.PurchaseDataRequest;
import WelvoLio.VerifyPurchaseRequest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import obviRia.StatusManager;

import com.appsflyer.AFLogger;

import priteVio.AppHelper;
import com.appsflyer.AppContextHolder;
import com.appsflyer.Entitlement;
import com.appsflyer.GsonHolder;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import billing.BillingSdk;

public class BillingManager implements
        SessionEventListener,
        billing.BillingCallback {
    /**
     * Log tag, filled once by the static initializer when the class loads.
     */
    private static String TAG = "";
    /**
     * Shared instance, created on the first call to getInstance.
     */
    private static BillingManager instance;
    /**
     * Catalog from the last successful parseProductList. It is null until then, and findPurchaseId
     * and onSetupComplete return early while it is null.
     */
    private responses.ProductListResponse.ProductData productInfo;
    /**
     * Purchases sent for verification but not yet confirmed, keyed by store order id. Entries
     * leave on a code 0 verify response, on an order status of 3, or at the start of a retry,
     * which re-adds them.
     */
    private final Map<String, VerifyPurchaseRequest.melmeLin_2> pendingPurchases;
    /**
     * Latest pushed item for each product id. handlePurchaseJson uses it to skip sending a
     * purchase whose item has not expired yet.
     */
    private final Map<String, push.ItemListMessage.Item> itemMap;
    /**
     * Items that had not expired when tracked. trackItem adds to it under its own lock, so an item
     * tracked twice appears twice.
     */
    private final List<push.ItemListMessage.Item> validItems;
    private final boolean initialized = false;


    static {
        TAG = crypt.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Every collection starts empty, and the catalog stays null until parseProductList runs.
     */
    public BillingManager() {
        pendingPurchases = new HashMap<>();
        itemMap = new HashMap<>();
        validItems = new LinkedList<>();
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Does nothing. Setup happens in initBilling.
     */
    public void init() {
    }

    /**
     * Registers this object as the BillingSdk callback, so onSetupComplete, onPurchased,
     * onSubscriptionPurchased and onError arrive here. It also subscribes to three session event
     * types that are dispatched in onSessionEvent.
     */
    public void initBilling(Activity activity) {
        BillingSdk.init(activity, this);
        ZaldaBex.EventBus.getInstance().subscribe(this, SessionEvent.GKI4x4D_hunter);
        ZaldaBex.EventBus.getInstance().subscribe(this, SessionEvent.EbZkzWh_hunter);
        ZaldaBex.EventBus.getInstance().subscribe(this, SessionEvent.SESSION_STATE);
    }

    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }

    /**
     * Merges purchases saved by onPause back into the map, so they are retried the next time the
     * catalog loads.
     */
    public void onResume(Activity activity) {
        loadPendingPurchases();
    }

    /**
     * Writes the unconfirmed purchases to a file and empties the in-memory map. onResume restores
     * them.
     */
    public void onPause(Activity activity) {
        savePendingPurchases();
    }

    public void launchBillingFlow(final String productId) {
        // The request action defaults to the one-time product command and is replaced when
        // BillingSdk reports a subscription.
        boolean bSubs = BillingSdk.isSubscription(productId);
        String action = crypt.StringDecoder.decode(new byte[]{}, "");
        if (bSubs) {
            action = crypt.StringDecoder.decode(new byte[]{}, "");
        }

        // A negative result means the catalog is not loaded or the product is missing from the
        // chosen list. The method then logs and stops without contacting the server.
        long pid = findPurchaseId(productId, bSubs);
        if (pid < 0) {
            Log.e(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        ItemIdRequest request = new ItemIdRequest();
        request.gAzzNI7_hunter = pid;
        // The store flow opens only after the server creates an order, meaning code 0 and non-null
        // data. An empty reply does nothing, and an error code is only logged.
        network.NetClient.getInstance().send(action, request, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet responseMsg) {
                if (!TextUtils.isEmpty(responseMsg.json)) {     // parse response
                    String content = responseMsg.json;
                    responses.CreateOrderResponse response = GsonHolder.gson().fromJson(content, responses.CreateOrderResponse.class);
                    if (response.code != 0) {
                        Log.e(crypt.StringDecoder.decode(new byte[]{}, ""), response.message);
                    } else {
                        if (response.data == null) {
                            return;
                        }
                        BillingSdk.launchBillingFlow(productId);
                    }
                }
            }
        });

    }

    /**
     * Passes true for filtering, so an id already in the persisted consumed set is not sent again.
     */
    public void consumeBillingIapPurchase(final String purchaseId) {
        consumePurchase(purchaseId, true);
    }

    @Override
    public void onSessionEvent(SessionEvent callbackType, Object obj) {
        switch (callbackType) {
            case EbZkzWh_hunter: {
                BelteRix.Packet responseMsg = (BelteRix.Packet) obj;
                try {
                    String responseCmd = responseMsg.type;
                    // Packets are told apart by their type string. One type goes to
                    // handleOrderStatus, another to handleItemList, and any other type is ignored.
                    if (responseCmd.equals(crypt.StringDecoder.decode(new byte[]{}, ""))) {
                        handleOrderStatus(responseMsg.json);
                    } else if (responseCmd.equals(crypt.StringDecoder.decode(new byte[]{}, ""))) {
                        handleItemList(responseMsg.json);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case SESSION_STATE: {
                handleSessionState((session.SessionManager.State) obj);
                break;
            }

            // A tick prunes items whose expiry has passed.
            case TIMER_TICK: {
                cleanExpiredItems();
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onSetupComplete() {
        if (productInfo == null) {
            return;
        }
        if (productInfo.inAppProducts != null) {
            List<SkuInfo> inapps = new LinkedList<SkuInfo>();
            for (responses.ProductListResponse.ProductEntry info : productInfo.inAppProducts) {
                String price = null;
                if (info.product != null) {
                    price = BillingSdk.getPrice(info.product.productId);
                }
                // An entry with a null product keeps price null and is skipped here, so
                // info.product is non-null below.
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                SkuInfo a = new SkuInfo();
                a.id = info.product.productId;
                a.tkA3VaC_hunter = price;
                a.gpWyPoh_hunter = BillingSdk.getDescription(info.product.productId);
                a.type = crypt.StringDecoder.decode(new byte[]{}, "");
                inapps.add(a);
            }

            tracker.TrackerProxy.getInstance().sendInstallData(inapps);
        }

        if (productInfo.subsProducts != null) {
            List<SkuInfo> subs = new LinkedList<>();
            for (responses.ProductListResponse.ProductEntry info : productInfo.subsProducts) {
                String price = null;
                if (info.product != null) {
                    price = BillingSdk.getPrice(info.product.productId);
                }
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                SkuInfo a = new SkuInfo();
                a.id = info.product.productId;
                a.tkA3VaC_hunter = price;
                a.gpWyPoh_hunter = BillingSdk.getDescription(info.product.productId);
                a.type = crypt.StringDecoder.decode(new byte[]{}, "");
                subs.add(a);
            }
            tracker.TrackerProxy.getInstance().sendLaunchData(subs);
        }

    }

    @Override
    public void onSubscriptionPurchased(final String purchaseJson) {
        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
        try {
            handlePurchaseJson(purchaseJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(final String data, final String signature) {
        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
        submitPurchase(data, signature);
    }

    @Override
    public void onError(int errorCode) {
    }

    /**
     * Scans the one-time list, or the subscription list when bSubs is true, and returns the
     * catalog id of the first entry whose productId matches. For example, subs [{id 7, "a"}, {id
     * 9, "b"}] with ("b", true) returns 9. With false, the one-time list is searched instead.
     */
    private long findPurchaseId(final String productId, final boolean bSubs) {
        if (productInfo == null) {
            return -1;
        }

        List<responses.ProductListResponse.ProductEntry> purchaseInfos = productInfo.inAppProducts;

        if (bSubs) {
            purchaseInfos = productInfo.subsProducts;
        }

        if (purchaseInfos != null && purchaseInfos.size() > 0) {
            for (int i = 0; i < purchaseInfos.size(); i++) {
                responses.ProductListResponse.ProductEntry info = purchaseInfos.get(i);
                if (info.product != null) {
                    if (TextUtils.equals(info.product.productId, productId)) {
                        return info.id;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The id must parse as a non-negative long. "abc" leaves lid at -1, and "-5" parses to -5, so
     * both are logged and rejected.
     */
    private void consumePurchase(final String id, boolean isFilter) {
        HashSet<String> consumed = loadConsumedSet();
        // already consumed purchases are skipped when filtering
        if (isFilter && consumed.contains(id)) {
            return;
        }
        long lid = -1;
        try {
            lid = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lid < 0) {
            Log.e(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The id is saved to the consumed set before the request is sent. A later filtered call
        // therefore skips it whatever the server answers.
        consumed.add(id);
        saveConsumedSet(consumed);

        ConsumeRequest request = new ConsumeRequest();
        request.id = lid;
        // A non-zero reply code is only logged, and the id stays in the consumed set.
        network.NetClient.getInstance().send(crypt.StringDecoder.decode(new byte[]{}, ""), request, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet responseMsg) {
                if (!TextUtils.isEmpty(responseMsg.json)) {
                    String content = responseMsg.json;
                    responses.ConsumeResponse response = GsonHolder.gson().fromJson(content, responses.ConsumeResponse.class);
                    if (response.code != 0) {
                        Log.e(crypt.StringDecoder.decode(new byte[]{}, ""), response.message);
                    }
                }
            }
        });
    }

    /**
     * A missing file, unparsable content or a null result all yield an empty set. Exceptions are
     * swallowed.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String content = AppHelper.loadFile(AppContextHolder.getContext(), crypt.StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> consumed = GsonHolder.gson().fromJson(content, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
            if (consumed == null) {
                return new HashSet<String>();
            }
            return consumed;
        } catch (Exception e) {
        }
        return new HashSet<String>();
    }

    /**
     * Rewrites the whole set as JSON. Write errors are swallowed.
     */
    private void saveConsumedSet(final HashSet<String> consumed) {
        try {
            String content = GsonHolder.gson().toJson(consumed);
            AppHelper.saveFile(AppContextHolder.getContext(), crypt.StringDecoder.decode(new byte[]{}, ""), content, true);
        } catch (Exception e) {
        }

    }

    /**
     * Loads the product list once the session is connected.
     */
    private void handleSessionState(session.SessionManager.State state) {
        // Other states are ignored. Each CONNECTED state starts a new catalog fetch.
        if (state == session.SessionManager.State.CONNECTED) {
            fetchProductList();
        }
    }

    /**
     * Requests the catalog with two field names. The reply is parsed only when its JSON is
     * non-empty.
     */
    private void fetchProductList() {
        ProductListRequest request = new ProductListRequest();
        List<String> fields = new LinkedList<String>();
        fields.add(crypt.StringDecoder.decode(new byte[]{}, ""));
        fields.add(crypt.StringDecoder.decode(new byte[]{}, ""));
        request.uvCtX6r_hunter = fields;

        network.NetClient.getInstance().send(crypt.StringDecoder.decode(new byte[]{}, ""), request, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet responseMsg) {
                if (!TextUtils.isEmpty(responseMsg.json)) {
                    parseProductList(responseMsg.json);
                }
            }
        });
    }

    /**
     * On a non-zero code the error is logged and the previous catalog stays in place.
     */
    private void parseProductList(String rsp) {
        responses.ProductListResponse response = GsonHolder.gson().fromJson(rsp, responses.ProductListResponse.class);
        if (response.code != 0) {
            // 处理这个 错误
            Log.e(TAG, response.message);
            return;
        }
        if (response.data == null) {
            return;
        }
        productInfo = response.data;

        List<responses.ProductListResponse.ProductEntry> inapps = response.data.inAppProducts;
        List<responses.ProductListResponse.ProductEntry> subs = response.data.subsProducts;
        String[] subproducts = null;
        String[] inappproducts = null;
        if (inapps != null && inapps.size() > 0) {
            // Arrays are sized to the list, so an entry with a null product leaves a null slot.
            // For example, three entries with the middle product null give ["x", null, "z"].
            inappproducts = new String[inapps.size()];
            for (int i = 0; i < inapps.size(); i++) {
                if (inapps.get(i).product != null) {
                    inappproducts[i] = inapps.get(i).product.productId;
                }
            }
        }
        if (subs != null && subs.size() > 0) {
            subproducts = new String[subs.size()];
            for (int i = 0; i < subs.size(); i++) {
                if (subs.get(i).product != null) {
                    subproducts[i] = subs.get(i).product.productId;
                }
            }
        }
        // The key is set to the user id string before the SKUs are passed. Both calls are skipped
        // only when both categories are empty or null.
        if (inappproducts != null || subproducts != null) {
            BillingSdk.setKey("" + StatusManager.getInstance().getUserId());
            BillingSdk.setSkus(inappproducts, subproducts);    // 这里需要调用一下，这里是真正去查价格的
        }
        // Owned purchases are queried and unconfirmed ones resubmitted after every catalog load.
        BillingSdk.queryPurchases();
        retryPendingPurchases();
    }

    /**
     * Reads the product id from the purchase JSON. A matching item in itemMap that has not expired
     * is only re-tracked, and the method returns without contacting the server. For example,
     * expireTime 1000 at server time 999 is tracked only, while at 1001 it is submitted. A missing
     * key makes getString throw, which is caught, and the purchase is submitted.
     */
    private void handlePurchaseJson(String data) {
        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));

        utils.LogUtil.v(TAG, crypt.StringDecoder.decode(new byte[]{}, "") + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String productId = jsonObject.getString(crypt.StringDecoder.decode(new byte[]{}, ""));
            if (itemMap != null && !itemMap.isEmpty()) {
                push.ItemListMessage.Item item = itemMap.get(productId);
                if (item != null) {
                    long timestamp = ServerClock.getInstance().currentTimeMillis();
                    // an item that has not expired yet is only tracked again
                    if (item.expireTime >= timestamp) {
                        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
                        trackItem(item);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Three counters are tracked: one before sending, one when send reports success, and one
        // when the server answers with code 0.
        Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);
        PurchaseDataRequest request = new PurchaseDataRequest();
        request.t9dViTC_hunter = data;
        final boolean success = network.NetClient.getInstance().send(crypt.StringDecoder.decode(new byte[]{}, ""), request, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet responseMsg) {
                if (!TextUtils.isEmpty(responseMsg.json)) {
                    String content = responseMsg.json;
                    responses.PurchaseDataResponse response = GsonHolder.gson().fromJson(content, responses.PurchaseDataResponse.class);
                    if (response.code != 0) {
                        Log.e(crypt.StringDecoder.decode(new byte[]{}, ""), response.message);
                        return;
                    }
                    Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);

                }
            }
        });
        // success is the return value of send, not the server's verdict.
        if (success) {
            Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Builds a record from the data, the signature and the app package name. The order id and
     * store code are read with optString and an empty default. If the JSON is invalid they stay
     * null, and the request is still sent.
     */
    private void submitPurchase(String purchaseData, String purchaseSignature) {
        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));

        Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);
        try {
            // purchase data
            VerifyPurchaseRequest.melmeLin_2 purchaseInfo = new VerifyPurchaseRequest.melmeLin_2();
            purchaseInfo.PKyEmWZ_hunter = purchaseData;
            purchaseInfo.gwXBoR6_hunter = purchaseSignature;
            purchaseInfo.packageName = AppContextHolder.getContext().getPackageName();
            String orderId = null;
            String storeCode = null;
            try {
                JSONObject json = new JSONObject(purchaseData);
                orderId = json.optString(crypt.StringDecoder.decode(new byte[]{}, ""), "");
                storeCode = json.optString(crypt.StringDecoder.decode(new byte[]{}, ""), "");
                // Only purchases with a non-empty order id are kept for retry.
                if (!TextUtils.isEmpty(orderId)) {
                    pendingPurchases.put(orderId, purchaseInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            VerifyPurchaseRequest request = new VerifyPurchaseRequest();
            request.YcVz3ny_hunter = purchaseInfo;
            request.DXhpLna_hunter = storeCode;

            // The order id is captured for the callback, which drops the pending entry once the
            // server returns code 0.
            final String FinalOrderId = orderId;
            final boolean success = network.NetClient.getInstance().send(crypt.StringDecoder.decode(new byte[]{}, ""), request, new callback.ResponseCallback() {
                @Override
                public void onResponse(BelteRix.Packet responseMsg) {
                    if (!TextUtils.isEmpty(responseMsg.json)) {
                        String content = responseMsg.json;
                        responses.VerifyPurchaseResponse response = GsonHolder.gson().fromJson(content, responses.VerifyPurchaseResponse.class);
                        if (response.code != 0) {
                            // handle error
                            Log.e(crypt.StringDecoder.decode(new byte[]{}, ""), response.message);
                        } else {
                            Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);
                            if (!TextUtils.isEmpty(FinalOrderId)) {
                                pendingPurchases.remove(FinalOrderId);
                            }
                        }
                    }
                }
            });
            if (success) {
                Tracker.track(crypt.StringDecoder.decode(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 reports the order to the tracker as one OrderEntry, unless its id is already in the
     * consumed set. For example, order 42 with "42" in the set returns early. Status 3 reads the
     * order id from the purchase data on the order detail and drops that pending purchase, so it
     * is not retried. Any other status is only logged.
     */
    private void handleOrderStatus(String response) {
        PeldaRex.OrderItem order = GsonHolder.gson().fromJson(response, PeldaRex.OrderItem.class);
        if (order.status == 1) {
            Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
            List<OrderEntry> skus = new LinkedList<>();
            String oId = "" + order.id;

            HashSet<String> consumed = loadConsumedSet();
            if (consumed.contains(oId)) {
                Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
                return;
            }

            OrderEntry sku = new OrderEntry();
            sku.id = order.detail.name;
            sku.orderId = "" + order.id;
            skus.add(sku);
            Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
            tracker.TrackerProxy.getInstance().sendDataList(skus);
        } else if (order.status == 3) {
            Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
            try {
                JSONObject gson = new JSONObject(order.detail.owner.PKyEmWZ_hunter);
                String orderId = gson.optString(crypt.StringDecoder.decode(new byte[]{}, ""));
                if (pendingPurchases != null) {
                    pendingPurchases.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, "") + order.status);
        }
    }

    /**
     * A null message or null item list does nothing. For each item an Entitlement is built, the
     * item replaces any earlier item with the same product id in itemMap, and the item is tracked.
     * The whole list is then sent to the tracker.
     */
    private void handleItemList(String response) {
        push.ItemListMessage msg = GsonHolder.gson().fromJson(response, push.ItemListMessage.class);
        if (msg == null || msg.items == null) {
            return;
        }

        List<Entitlement> items = new LinkedList<Entitlement>();
        for (push.ItemListMessage.Item item : msg.items) {
            Entitlement t = new Entitlement();
            t.id = item.productId;
            t.expireTime = item.expireTime;
            items.add(t);
            itemMap.put(item.productId, item);
            trackItem(item);
        }
        Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
        tracker.TrackerProxy.getInstance().sendRevenueData(items);
    }

    /**
     * An item counts as valid when its expireTime is not before server time, and equal counts. For
     * example, expireTime 500 at time 500 is added.
     */
    private void trackItem(push.ItemListMessage.Item item) {
        if (item == null) {
            return;
        }

        synchronized (validItems) {
            long timestamp = ServerClock.getInstance().currentTimeMillis();
            if (item.expireTime >= timestamp) {
                validItems.add(item);
                AFLogger.d(TAG, crypt.StringDecoder.decode(new byte[]{}, "") + item.productId);
            } else {
                AFLogger.d(TAG, crypt.StringDecoder.decode(new byte[]{}, "") + item.productId);
            }
        }
    }

    /**
     * Removes items whose expireTime is before server time, reading the clock once per item. If
     * anything was removed, store purchases are queried again. Exceptions are caught and printed.
     */
    private void cleanExpiredItems() {
        try {
            if (validItems.size() <= 0) {
                return;
            }

            boolean removed = false;
            Iterator<push.ItemListMessage.Item> itr = validItems.iterator();
            while (itr.hasNext()) {
                push.ItemListMessage.Item item = itr.next();
                if (item.expireTime < ServerClock.getInstance().currentTimeMillis()) {
                    removed = true;
                    itr.remove();
                }
            }

            if (removed) {
                BillingSdk.queryPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryPendingPurchases() {
        if (pendingPurchases != null && !pendingPurchases.isEmpty()) {
            // The loop runs over a copy because submitPurchase puts each entry back into
            // pendingPurchases. For example, {A} is copied, A is removed, and submitPurchase
            // re-adds A until the server confirms it.
            Map<String, VerifyPurchaseRequest.melmeLin_2> copied = new HashMap<String, VerifyPurchaseRequest.melmeLin_2>(pendingPurchases);
            for (Map.Entry<String, VerifyPurchaseRequest.melmeLin_2> entry : copied.entrySet()) {
                pendingPurchases.remove(entry.getKey());
                VerifyPurchaseRequest.melmeLin_2 purchase = entry.getValue();
                Log.v(TAG, crypt.StringDecoder.decode(new byte[]{}, ""));
                submitPurchase(purchase.PKyEmWZ_hunter, purchase.gwXBoR6_hunter);
            }
        }
    }

    /**
     * Saved entries are merged with putAll, so a saved entry replaces an in-memory one with the
     * same key. Empty content and read or parse errors leave the map as it is.
     */
    private void loadPendingPurchases() {
        try {
            String content = AppHelper.loadFile(AppContextHolder.getContext(), crypt.StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(content)) {
                HashMap<String, VerifyPurchaseRequest.melmeLin_2> purchases = GsonHolder.gson().fromJson(content, new com.google.gson.reflect.TypeToken<HashMap<String, VerifyPurchaseRequest.melmeLin_2>>() {
                }.getType());
                if (purchases != null && !purchases.isEmpty()) {
                    pendingPurchases.putAll(purchases);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty map still serializes to "{}", so the file is overwritten with an empty map. The
     * in-memory map is cleared only after the write call returns without an exception.
     */
    private void savePendingPurchases() {
        try {
            if (pendingPurchases != null) {
                String content = GsonHolder.gson().toJson(pendingPurchases);
                if (!TextUtils.isEmpty(content)) {
                    AppHelper.saveFile(AppContextHolder.getContext(), crypt.StringDecoder.decode(new byte[]{}, ""), content, true);
                    pendingPurchases.clear();
                }
            }
        } catch (Exception e) {
        }
    }
}
