package garteVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class TallaNix_2 {
    private static String TAG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    private static final TallaNix_2 INSTANCE = new TallaNix_2();
    private draviTix.InterstitialAdWrapper interstitialAd;
    private long lastDisplayTime = 0;
    private melmeLin_2 listener = null;
    private String adUnitId = OwrxBRV_hunter_2.MAX_INTERSTITIAL_UNIT_ID;
    private int retryAttempt = 0;
    public static String currentPlacement = "";

    private TallaNix_2() {
    }

    public static TallaNix_2 getInstance() {
        return INSTANCE;
    }

    private final Runnable loadRetryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) interstitialAd.loadAd();
        }
    };

    public TallaNix_2 init(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            Log.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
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
                if (listener != null) listener.nf6l3ed_hunter(currentPlacement);
                updateLastDisplayTime();
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                resetRetry();
                if (interstitialAd != null) interstitialAd.loadAd();
                if (listener != null) listener.BelteRix(currentPlacement);
                updateLastDisplayTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""),
                        melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) listener.TallaNix(currentPlacement);
                scheduleRetry();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""),
                        melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + error.getAdLoadFailureInfo());
                scheduleRetry();
            }
        });
        interstitialAd.loadAd();

        return this;
    }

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
        currentPlacement = placementId;
        interstitialAd.showAd(placementId);
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void updateLastDisplayTime() {
        lastDisplayTime = new Date().getTime();
    }

    public TallaNix_2 setListener(melmeLin_2 listener) {
        this.listener = listener;
        return this;
    }

    public TallaNix_2 setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Exponential backoff in seconds, exponent capped at 9
    private void scheduleRetry() {
        if (retryAttempt > 9) retryAttempt = 9;
        int delayMillis = (int) Math.pow(2.0, retryAttempt) * 1000;
        brisaRix.melmeLin_2.getHandler().postDelayed(loadRetryRunnable, delayMillis);
        retryAttempt++;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }
}
