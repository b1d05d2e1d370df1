/*
 * A single shared proxy passes every tracking call on to a delegate that can be swapped. For the
 * send methods and the two setters, it also keeps a copy of the value in one PendingData object.
 * The constructor sets up LoggingTrackerDelegate until setDelegate installs another one. A send
 * that the delegate rejects (returns false) has its value saved, and flushPending later sends
 * every saved value again through the same method once SdkState reports that setup is done. Calls
 * and the flush all share the one delegate and the one pending object, and neither has any
 * locking.
 */
package tracker;

import BelnoTia.TrackerApi;
import android.text.TextUtils;
import android.util.Log;
import lanraLin.SdkState;

import com.appsflyer.Entitlement;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import java.util.List;

public class TrackerProxy  implements tracker.TrackerDelegate{

    /**
     * Created eagerly when the class loads, so the logging delegate exists before any caller
     * reaches getInstance.
     */
    private static TrackerProxy INSTANCE = new TrackerProxy();
    private final String TAG = decoder.StringDecoder.decode(new byte[]{}, "");
    // Values the delegate did not accept yet; replayed by flushPending()
    static public class PendingData {
        /**
         * Each field keeps only the latest value, so a second failed send of the same kind
         * overwrites the first, and a later successful send does not clear a value saved earlier.
         */
        boolean flag;
        String key;
        List<SkuInfo> installData = null;
        List<OrderEntry> dataList = null;
        List<SkuInfo> launchData = null;
        List<Entitlement> revenueData = null;
        String userId = null;
        String deepLink = null;
        String referrer = null;
        String customerId = null;
        String appId = null;
        String link = null;
    }
    private final PendingData pending = new PendingData();
    /**
     * Must not be null, because every forwarding method calls it without a check.
     */
    private tracker.TrackerDelegate delegate = null;

    private TrackerProxy() {
        delegate = new LoggingTrackerDelegate();
    }

    public static TrackerProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Takes effect for the next forwarded call; values already saved in pending stay there until
     * flushPending resends them.
     */
    public void setDelegate(tracker.TrackerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logStart() {
        delegate.logStart();
    }

    @Override
    public void logError(String s) {
        delegate.logError(s);
    }

    @Override
    public boolean onStatusSwitch(boolean b) {
        // The value is recorded before forwarding, so it is saved even when the delegate returns
        // false.
        pending.flag = b;
        return delegate.onStatusSwitch(b);
    }

    @Override
    public boolean onUserId(String s) {
        pending.key = s;
        return delegate.onUserId(s);
    }

    @Override
    public void onEventOne(String s) { delegate.onEventOne(s); }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        delegate.onRewardedVideoAdClosed(s);
    }

    @Override
    public void onEventTwo(String s) {
        delegate.onEventTwo(s);
    }

    @Override
    public void onEventThree(String s) {
        delegate.onEventThree(s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        delegate.onInterstitialAdClicked(s);
    }

    @Override
    public void onEventFour(String s) {
        delegate.onEventFour(s);
    }

    @Override
    public void onEventFive(String s) {
        delegate.onEventFive(s);
    }

    @Override
    public void onEventSix(String s) {
        delegate.onEventSix(s);
    }

    @Override
    public void onEventSeven(String s) {
        delegate.onEventSeven(s);
    }

    @Override
    public void onEventEight(String s) {
        delegate.onEventEight(s);
    }

    @Override
    public boolean sendInstallData(List<SkuInfo> list) {
        // This is the pattern for every send method: forward the value, and only on false save it
        // and pass the false back to the caller.
        if( !delegate.sendInstallData(list) ) {
            pending.installData = list;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendDataList(List<OrderEntry> list) {
        if( !delegate.sendDataList(list) ) {
            pending.dataList = list;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendLaunchData(List<SkuInfo> list) {
        if( !delegate.sendLaunchData(list) ) {
            pending.launchData = list;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendRevenueData(List<Entitlement> list) {
        if( !delegate.sendRevenueData(list) ) {
            pending.revenueData = list;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendUserId(String s) {
        if( !delegate.sendUserId(s) ) {
            pending.userId = s;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendDeepLink(String s) {
        if( !delegate.sendDeepLink(s) ) {
            // A rejected deep link is saved in the link field, and flushPending resends that field
            // through sendDeepLink, so the two must be changed together.
            pending.link = s;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendReferrer(String s) {
        if( !delegate.sendReferrer(s) ) {
            // A rejected referrer goes into the deepLink field, which flushPending resends through
            // sendReferrer.
            pending.deepLink = s;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendCustomerId(String s) {
        if( !delegate.sendCustomerId(s) ) {
            // A rejected customer id goes into the referrer field, which flushPending resends
            // through sendCustomerId.
            pending.referrer = s;
            return false;
        }
        return true;
    }

    @Override
    public boolean sendAppId(String s) {
        if( !delegate.sendAppId(s) ) {
            // A rejected app id goes into the customerId field, which flushPending resends through
            // sendAppId.
            pending.customerId = s;
            return false;
        }
        return true;
    }

    @Override
    public boolean checkValue(String s) {
        if( !delegate.checkValue(s) ) {
            // A rejected checked value goes into the appId field, which flushPending resends
            // through checkValue.
            pending.appId = s;
            return false;
        }
        return true;
    }

    // Re-sends the stored values through the delegate once tracking is enabled
    public void flushPending() {
        // Nothing is resent until setup is reported done; otherwise only an error is logged, and
        // the saved values wait for a later call.
        if( SdkState.getInstance().initialized ) {
            Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
            // The config is fetched before the flag and key are read below, so those reads come
            // after this call.
            solneNo.BillingManager.getInstance().fetchConfig();
            this.getInstance().logStart();
            // The flag comes from BillingManager, not from pending.flag, so a value saved by an
            // earlier onStatusSwitch is not what gets sent here.
            boolean flag = solneNo.BillingManager.getInstance().getFlag();
            TrackerApi.logTextEvent(decoder.StringDecoder.decode(new byte[]{}, ""), flag?decoder.StringDecoder.decode(new byte[]{}, ""):decoder.StringDecoder.decode(new byte[]{}, ""), true);
            this.onStatusSwitch(flag);
            // An empty or null key is skipped, so onUserId is only called with a real value.
            if(!TextUtils.isEmpty(solneNo.BillingManager.getInstance().getPublicKey())) {
                this.onUserId(solneNo.BillingManager.getInstance().getPublicKey());
            }
            // Each saved value goes back through the proxy's own method, so one that fails again
            // is saved again. The fields are not reset, so a value that succeeds is still resent
            // on the next flush.
            if (pending.installData != null)
                this.sendInstallData(pending.installData);
            if (pending.dataList != null) {
                Log.v(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
                this.sendDataList(pending.dataList);
            }
            if (pending.launchData != null)
                this.sendLaunchData(pending.launchData);
            if (pending.revenueData != null)
                this.sendRevenueData(pending.revenueData);
            if (pending.userId != null)
                this.sendUserId(pending.userId);
            if (pending.link != null)
                this.sendDeepLink(pending.link);
            if (pending.deepLink != null)
                this.sendReferrer(pending.deepLink);
            if (pending.referrer != null)
                this.sendCustomerId(pending.referrer);
            if (pending.customerId != null)
                this.sendAppId(pending.customerId);
            if (pending.appId != null)
                this.checkValue(pending.appId);
        } else {
            // Goes through the delegate's logError; the logging delegate writes its fixed message
            // and does not log the passed text.
            this.getInstance().logError(decoder.StringDecoder.decode(new byte[]{}, ""));
        }
    }

}
