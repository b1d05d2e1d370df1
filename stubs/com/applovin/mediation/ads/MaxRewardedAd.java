// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
// One instance per ad unit; a rewarded ad closed after it was shown has been watched to its end and rewards the user.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, 0.02);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onShown(MaxAd ad) {
        if (listener != null) ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
    }

    @Override
    void onClosed(MaxAd ad) {
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        if (l == null) return;
        l.onRewardedVideoCompleted(ad);
        l.onUserRewarded(ad, new MaxReward() {
        });
    }
}
