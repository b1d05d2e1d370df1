/*
 * Wraps the app's single AppLovin MAX interstitial. init creates the wrapper, routes each MAX
 * callback to the AdUnitListener tagged with currentPlacement, and starts the first load. A failed
 * load or display schedules a delayed reload on AppContextHolder's handler with growing waits,
 * while a successful load, display or close resets the count. Closing an ad reloads at once and
 * stamps the time that getLastDisplayTime returns.
 */
package garteVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import melmeLin.TextDecoder;

import java.util.Date;

import com.appsflyer.AppContextHolder;

public class InterstitialManager {
    private static String TAG = TextDecoder.decode(new byte[]{}, "");
    private static final InterstitialManager INSTANCE = new InterstitialManager();
    private draviTix.InterstitialAdWrapper interstitialAd;
    /**
     * Epoch milliseconds of the last display or close; 0 until an interstitial has been shown.
     */
    private long lastDisplayTime = 0;
    private AdUnitListener listener = null;
    private String adUnitId = MaxAdUnitIds.MAX_INTERSTITIAL_UNIT_ID;
    /**
     * Number of failures since the last success; used as the backoff exponent in scheduleRetry.
     */
    private int retryAttempt = 0;
    /**
     * Public and static: the placement of the last show request, reported with every later
     * callback, loads that follow it included, and empty before any show.
     */
    public static String currentPlacement = "";

    private InterstitialManager() {
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * One runnable reused for every delayed retry; it reloads only if init has created the
     * wrapper.
     */
    private final Runnable loadRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) interstitialAd.loadAd();
        }
    };

    public InterstitialManager init(Activity activity) {
        // An empty unit id aborts init, leaving interstitialAd null, so hasInterstitialAd returns
        // false and show does nothing.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return this;
        }

        // A unit id equal to this decoded string is rejected the same way.
        if (TextUtils.equals(adUnitId, TextDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return this;
        }

        interstitialAd = new draviTix.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded(currentPlacement);
                resetRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdShown(currentPlacement);
                updateLastDisplayTime();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Backoff is reset and the next ad starts loading before the listener hears of the
                // close, then the close time is stamped.
                resetRetry();
                if (interstitialAd != null) interstitialAd.loadAd();
                if (listener != null) listener.onAdClosed(currentPlacement);
                updateLastDisplayTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) listener.onAdLoadFailed(currentPlacement);
                scheduleRetry();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(TextDecoder.decode(new byte[]{}, ""),
                        TextDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // Display failures schedule a reload but, unlike load failures, are not reported
                // to the listener.
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();

        return this;
    }

    /**
     * The placement id plays no part in the check; readiness comes from the wrapper alone.
     */
    public boolean hasInterstitialAd(String placementId) {
        if (interstitialAd == null) return false;
        if (interstitialAd.isReady()) {
            return true;
        } else {
            return false;
        }
    }

    public void showInterstitialAd(String placementId) {
        if (!hasInterstitialAd(placementId)) return;
        // Set before showAd so the display, click and close callbacks carry this placement.
        currentPlacement = placementId;
        interstitialAd.showAd(placementId);
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void updateLastDisplayTime() {
        lastDisplayTime = new Date().getTime();
    }

    public InterstitialManager setListener(AdUnitListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Exponential backoff in seconds, exponent capped at 9
    private void scheduleRetry() {
        // Waits run 1 s, 2 s, 4 s for attempts 0, 1, 2; from the tenth failure on the exponent
        // stays at 9, giving 512 s each time.
        if (retryAttempt > 9) retryAttempt = 9;
        // The cast applies to the Math.pow result before multiplying; the largest value, 512 *
        // 1000, fits in an int.
        int delayMillis = (int) Math.pow(2.0, retryAttempt) * 1000;
        AppContextHolder.getHandler().postDelayed(loadRetryRunnable, delayMillis);
        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }
}
