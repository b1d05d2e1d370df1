// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
// The part the interstitial and rewarded stand-ins share (not a MAX class). loadAd fills on the main looper once the SDK
// is initialized and the device online, else fails; showAd of a ready ad puts it on screen (displayed, revenue paid) until the user closes it
// with closeAd() (hidden); an ad that is not ready fails to display.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class FullscreenAd {
    private static FullscreenAd onScreen;

    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final double revenue;
    private MaxAd loaded;
    private MaxAd shown;
    private boolean loading;

    FullscreenAd(String adUnitId, Activity activity, double revenue) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.revenue = revenue;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        if (loading || loaded != null) return;
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                String failure = StandInAd.loadFailure(activity);
                if (failure != null) {
                    if (listener != null) listener.onAdLoadFailed(adUnitId, StandInAd.error(failure));
                    return;
                }
                loaded = new StandInAd(adUnitId, revenue);
                if (listener != null) listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        final MaxAd ad = loaded;
        loaded = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null || onScreen != null) {
                    if (listener != null) listener.onAdDisplayFailed(ad, StandInAd.error("ad not ready"));
                    return;
                }
                shown = ad;
                onScreen = FullscreenAd.this;
                if (listener != null) listener.onAdDisplayed(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                onShown(ad);
            }
        });
    }

    void onShown(MaxAd ad) {
    }

    void onClosed(MaxAd ad) {
    }

    // The user closes the full-screen ad on screen; false when none is.
    public static boolean closeAd() {
        FullscreenAd ad = onScreen;
        if (ad == null) return false;
        onScreen = null;
        MaxAd shown = ad.shown;
        ad.shown = null;
        ad.onClosed(shown);
        if (ad.listener != null) ad.listener.onAdHidden(shown);
        return true;
    }

    // The user taps the full-screen ad on screen.
    public static void clickAd() {
        FullscreenAd ad = onScreen;
        if (ad != null && ad.listener != null) ad.listener.onAdClicked(ad.shown);
    }
}
