/*
 * Wraps an AppLovin MAX rewarded ad in the same way as the interstitial wrapper, adding forwarding
 * for video start, video completion and reward events. The user-rewarded event is the only one of
 * the three that is also reported. A static map keeps one wrapper per ad unit ID, and the private
 * constructor forces creation through getInstance. Inner listeners are installed once in the
 * constructor. They read the listener fields at each callback, so the setters can run at any time.
 */
package draviTix;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import melmeLin.TextDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper untuk MaxRewardedAd dengan listener delegation dan satu instance per ad unit
 */
public class RewardedAdWrapper {
    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    // Static instance cache, satu wrapper per ad unit id
    private static final Map<String, RewardedAdWrapper> instances = new HashMap<>();

    /**
     * For example, a first call with unitA builds and stores a wrapper. A later call with unitA
     * and a different Activity returns that same wrapper, still built with the first Activity,
     * because the activity argument is used only when the ID is new.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper instance = instances.get(adUnitId);
        if (instance != null) {
            return instance;
        }
        RewardedAdWrapper wrapper = new RewardedAdWrapper(adUnitId, activity);
        instances.put(adUnitId, wrapper);
        return wrapper;
    }

    /**
     * Private, so getInstance is the only way to create a wrapper, which keeps the one-per-ID
     * rule.
     */
    private RewardedAdWrapper(String adUnitId, Activity activity) {
        // Uses the SDK's own getInstance rather than a constructor, so the SDK object is also
        // obtained per ad unit ID.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        
        // Set internal listener yang meneruskan event ke listener luar
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoStarted(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null) listener.onRewardedVideoCompleted(ad);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Reward events are forwarded first and then reported; video start and completion
                // are only forwarded.
                if (listener != null) listener.onUserRewarded(ad, reward);
                // Laporkan event ke melriRix_2
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdDisplayed(ad);
                // Laporkan event ke melriRix_2
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) listener.onAdHidden(ad);
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(ad);
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) listener.onAdDisplayFailed(ad, error);
            }
        });
        
        // Set revenue listener
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Revenue is reported whether or not an outside revenue listener is set.
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Because a wrapper is shared by every caller using the same ad unit ID, this replaces any
     * listener another caller set for that ID.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    /**
     * Shows without checking readiness; callers are expected to check isReady first.
     */
    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    /**
     * Load results arrive asynchronously through the inner listener's onAdLoaded or
     * onAdLoadFailed.
     */
    public void loadAd() {
        rewardedAd.loadAd();
    }
}
