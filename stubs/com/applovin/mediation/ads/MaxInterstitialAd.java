// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, 0.01);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
