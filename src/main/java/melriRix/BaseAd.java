/*
 * Keeps show counts and limits for one ad unit and leaves loading and showing to subclasses. The
 * session count lives only in memory. The daily count is read from preferences when the object is
 * built and written back on each change, under a key made of a static prefix and the unit id. A
 * subclass reports each completed show through addShowCount. canShowAd combines readiness with
 * both limits, and onNewDay clears both counts.
 */
package melriRix;

import android.content.Context;
import android.util.Log;
import melmeLin.TextDecoder;

import priteVio.AppHelper;

public abstract class BaseAd {

    private static String keyPrefix = "";

    static {
        keyPrefix = TextDecoder.decode(new byte[]{}, "");
    }

    /**
     * getListener and getAdListener both return this same field.
     */
    private RewardedAdListener listener;
    private final String TAG = TextDecoder.decode(new byte[]{}, "");

    private Context context;

    private String unitId = "";
    private String network = "";
    /**
     * Holds the placement passed to onBeforeShow; getPlacement returns it.
     */
    private String extra = "";

    /**
     * Any limit of zero or less, like this default of -1, disables that check.
     */
    private int sessionLimit = -1;
    /**
     * Not persisted, so each new instance starts the session at zero.
     */
    private int sessionShowCount = 0;

    private int dailyLimit = -1;
    private int dailyShowCount = 0;

    public BaseAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        // unitId must be set before this line, because buildKey builds the preference key from it;
        // instances that share a unit id share one stored count.
        this.dailyShowCount = AppHelper.getByKey(context, buildKey(), 0);
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPlacement() {
        return extra;
    }

    public RewardedAdListener getAdListener() {
        return listener;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    // Preference key under which the daily show count of this unit is stored
    private String buildKey() {
        return keyPrefix + unitId;
    }

    /**
     * Only the daily count is stored; the session count is never written.
     */
    private void saveCounts() {
        AppHelper.putAndCommitKey(context, buildKey(), dailyShowCount);
    }

    public abstract boolean isVideoReady();

    public abstract void showVideoAd(String placement);

    public boolean isLimited() {
        // Example: with sessionLimit 3, a sessionShowCount of 3 means limited, while 2 does not.
        boolean sessionLimitReached = sessionLimit > 0 && sessionShowCount >= sessionLimit;
        boolean dailyLimitReached = this.dailyLimit > 0 && dailyShowCount >= this.dailyLimit;

        boolean result = sessionLimitReached || dailyLimitReached;

        Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + unitId +
                TextDecoder.decode(new byte[]{}, "") + result +
                TextDecoder.decode(new byte[]{}, "") + sessionShowCount + TextDecoder.decode(new byte[]{}, "") + sessionLimit +
                TextDecoder.decode(new byte[]{}, "") + dailyShowCount + TextDecoder.decode(new byte[]{}, "") + this.dailyLimit);

        return result;
    }

    // True when one more show would reach either limit
    public boolean isOneShowFromLimit() {
        // Example: with a daily limit of 3 and 2 shows so far, one more show reaches it, so this
        // returns true.
        boolean sessionLimitReached = sessionLimit > 0 && sessionShowCount >= sessionLimit - 1;
        boolean dailyLimitReached = this.dailyLimit > 0 && dailyShowCount >= this.dailyLimit - 1;

        boolean result = sessionLimitReached || dailyLimitReached;

        Log.v(TAG, unitId + TextDecoder.decode(new byte[]{}, "") + result);
        return result;
    }

    /**
     * Both counts go to zero and the daily zero is persisted at once, so a restart will not reload
     * yesterday's count.
     */
    public void onNewDay() {
        sessionShowCount = 0;
        dailyShowCount = 0;
        saveCounts();
    }

    public void resetSessionCount() {
        sessionShowCount = 0;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    /**
     * Raises both counts by one and persists the daily count, so isLimited sees the show right
     * away.
     */
    protected void addShowCount() {
        sessionShowCount++;
        dailyShowCount++;
        saveCounts();
    }

    // Remembers the placement the ad is about to be shown for (read back as getPlacement)
    protected void onBeforeShow(String placement) {
        setExtra(placement);
    }

    public boolean canShowAd() {
        // isVideoReady runs first; when it returns false, isLimited and its log line are skipped.
        return isVideoReady() && !isLimited();
    }

}
