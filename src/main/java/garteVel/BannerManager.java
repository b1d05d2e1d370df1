/*
 * Manages the app's single AppLovin MAX banner. Callers set the unit id and listener first, then
 * call init, which picks a FrameLayout container, creates the AdViewWrapper, bridges its MAX
 * callbacks to the AdUnitListener with an empty placement and starts a load. showBannerAd and
 * hideBannerAd do nothing until init has built the view.
 */
package garteVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import draviTix.AdViewWrapper;
import melmeLin.TextDecoder;

/**
 * The MAX banner: added to the ad container at the asked gravity when shown, removed when hidden.
 */
public class BannerManager {
    private static String TAG = TextDecoder.decode(new byte[]{}, "");
    private static final BannerManager INSTANCE = new BannerManager();
    private AdViewWrapper adView;
    private FrameLayout container;
    private AdUnitListener listener;
    /**
     * Starts as the MAX banner id; setAdUnitId changes the banner only when called before init.
     */
    private String adUnitId = MaxAdUnitIds.MAX_BANNER_UNIT_ID;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public BannerManager setAdListener(AdUnitListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public BannerManager init(Activity activity, ViewGroup adContainer) {
        // An empty unit id leaves adView null, so later show and hide calls return at once.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return this;
        }
        // Anything other than a FrameLayout, null included, falls back to the activity's content
        // view, keeping container a FrameLayout, the layout type whose params showBannerAd casts
        // to.
        container = adContainer instanceof FrameLayout ? (FrameLayout) adContainer
                : (FrameLayout) activity.findViewById(android.R.id.content);
        adView = new AdViewWrapper(adUnitId, activity);
        // Load, load failure, display and click reach the listener with an empty placement;
        // hidden, display-failed, expanded and collapsed events are not forwarded.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) listener.onAdLoaded("");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) listener.onAdLoadFailed("");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) listener.onAdShown("");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) listener.onAdClicked("");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        // Loading starts here, before the banner is attached to any layout.
        adView.loadAd();
        return this;
    }

    /**
     * Attaches the banner on the first show, applies the gravity, and requests a new load on every
     * call.
     */
    public void showBannerAd(int gravity) {
        if (adView == null) return;
        if (adView.getParent() == null) {
            // 50 dp converted to pixels: at density 2.0 this is 100 px high, while the width
            // matches the container.
            int height = (int) (50 * container.getResources().getDisplayMetrics().density);
            adView.addToLayout(container, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        ((FrameLayout.LayoutParams) adView.getView().getLayoutParams()).gravity = gravity;
        // Re-lays out the attached view so a changed gravity takes effect.
        adView.getView().requestLayout();
        adView.loadAd();
    }

    public void hideBannerAd() {
        // Returns when init never built the view or it is not attached, so onAdClosed is reported
        // only for a banner that was in a layout.
        if (adView == null || adView.getParent() == null) return;
        adView.recycle();
        if (listener != null) listener.onAdClosed("");
    }
}
