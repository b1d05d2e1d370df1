/*
 * Wraps an AppLovin MAX interstitial ad so a caller can attach its own listeners while display,
 * hide, click and revenue events are also sent to AdTracker.report. The constructor installs fixed
 * inner listeners on the SDK object once. Those listeners read the listener and revenueListener
 * fields at each callback, so the setters may be called before or after loading. Loaded,
 * load-failed and display-failed events are only forwarded, not reported. Load, readiness and show
 * calls pass straight through to the SDK object.
 */
package draviTix;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import melmeLin.TextDecoder;

/**
 * Wrapper untuk MaxInterstitialAd dengan listener delegation dan pelaporan event ke melriRix_2
 */
public class InterstitialAdWrapper {
    /**
     * Set once in the constructor and never replaced, so every method acts on the same SDK ad.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Stays null until setListener is called; each callback skips forwarding while it is null.
     */
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        
        // Set internal listener yang meneruskan event ke listener luar
        interstitialAd.setListener(new MaxAdListener() {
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
                // The outside listener runs before the report, so an exception thrown by it stops
                // the report for that event.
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
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // The report is sent even when no outside revenue listener has been set.
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    /**
     * Neither loading nor showing checks state here; callers are expected to check isReady before
     * showAd.
     */
    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * The placement string is passed to the SDK unchanged.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }
}
