/*
 * Wraps the Play Billing client for one activity. The constructor builds the client and connects,
 * and SKU detail queries fill a shared cache that the price getters, purchase launching and
 * subscription checks read. Billing operations go through runWhenConnected, which runs them at
 * once when the connected flag is set, or otherwise starts a new connection and runs them once
 * setup reports OK. Purchases from onPurchasesUpdated, or reloaded by queryPurchases and
 * queryPurchaseHistory through handlePurchasesResult, go to handlePurchase. It acknowledges
 * subscriptions or consumes other items, records them as granted, notifies the BillingListener and
 * reports revenue.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.appsflyer.AdjustAnalytics;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsEvent;
import decoder.StringDecoder;
import utils.LogUtil;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {
	/**
	 * Value held in billingResponseCode until the first setup callback arrives; it differs from
	 * OK, so isBillingReady stays false until then.
	 */
	public static final int RESULT_NOT_SET = -1;

	/**
	 * SkuDetails cached by SKU id and filled only by querySkuDetails responses; every access in
	 * this class locks on the map itself.
	 */
	private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
	/**
	 * BillingClient is an instance of Play platform Billing library. To be used for all the billing
	 * operations from the client.
	 */
	private BillingClient billingClient;
	/**
	 * Hosts the billing flow and the cancellation toast; getContext returns it.
	 */
	private final Activity mActivity;
	private final BillingListener listener;

	/**
	 * Set true when setup returns OK and false on disconnect; runWhenConnected reads it to decide
	 * whether to reconnect first.
	 */
	private boolean connected;
	/**
	 * Tokens already passed to consume(), created lazily on the first call and never removed, so
	 * consume() sends each token at most once per manager.
	 */
	private Set<String> consumingTokens;

	private static final String DEFAULT_STRING = StringDecoder.decode(new byte[]{}, "");

	private static String TAG = StringDecoder.decode(new byte[]{}, "");

	public interface ResponseCallback {

		void onResult(int responseCode);
	}

	/**
	 * Purchases confirmed by an acknowledge or consume callback; isPurchased scans it, and
	 * handlePurchasesResult clears it before replaying a fresh list.
	 */
	private final Set<Purchase> grantedPurchases = new HashSet<>();

	/**
	 * Last code from onBillingSetupFinished; a disconnect does not reset it, so isBillingReady
	 * reflects the last setup, not the live connection.
	 */
	private int billingResponseCode = RESULT_NOT_SET;

	/**
	 * SKU ids passed to querySkuDetails, split by its type argument; subsSkus lets isSubscription
	 * classify a SKU before its details are cached.
	 */
	private Set<String> inAppSkus = new ArraySet<>();
	private Set<String> subsSkus = new ArraySet<>();

	public boolean isBillingReady() {
		return billingResponseCode == BillingClient.BillingResponseCode.OK;
	}

	/**
	 * Creates the billing client and starts connecting to Google Play.
	 */
	public BillingManager(Activity activity, BillingListener billingListener) {
		LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

		this.mActivity = activity;
		this.listener = billingListener;

		/**
		 * Setup a new BillingClient and store the ref
		 * Listen to changes that happen to purchases updated during lifecycle of the app.
		 * enablePendingPurchases allows paying with Play balance and handling purchases that are
		 * pending.
		 */
		billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();

		/**
		 * Start the billing client connection initially
		 */
		LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
		// The runnable runs only after setup reports OK, so onConnected is not called if the first
		// connection fails; later operations retry through runWhenConnected.
		startConnection(new Runnable() {
			@Override
			public void run() {
				listener.onConnected();
				LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
			}
		});
	}

	//Returns the formatted price if SkuDetails are ready. Otherwise returns "".
	public String getPrice(String sku) {
		// Returns "" both for a SKU never queried and for null cached details, so callers cannot
		// tell these cases apart.
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				SkuDetails skuDetails = skuDetailsMap.get(sku);
				if (skuDetails != null)
					return skuDetails.getPrice();
			}
		}
		return "";
	}

	public String getOriginalPrice(String sku) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				SkuDetails skuDetails = skuDetailsMap.get(sku);
				if (skuDetails != null)
					return skuDetails.getOriginalPrice();
			}
		}
		return "";
	}

	/**
	 * Null until querySkuDetails has loaded this SKU.
	 */
	@Nullable
	public SkuDetails getSkuDetails(String sku) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				return skuDetailsMap.get(sku);
			}
		}
		return null;
	}

	/**
	 * Returns 0 for unknown SKUs; the amount is in micros, e.g. 1990000 for a price of 1.99.
	 */
	public long getPriceAmountMicros(String sku) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				SkuDetails skuDetails = skuDetailsMap.get(sku);
				if (skuDetails != null)
					return skuDetails.getPriceAmountMicros();
			}
		}
		return 0;
	}

	public String getPriceCurrencyCode(String sku) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				SkuDetails skuDetails = skuDetailsMap.get(sku);
				if (skuDetails != null)
					return skuDetails.getPriceCurrencyCode();
			}
		}
		return "";
	}

	/**
	 * Handler to billing updates
	 */
	@Override
	public void onPurchasesUpdated(BillingResult responseCode, @Nullable List<Purchase> purchases) {
		// The listener hears the raw code first, on every update, including cancellations and
		// errors.
		int code = responseCode.getResponseCode();
		listener.onPurchaseResponse(code);
		// An OK result with a null list handles nothing.
		if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				handlePurchase(purchase);
			}
		} else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
			LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, ""));
			// A cancellation shows a short toast on the activity.
			Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
		} else {
			LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + responseCode.getDebugMessage());
		}
	}

	/**
	 * Passes empty account and profile ids to canPurchase, which starts the purchase flow rather
	 * than only checking; returns false when details are not cached or the launch fails.
	 */
	public boolean isPurchasable(String sku) {
		return canPurchase(sku, "", "");
	}

	/**
	 * Returns false without contacting Play when the SKU has no cached details; otherwise it
	 * launches billing while holding the cache lock.
	 */
	public boolean canPurchase(String sku, String accountId, String profileId) {
		synchronized (skuDetailsMap) {
			if (!skuDetailsMap.containsKey(sku)) {
				return false;
			}
			SkuDetails details = skuDetailsMap.get(sku);
			return launchPurchase(details, accountId, profileId);
		}
	}

	public boolean launchPurchase(SkuDetails details) {
		return launchPurchase(details, "", "");
	}

	/**
	 * Start a purchase flow
	 */
	public boolean launchPurchase(SkuDetails details, String accountId, String profileId) {
		// Requires the last setup to have returned OK; unlike runWhenConnected operations, this
		// path makes no reconnect attempt.
		if (!isBillingReady()) {
			return false;
		}

		Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + accountId + StringDecoder.decode(new byte[]{}, "") + profileId);
		BillingFlowParams flowParams;
		// Both ids must be non-empty to be attached; if only one is given, neither is sent.
		if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(profileId)) {
			flowParams = BillingFlowParams.newBuilder()
					.setSkuDetails(details)
					.setObfuscatedAccountId(accountId)
					.setObfuscatedProfileId(profileId)
					.build();
		} else {
			flowParams = BillingFlowParams.newBuilder()
					.setSkuDetails(details)
					.build();
		}
		// OK means the Play purchase screen was launched, not that a purchase completed; the
		// outcome arrives later in onPurchasesUpdated.
		int responseCode = billingClient.launchBillingFlow(mActivity, flowParams).getResponseCode();
		return responseCode == BillingClient.BillingResponseCode.OK;
	}

	public Context getContext() {
		return mActivity;
	}

	/**
	 * Clean up billing manager
	 */
	public void destroy() {
		LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, ""));
		// Only a ready client is ended and cleared; otherwise the field keeps its client.
		if (billingClient != null && billingClient.isReady()) {
			billingClient.endConnection();
			billingClient = null;
		}
	}

	public void querySkuDetails(@BillingClient.SkuType String type, List<String> skuList, SkuDetailsResponseListener listener) {
		// SKUs are recorded by type before the query, so isSubscription can classify them while
		// the query is pending or after it fails.
		if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
			inAppSkus.addAll(skuList);
		} else {
			subsSkus.addAll(skuList);
		}
		runWhenConnected(new Runnable() {
			@Override
			public void run() {
				SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
				params.setSkusList(skuList).setType(type);
				// Inside runWhenConnected this runs either at once or within the setup callback of
				// a fresh connection.
				billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> detailsList) {
						// Only OK responses update the cache, but the caller's listener hears
						// every response, including failures whose list may be null.
						if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && detailsList != null) {
							synchronized (skuDetailsMap) {
								for (SkuDetails details : detailsList) {
									LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + details);
									skuDetailsMap.put(details.getSku(), details);
								}
							}
						}

						listener.onSkuDetailsResponse(billingResult, detailsList);
					}
				});
			}
		});
	}

	public void consume(String purchaseToken, String type) {
		// A repeated token returns here, so no second consume request or onConsumed callback is
		// made for it.
		if (consumingTokens == null) {
			consumingTokens = new HashSet<>();
		} else if (consumingTokens.contains(purchaseToken)) {
			LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		consumingTokens.add(purchaseToken);

		final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
				// Reports every consume result, success or not, with the token Play returns.
				listener.onConsumed(purchaseToken, billingResult.getResponseCode());
			}
		};

		runWhenConnected(new Runnable() {
			@Override
			public void run() {
				ConsumeParams params = ConsumeParams.newBuilder()
						.setPurchaseToken(purchaseToken).build();
				billingClient.consumeAsync(params, consumeListener);
			}
		});
	}

	public int getBillingResponseCode() {
		return billingResponseCode;
	}

	/**
	 * Acknowledges subscriptions and consumes other purchases
	 */
	private void handlePurchase(Purchase purchase) {
		AnalyticsEvent event = new AnalyticsEvent();
		event.type = AppGlobals.purchaseEventType;
		event.sku = purchase.getSku();
		LogUtil.d(TAG, String.format(StringDecoder.decode(new byte[]{}, ""),purchase.isAcknowledged(),purchase.getPurchaseState(),purchase.getOriginalJson()));
		// Pending or unspecified purchases are not acknowledged, consumed or granted here.
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
			return;
		}
		// Subscriptions are acknowledged so they stay owned; other SKUs are consumed, which lets
		// them be bought again.
		if (isSubscription(purchase)) {
			AcknowledgePurchaseParams acknowledgePurchaseParams =
					AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();
			billingClient.acknowledgePurchase(acknowledgePurchaseParams,
					new AcknowledgePurchaseResponseListener() {
						@Override
						public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
							// Granting here follows any acknowledge response, and the revenue
							// report also requires a non-empty order id.
							grantedPurchases.add(purchase);
							listener.onPurchaseGranted(purchase);
							LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
							if (purchase!=null&&!TextUtils.isEmpty(purchase.getOrderId())) {
								reportPurchase(purchase,StringDecoder.decode(new byte[]{}, ""));
							}
						}
					});
		} else {
			ConsumeParams consumeParams =
					ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();

			billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
				@Override
				public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
					// Consumed items are granted and reported only when the consume call returns
					// OK.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						grantedPurchases.add(purchase);
						listener.onPurchaseGranted(purchase);
						LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
						reportPurchase(purchase,StringDecoder.decode(new byte[]{}, ""));
					}
				}
			});
		}
		LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, "") + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
	}

	/**
	 * Checks only the purchase state; the signature and acknowledgement are not examined.
	 */
	public boolean isValidPurchase(Purchase purchase) {
		return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
	}

	/**
	 * Linear scan; true only for purchases granted since the last replay cleared the set.
	 */
	public boolean isPurchased(String sku) {
		for (Purchase purchase : grantedPurchases) {
			if (TextUtils.equals(sku, purchase.getSku())) {
				return true;
			}
		}
		return false;
	}

	public String getSkuType(String sku) {
		SkuDetails details = getSkuDetails(sku);
		return details == null ? "" : details.getType();
	}

	/**
	 * Cached details decide when present; otherwise the SKU counts as a subscription if
	 * querySkuDetails registered it as one or its id starts with a fixed prefix.
	 */
	public boolean isSubscription(Purchase purchase) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(purchase.getSku())) {
				return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(), StringDecoder.decode(new byte[]{}, ""));
			}
		}
		return subsSkus.contains(purchase.getSku()) || purchase.getSku().startsWith(StringDecoder.decode(new byte[]{}, ""));
	}

	public boolean isSubscription(String sku) {
		synchronized (skuDetailsMap) {
			if (skuDetailsMap.containsKey(sku)) {
				return TextUtils.equals(skuDetailsMap.get(sku).getType(), StringDecoder.decode(new byte[]{}, ""));
			}
		}
		return subsSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
	}

	private void handlePurchasesResult(Purchase.PurchasesResult result) {
		// A failed query leaves grantedPurchases untouched, so earlier grants still count.
		if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
		} else {
			LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, ""));
			// Cleared before the replay, so the set reflects only this result; items re-enter only
			// through their acknowledge or consume callbacks, which complete later.
			grantedPurchases.clear();
			BillingResult.Builder builder = BillingResult.newBuilder();
			builder.setResponseCode(BillingClient.BillingResponseCode.OK);
			// Replaying through onPurchasesUpdated also sends an OK to
			// listener.onPurchaseResponse.
			onPurchasesUpdated(builder.build(), result.getPurchasesList());
		}
	}

	public boolean isFeatureSupported() {
		BillingResult billingResult = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, "") + billingResult.getResponseCode());
		}
		return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
	}

	public void queryPurchases() {
		runWhenConnected(new Runnable() {
			@Override
			public void run() {
				long st = System.currentTimeMillis();
				// queryPurchases is synchronous and runs on the caller's thread, or inside the
				// setup callback when a reconnect was needed.
				Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));

				LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"")+ (System.currentTimeMillis() - st) + StringDecoder.decode(new byte[]{}, ""));
				// The second query runs only when the feature check passes; its purchases are
				// merged into the first list when it returns OK.
				if (isFeatureSupported()) {
					Purchase.PurchasesResult subsResult = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
					LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"")+ (System.currentTimeMillis() - st) + StringDecoder.decode(new byte[]{}, ""));
					LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"")+ subsResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "")+ subsResult.getPurchasesList().size());
					if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						// Mutates the first result's list in place; handlePurchasesResult checks
						// only the first result's code, so a failed first query discards the
						// merged purchases too.
						purchasesResult.getPurchasesList().addAll(subsResult.getPurchasesList());
					}
					else {
						LogUtil.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},""));
					}
				} else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					LogUtil.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},""));
				}
				else {
					LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"") + purchasesResult.getResponseCode());
				}
				handlePurchasesResult(purchasesResult);
			}
		});
	}

	//查询google订单历史数据
	public void queryPurchaseHistory(final @BillingClient.SkuType String type) {
		runWhenConnected(new Runnable() {
			@Override
			public void run() {
				// When the type matches the checked constant and the feature is unsupported,
				// nothing is queried and no callback follows.
				if (type.equals(StringDecoder.decode(new byte[]{}, "")) && !isFeatureSupported()) {
					return;
				}
				billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
					@Override
					public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
						try {
							if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
								List<Purchase> purchases = new ArrayList<>();
								for (PurchaseHistoryRecord purchaseHistoryRecord : list) {
									// History records are rebuilt as Purchase objects from their
									// JSON and signature, so they pass through handlePurchase like
									// live purchases; a parse exception is caught below and
									// printed.
									purchases.add(new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature()));
								}
								Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
								LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"") + billingResult + StringDecoder.decode(new byte[]{}, "") + purchasesResult.getPurchasesList());
								// Replaying history clears grantedPurchases first, then re-grants
								// each record that is in the purchased state.
								handlePurchasesResult(purchasesResult);
							} else {
								Log.d(StringDecoder.decode(new byte[]{}, ""), String.format(StringDecoder.decode(new byte[]{}, ""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	public void startConnection(final Runnable executeOnSuccess) {

		//建立链接
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				int responseCode = billingResult.getResponseCode();
				LogUtil.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{},"") + responseCode);
				// We don't try to connect Billing client again since we retry before
				// every billing operation (if needed)
				billingResponseCode = responseCode;
				// If Billing client was successfully setup, proceed ahead
				if (responseCode == BillingClient.BillingResponseCode.OK) {
					connected = true;
					// executeOnSuccess may be null; when given, it runs inside the setup callback.
					if (executeOnSuccess != null) {
						executeOnSuccess.run();
					}
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				// Only the flag is cleared; the next runWhenConnected call starts a new
				// connection.
				connected = false;
			}
		});
	}

	/**
	 * There is no queue. Each call made while disconnected opens its own startConnection, and its
	 * runnable runs only if that setup returns OK; otherwise the runnable is dropped without
	 * notice.
	 */
	private void runWhenConnected(final Runnable runnable) {
		if (connected) {
			runnable.run();
		} else {
			startConnection(runnable);
		}
	}

	private void reportPurchase(Purchase purchase,String type) {
		if(purchase==null){
			return;
		}
		// Revenue is reported only for SKUs whose details are cached.
		SkuDetails skuDetails = getSkuDetails(purchase.getSku());
		if(skuDetails==null){
			return;
		}
		String dataType=StringDecoder.decode(new byte[]{}, "");
		// The purchase type passed by handlePurchase selects the event name sent with the report.
		if(TextUtils.equals(type,StringDecoder.decode(new byte[]{}, ""))){
			dataType=StringDecoder.decode(new byte[]{}, "");
		}
		// Converts micros to currency units, e.g. 4990000 / 1000000.0 = 4.99.
		double price = skuDetails.getPriceAmountMicros()/(1000.0d*1000.0d);
		String currency = skuDetails.getPriceCurrencyCode();
		String orderId = purchase.getOrderId();
		// A tracker failure is caught so it does not stop the second report below.
		try {
			AdjustAnalytics.trackEvent(dataType,price,currency,orderId);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		try {
			// The second report resolves a static method by class and method name, taking a
			// Context and two Strings. Any lookup or invoke failure is printed and ignored. The
			// last argument joins the display price, currency and micros.
			Class<?> local = Class.forName(StringDecoder.decode(new byte[]{}, ""));
			Method method = local.getMethod(StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class);
			method.invoke(null,AppGlobals.context.getApplicationContext(),dataType,skuDetails.getPrice()+StringDecoder.decode(new byte[]{}, "")+currency+StringDecoder.decode(new byte[]{}, "")+String.valueOf(skuDetails.getPriceAmountMicros()));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Callbacks the owner implements. onConnected comes only from the constructor's first
	 * successful setup, onPurchaseGranted after an acknowledge or a successful consume, and
	 * onConsumed only for consume() calls.
	 */
	public interface BillingListener {
		void onPurchaseResponse(int responseCode);
		void onPurchaseGranted(Purchase purchase);
		void onConnected();
		void onConsumed(String purchaseToken, int responseCode);
	}

}
