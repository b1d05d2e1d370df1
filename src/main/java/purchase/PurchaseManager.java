/*
 * Coordinates in-app purchases and subscriptions between a billing SDK, an app event bus, a game
 * server sender and tracking proxies. After initBilling registers this object as the billing
 * callback and subscribes it to three event types, a store setup-complete event loads the catalog,
 * hands its SKUs to the SDK, queries purchases and resubmits pending orders. Purchases reported by
 * the SDK go into an in-memory pending map keyed by an id read from the purchase JSON and are sent
 * to the server, and server responses routed back through onAppEvent remove them. Purchase
 * snapshots from UserState drive entitlement tracking, consume reporting and a persisted set of
 * consumed order ids, while onPause saves and clears the pending map and onResume merges it back.
 */
package purchase;

import records.ConsumeRecord;
import records.OrderRecord;
import records.PendingPurchase;

import tracking.Tracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import cydeNex.ServerTimeSync;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;
import com.appsflyer.Entitlement;
import com.appsflyer.GsonHolder;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import config.AppSession;
import config.Settings;
import config.UserState;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventListener;
import ZaldaBex.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.Catalog;
import model.Catalog.Lists;
import model.Catalog.Product;
import model.PurchaseData.Entry;

import BelteRix.Packet;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import store.Store;

import KyMyDGJ_hunter.GameServerSender;

import strings.StringDecoder;

import priteVio.AppHelper;

import tracker.TrackerProxy;

import utils.LogUtil;
import billing.BillingCallback;
import billing.BillingSdk;

public class PurchaseManager implements AppEventListener, BillingCallback {

    /**
     * Keyed by the id that addPendingOrder reads from the purchase JSON. An entry leaves the map
     * when handleConsumeResponse gets code 200 or -1 for that id, when retryPendingOrders
     * resubmits it, or when persistPendingOrders saves and clears the map.
     */
    private Map<String, PendingPurchase> pendingOrders = new HashMap<>();
    /**
     * Holds subscription entries that were not yet expired when last seen. updateEntitlement keeps
     * one copy per equal entry by removing before adding, and cleanupEntitlements drops the
     * expired ones.
     */
    private final List<Entry> entitlements = new LinkedList<>();
    private static PurchaseManager instance;
    private static String TAG = "";
    public Lists catalog;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards, with
     * no locking around the check.
     */
    public static PurchaseManager getInstance(){
        if(instance == null){
            instance = new purchase.PurchaseManager();
        }
        return instance;
    }

    /**
     * Only an orderId missing from the persisted consumed set is sent. The id is recorded only
     * when send returns true, so after a failed send a later call with the same id tries again.
     */
    public void consumeBillingIapPurchase(String orderId){
        HashSet<String> loadConsumedOrders = loadConsumedOrders();
        if (loadConsumedOrders.contains(orderId)) {
            return;
        }
        OrderRecord orderRecord = new OrderRecord();
        orderRecord.data.orderId = orderId;
        if (GameServerSender.getInstance().send(orderRecord)) {
            loadConsumedOrders.add(orderId);
            saveConsumedOrders(loadConsumedOrders);
        }
    }

    /**
     * Returns an empty set when the file content parses to null or when any step throws. Gson
     * builds a LinkedHashSet for a Set type, and that class extends HashSet, so the cast holds.
     */
    private HashSet<String> loadConsumedOrders() {
        try {
            String loadFile = AppHelper.loadFile(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            Object fromJson = GsonHolder.gson().fromJson(loadFile, new TypeToken<Set<String>>() {
            }.getType());
            if (fromJson == null) {
                return new HashSet();
            }
            return (HashSet) fromJson;
        } catch (Exception e) {
            return new HashSet();
        }
    }

    /**
     * Returns false on any exception. No caller in this class checks the result, so a failed save
     * only means the old set stays on disk.
     */
    private boolean saveConsumedOrders(HashSet<String> hashSet) {
        try {
            AppHelper.saveFile(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), GsonHolder.gson().toJson(hashSet), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The three subscriptions route bus events into onAppEvent. These must be registered before
     * the store's setup-complete event is published, or handleSetupComplete never runs.
     */
    public void initBilling(Activity activity) {
        BillingSdk.init(activity, this);
        EventBus.getInstance().subscribe(this, AppEvent.BsP3Ppg_hunter);
        EventBus.getInstance().subscribe(this, AppEvent.STORE_EVENT);
        EventBus.getInstance().subscribe(this, AppEvent.PURCHASES_CHANGED);
    }

    private void updateEntitlement(Entry entry) {
        // expireSeconds is in seconds and server time is in milliseconds. The 1000L factor makes
        // the product long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without int
        // overflow.
        if (entry.expireSeconds * 1000L < ServerTimeSync.getInstance().getCurrentServerTime()) {
            AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + entry.id);
            // An expired entry is not added here, and it is not removed either. Dropping expired
            // entries is left to cleanupEntitlements.
            return;
        }
        // Removing and then adding moves an existing equal entry to the end of the list, instead
        // of leaving a second copy.
        entitlements.remove(entry);
        entitlements.add(entry);
        AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, "") + entry.id);
    }

    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }

    /**
     * Decides between reporting the purchase for consumption and refreshing an existing
     * entitlement. It consumes when the snapshot has no purchases, when no entry matches the
     * product id, or when the match has expired. Only a found, unexpired entitlement is refreshed
     * through updateEntitlement.
     */
    @Override
    public void onSubscriptionPurchased(String purchaseJson) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jSONObject = new JSONObject(purchaseJson);
            // getString throws when the key is absent. Control then jumps to the catch and nothing
            // is consumed, refreshed or logged beyond the first line.
            String string = jSONObject.getString(StringDecoder.decode(new byte[]{18, 19, 87, 80, 64, 2, 22, 40, 92}, ""));
            List<Entry> list = null;
            if (!(UserState.current().snapshot == null || UserState.current().snapshot.purchases == null)) {
                list = UserState.current().snapshot.purchases;
            }
            if (list == null || list.size() == 0) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                handleConsumeOrder(jSONObject);
            } else {
                Entry findEntitlement = findEntitlement(string);
                if (findEntitlement == null) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    handleConsumeOrder(jSONObject);
                } else if (findEntitlement.expireSeconds * 1000L < ServerTimeSync.getInstance().getCurrentServerTime()) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    handleConsumeOrder(jSONObject);
                } else {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    updateEntitlement(findEntitlement);
                }
            }
            // Logs whether the snapshot list was null or empty. This is the flag that sent control
            // into the first branch.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, ""));
            sb.append(list == null || list.size() == 0);
            AFLogger.d(TAG, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchased(String purchaseData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        addPendingOrder(purchaseData, signature);
    }

    /**
     * Reads this.catalog, which handleSetupComplete fills, so nothing is sent before that has run
     * with a usable catalog response. For each list that is present, only products whose SDK price
     * is non-empty are turned into SkuInfo. The list is sent even if no product qualified.
     */
    @Override
    public void onSetupComplete() {
        Lists lists = this.catalog;
        if (lists != null) {
            String subsPrice;
            String inAppPrice;
            if (lists.owned != null) {
                LinkedList linkedList = new LinkedList();
                for (Product product : lists.owned) {
                    inAppPrice = BillingSdk.getPrice(product.sku);
                    if (!TextUtils.isEmpty(inAppPrice)) {
                        SkuInfo skuInfo = new SkuInfo();
                        skuInfo.id = product.sku;
                        skuInfo.tkA3VaC_hunter = inAppPrice;
                        skuInfo.gpWyPoh_hunter = BillingSdk.getDescription(product.sku);
                        skuInfo.type = StringDecoder.decode(new byte[]{}, "");
                        linkedList.add(skuInfo);
                    }
                }
                TrackerProxy.getInstance().sendInstallData(linkedList);
            }
            if (lists.subscriptions != null) {
                LinkedList linkedList2 = new LinkedList();
                for (Product product2 : lists.subscriptions) {
                    subsPrice = BillingSdk.getPrice(product2.sku);
                    if (!TextUtils.isEmpty(subsPrice)) {
                        SkuInfo skuInfo2 = new SkuInfo();
                        skuInfo2.id = product2.sku;
                        skuInfo2.tkA3VaC_hunter = subsPrice;
                        skuInfo2.gpWyPoh_hunter = BillingSdk.getDescription(product2.sku);
                        skuInfo2.type = StringDecoder.decode(new byte[]{}, "");
                        linkedList2.add(skuInfo2);
                    }
                }
                TrackerProxy.getInstance().sendLaunchData(linkedList2);
            }
        }
    }

    /**
     * SETUP_COMPLETE is the only store event acted on; every other value is ignored.
     */
    private void onStoreEvent(Store.Event event) {
        switch (event) {
            case SETUP_COMPLETE:
                handleSetupComplete();
                break;
            default:
                break;
        }
    }

    private void handleSetupComplete() {
        // this.catalog changes only when the whole response, payload and catalog chain is
        // non-null. Otherwise the previous catalog stays and the SDK key and SKUs are not set
        // again.
        Catalog.Response catalogResponse = Settings.instance().getCatalogResponse();
        Lists lists = null;
        if (!(catalogResponse == null || catalogResponse.payload == null || catalogResponse.payload.catalog == null)) {
            Lists lists2 = catalogResponse.payload.catalog;
            this.catalog = lists2;
            lists = lists2;
        }
        if (lists != null) {
            int i;
            String[] strArr = null;
            if (lists.subscriptions != null) {
                strArr = new String[lists.subscriptions.size()];
                for (i = 0; i < lists.subscriptions.size(); i++) {
                    strArr[i] = lists.subscriptions.get(i).sku;
                }
            }
            String[] strArr2 = null;
            if (lists.owned != null) {
                strArr2 = new String[lists.owned.size()];
                for (i = 0; i < lists.owned.size(); i++) {
                    strArr2[i] = lists.owned.get(i).sku;
                }
            }
            // The key is set before the SKU lists are passed. setSkus takes the owned SKUs first
            // and the subscription SKUs second, and a list missing from the catalog arrives as a
            // null array.
            BillingSdk.setKey(AppSession.instance().getConfig().environment);
            BillingSdk.setSkus(strArr2, strArr);
        }
        // The purchase query and the pending-order retry run even when no catalog was loaded.
        BillingSdk.queryPurchases();
        retryPendingOrders();
    }

    private void handleConsumeOrder(JSONObject jSONObject) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        ConsumeRecord consumeRecord = new ConsumeRecord();
        // optString turns every missing field into an empty string, so the record is sent with
        // blanks instead of failing.
        consumeRecord.data.orderId = jSONObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumeRecord.data.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumeRecord.data.purchaseToken = jSONObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        consumeRecord.data.developerPayload = jSONObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        // The second tracking event fires only when send reports success. The first one fires
        // before every attempt.
        if (GameServerSender.getInstance().send(consumeRecord)) {
            Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    private void addPendingOrder(String jsonStr, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        PendingPurchase pendingPurchase = new PendingPurchase();
        pendingPurchase.data.originalJson = jsonStr;
        pendingPurchase.data.signature = signature;
        pendingPurchase.data.packageName = AppContextHolder.getContext().getPackageName();
        try {
            // The order is stored only if the JSON parses and yields a non-empty id. A later
            // purchase with the same id replaces the earlier entry.
            String optString = new JSONObject(pendingPurchase.data.originalJson).optString(StringDecoder.decode(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(optString)) {
                pendingOrders.put(optString, pendingPurchase);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send happens even when the order could not be stored in the map, so such an order
        // gets no retry.
        if (GameServerSender.getInstance().send(pendingPurchase)) {
            Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Linear search of the current snapshot that returns the first entry whose id equals
     * productId. It returns null when there is no snapshot, no purchase list or no match;
     * TextUtils.equals treats two nulls as equal.
     */
    Entry findEntitlement(String productId) {
        List<Entry> list = null;
        if (!(UserState.current().snapshot == null || UserState.current().snapshot.purchases == null)) {
            list = UserState.current().snapshot.purchases;
        }
        if (list == null || list.size() == 0) {
            return null;
        }
        for (Entry entry : list) {
            if (TextUtils.equals(entry.id, productId)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public void onAppEvent(AppEvent eventType, Object obj) {
        switch (eventType) {
            case BsP3Ppg_hunter:
                handleResponse((Packet) obj);
                break;
            case STORE_EVENT:
                onStoreEvent((Store.Event) obj);
                break;
            case PURCHASES_CHANGED:
                handlePurchasesChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Splits the snapshot purchases into subscriptions, reported with millisecond expiry times and
     * kept in entitlements, and other orders. Other orders are reported for consumption unless
     * they are already in the persisted consumed set. Nothing happens when the snapshot has no
     * purchase list.
     */
    private void handlePurchasesChanged() {
        List<Entry> list = null;
        if (!(UserState.current().snapshot == null || UserState.current().snapshot.purchases == null)) {
            list = UserState.current().snapshot.purchases;
        }
        if (list != null) {
            if (LogUtil.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + GsonHolder.gson().toJson(list));
            }
            List linkedList = new LinkedList();
            List linkedList2 = new LinkedList();
            HashSet loadConsumedOrders = loadConsumedOrders();
            HashSet hashSet = new HashSet();
            for (Entry entry : list) {
                if (BillingSdk.isSubscription(entry.id)) {
                    Entitlement entitlement = new Entitlement();
                    entitlement.id = entry.id;
                    entitlement.expireTime = entry.expireSeconds * 1000L;
                    linkedList.add(entitlement);
                    updateEntitlement(entry);
                } else {
                    // Collects every non-subscription order id, consumed or not, so the pruning
                    // below keeps a consumed id while its purchase is still listed.
                    hashSet.add(entry.orderId);
                    if (!loadConsumedOrders.contains(entry.orderId)) {
                        OrderEntry pendingConsume = new OrderEntry();
                        pendingConsume.id = entry.id;
                        pendingConsume.orderId = entry.orderId;
                        linkedList2.add(pendingConsume);
                    }
                }
            }
            // forget consumed orders that are no longer among the purchases
            Iterator it = loadConsumedOrders.iterator();
            // For example, if the consumed set is {A, B} and the listed orders are B and C, C is
            // reported for consumption and the saved set becomes {B}.
            while (it.hasNext()) {
                if (!hashSet.contains((String) it.next())) {
                    it.remove();
                }
            }
            saveConsumedOrders(loadConsumedOrders);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            TrackerProxy.getInstance().sendDataList(linkedList2);
            TrackerProxy.getInstance().sendRevenueData(linkedList);
        }
    }

    private void handleResponse(Packet response) {
        String str = response.type;
        // map the response type to its handler
        int i;
        // Matches the type by hash code first and confirms with equals, because different strings
        // can share a hash. A type that matches no case, or only matches a hash, yields -1 and is
        // ignored.
        switch (str.hashCode()) {
            case -2143118239:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -181021032:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 1055950126:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 2058727989:
                if (str.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Maps the index chosen above to one of four handlers.
        switch (i) {
            case 0:
                validateBody(response);
                return;
            case 1:
                handleStatusResponse(response);
                return;
            case 2:
                cleanupEntitlements(response.json);
                return;
            case 3:
                handleConsumeResponse(response);
                return;
            default:
                return;
        }
    }

    private void validateBody(Packet response) {
        try {
            new JSONObject(response.json).has(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException unused) {
        }
    }

    /**
     * A nested object with an integer code is read first, and code 0 records a tracking event.
     * Only when that object is absent is a top-level message string logged. Any parse or type
     * error is swallowed, so a malformed body does nothing.
     */
    private void handleStatusResponse(Packet response) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jSONObject = new JSONObject(response.json);
            if (jSONObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject jSONObject2 = jSONObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (jSONObject2.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int i = jSONObject2.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + i);
                    if (i == 0) {
                        Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
                    }
                }
            } else if (jSONObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jSONObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception unused) {
        }
    }

    private void handleConsumeResponse(Packet response) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject jSONObject = new JSONObject(response.json);
            if (jSONObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject jSONObject2 = jSONObject.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                if (jSONObject2.has(StringDecoder.decode(new byte[]{}, ""))) {
                    int i = jSONObject2.getInt(StringDecoder.decode(new byte[]{}, ""));
                    // A code of 200 counts as success and removes the pending order named in the
                    // nested object. A code of -1 also removes it, but without tracking, so either
                    // outcome ends further retries.
                    if (i == 200) {
                        Tracker.track(StringDecoder.decode(new byte[]{}, ""), 1, true);
                        String optString = jSONObject2.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(optString)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + i);
                            this.pendingOrders.remove(optString);
                        }
                    } else if (i == -1) {
                        String optString2 = jSONObject2.optString(StringDecoder.decode(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(optString2)) {
                            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + i);
                            this.pendingOrders.remove(optString2);
                        }
                    } else {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + i);
                    }
                }
            } else if (jSONObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + jSONObject.getString(StringDecoder.decode(new byte[]{}, "")));
            }
        } catch (Exception unused) {
        }
    }

    // resubmits every pending order, working on a copy since resubmitting adds to the map again
    private void retryPendingOrders() {
        // Each entry is removed from the live map before being resubmitted. It comes back only if
        // addPendingOrder can read its id again, and it.remove only empties the copy.
        if (this.pendingOrders != null && !this.pendingOrders.isEmpty()) {
            HashMap hashMap = new HashMap(this.pendingOrders);
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                pendingOrders.remove(entry.getKey());
                PendingPurchase pendingPurchase = (PendingPurchase) entry.getValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                addPendingOrder(pendingPurchase.data.originalJson, pendingPurchase.data.signature);
                it.remove();
            }
        }
    }

    /**
     * putAll merges the saved orders into memory, so saved entries replace in-memory ones with the
     * same key. An empty, unreadable or empty-map file leaves the map as it was.
     */
    private void restorePendingOrders() {
        try {
            String loadFile = AppHelper.loadFile(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(loadFile)) {
                HashMap hashMap = (HashMap) GsonHolder.gson().fromJson(loadFile, new TypeToken<HashMap<String, PendingPurchase>>() {
                }.getType());
                if (hashMap != null && !hashMap.isEmpty()) {
                    this.pendingOrders.putAll(hashMap);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The map is cleared only after saveFile returns without throwing, so a failed save keeps the
     * orders in memory. An empty map serializes to "{}", which is not empty text, so it still
     * overwrites the saved file.
     */
    private void persistPendingOrders() {
        Map map = this.pendingOrders;
        if (map != null) {
            try {
                String json = GsonHolder.gson().toJson(map);
                if (!TextUtils.isEmpty(json)) {
                    AppHelper.saveFile(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
                    this.pendingOrders.clear();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Pairs with onPause: orders saved when the activity pauses are merged back here.
     */
    public void onResume(Activity activity) {
        restorePendingOrders();
    }

    public void onPause(Activity activity) {
        persistPendingOrders();
    }

    /**
     * When the body parses and has the checked key, nothing is cleaned. A body that fails to parse
     * falls through to the cleanup.
     */
    private void cleanupEntitlements(String str) {
        try {
            if (new JSONObject(str).has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException unused) {
        }
        boolean removed = false;
        Iterator<Entry> it = this.entitlements.iterator();
        while (it.hasNext()) {
            // Uses the same seconds-to-milliseconds comparison as updateEntitlement, so both agree
            // on which entries have expired.
            if (it.next().expireSeconds * 1000L < ServerTimeSync.getInstance().getCurrentServerTime()) {
                it.remove();
                removed = true;
            }
        }
        // A fresh purchase query is requested only when at least one entitlement was actually
        // dropped.
        if (removed) {
            BillingSdk.queryPurchases();
        }
    }

    public void init() {
    }

    @Override
    public void onError(int status) {
    }
}
