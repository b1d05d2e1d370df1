// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
// The banner view: loadAd fills on the main looper once the SDK is initialized and the device online, else fails; a filled banner that is
// in a layout is displayed and pays revenue; a tap on it is a click; while auto refresh is on it loads again every 30 s.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean autoRefresh = true;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad != null && listener != null) listener.onAdClicked(ad);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        handler.removeCallbacks(refresh);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String failure = StandInAd.loadFailure(getContext());
                if (failure != null) {
                    if (listener != null) listener.onAdLoadFailed(adUnitId, StandInAd.error(failure));
                    return;
                }
                ad = new StandInAd(adUnitId, 0.001);
                if (listener != null) listener.onAdLoaded(ad);
                if (getParent() != null) {
                    if (listener != null) listener.onAdDisplayed(ad);
                    if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                }
                if (autoRefresh) handler.postDelayed(refresh, 30000);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, 30000);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }
}
