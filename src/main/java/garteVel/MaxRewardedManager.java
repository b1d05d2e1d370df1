/*
 * Wraps the app's single AppLovin MAX rewarded ad. init obtains the wrapper, forwards its
 * callbacks, the reward included, to the AdUnitListener tagged with currentPlacement, and starts
 * the first load. Load and display failures schedule delayed reloads with growing waits, reset by
 * any load, display or close. displayedTime, set on display and cleared on close, lets
 * hasRewardedVideo start a new load when a display over 45 seconds old never reported its close.
 */
package garteVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import melmeLin.TextDecoder;

import com.appsflyer.AppContextHolder;

public class MaxRewardedManager {
    private static String TAG = TextDecoder.decode(new byte[]{}, "");
    private static final MaxRewardedManager INSTANCE = new MaxRewardedManager();
    private draviTix.RewardedAdWrapper rewardedAd;
    private AdUnitListener listener;
    private String adUnitId;
    private int retryAttempt;
    /**
     * Epoch milliseconds of the current display; 0 when no ad is on screen.
     */
    private long displayedTime;
    /**
     * Public and static: the placement of the last show request, carried by every later callback
     * and empty before any show.
     */
    public static String currentPlacement = "";

    private MaxRewardedManager() {
        // setAdUnitId replaces this default only if called before init.
        adUnitId = MaxAdUnitIds.MAX_REWARD_UNIT_ID;
        retryAttempt = 0;
        displayedTime = 0;
        listener = null;
    }

    public static MaxRewardedManager getInstance() {
        return INSTANCE;
    }

    private final Runnable loadRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) rewardedAd.loadAd();
        }
    };

    public MaxRewardedManager init(Activity activity) {
        // An empty unit id aborts init and leaves rewardedAd null, so hasRewardedVideo returns
        // false and show does nothing.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // A unit id equal to this decoded string is rejected in the same way.
        if (TextUtils.equals(adUnitId, TextDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return this;
        }

        rewardedAd = draviTix.RewardedAdWrapper.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            // Video start and completion are not forwarded; the listener learns of the reward
            // through onUserRewarded.
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // The reward is reported with the placement set by the last showRewardedVideo
                // call.
                if (listener != null) listener.onAdRewarded(currentPlacement);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(currentPlacement);
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) listener.onAdLoadFailed(currentPlacement);
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Stamped before the listener is told, so hasRewardedVideo can later judge how
                // long the ad has been up.
                displayedTime = System.currentTimeMillis();
                if (listener != null) listener.onAdShown(currentPlacement);
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Cleared on close so the 45-second check does not fire after a normal close;
                // unlike the interstitial, the reload comes after the listener call.
                displayedTime = 0;
                if (listener != null) listener.onAdClosed(currentPlacement);
                resetRetry();
                if (rewardedAd != null) rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // Display failures schedule a reload without telling the listener and leave
                // displayedTime as it was.
                scheduleRetry();
            }
        });
        rewardedAd.loadAd();

        return this;
    }

    /**
     * The placement id is not used; readiness and the stale-display check decide the answer.
     */
    public boolean hasRewardedVideo(String placementId) {
        if (rewardedAd == null) return false;

        if (rewardedAd.isReady()) {
            return true;
        } else {
            // An ad shown more than 45 seconds ago and never hidden: start a fresh load
            if (displayedTime > 0 && System.currentTimeMillis() - displayedTime > 45 * 1000L) {
                // Example: displayed at t=0 and checked at t=46 s with no ad ready, displayedTime
                // is cleared and one load starts; clearing first means later checks do not load
                // again, and checks before 45 s only return false.
                displayedTime = 0;
                rewardedAd.loadAd();
            }
            return false;
        }
    }

    public void showRewardedVideo(String placementId) {
        if (!hasRewardedVideo(placementId)) return;
        // Set before showAd so the display, reward, click and close callbacks carry this
        // placement.
        currentPlacement = placementId;
        rewardedAd.showAd(placementId);
    }

    public MaxRewardedManager setListener(AdUnitListener listener) {
        this.listener = listener;
        return this;
    }

    public MaxRewardedManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Exponential backoff in seconds, exponent capped at 9
    private void scheduleRetry() {
        // Failures 1, 2, 3 wait 1 s, 2 s, 4 s; from the tenth consecutive failure the exponent
        // stays 9 and every wait is 512 s.
        if (retryAttempt > 9) retryAttempt = 9;
        int delayMillis = (int) Math.pow(2.0, retryAttempt) * 1000;
        // Posted on AppContextHolder's handler; the runnable reloads only if rewardedAd exists.
        AppContextHolder.getHandler().postDelayed(loadRetryRunnable, delayMillis);
        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }
}
