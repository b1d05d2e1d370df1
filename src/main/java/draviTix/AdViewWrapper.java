/*
 * Wraps a MaxAdView banner so a client can attach its own listeners while the wrapper keeps ad
 * reporting and refresh control. The constructor installs fixed listeners on the view, and each
 * forwards every callback to the client listener when one is set. On display, click and revenue
 * events they also call AdTracker.report. Listeners set later take effect at once, because the
 * fixed listeners read the fields on each callback. Auto-refresh is stopped when a load completes
 * while the view has no parent, restarted when a later load finds it attached, and stopped again
 * by recycle.
 */
package draviTix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import melmeLin.TextDecoder;

public class AdViewWrapper {
    private MaxAdView adView = null;

    private MaxAdViewAdListener listener;

    private MaxAdRevenueListener revenueListener;

    /**
     * Starts true and is changed only by startAutoRefresh and stopAutoRefresh, which lets
     * onAdLoaded tell whether this wrapper stopped refresh.
     */
    private boolean autoRefreshEnabled = true;

    public AdViewWrapper(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Only keep refreshing while the banner is attached to a parent view.
                if (!isVisible()) {
                    AdViewWrapper.this.stopAutoRefresh();

                } else {
                    // Restart only if refresh was stopped earlier, so an attached banner that is
                    // already refreshing is not restarted on every load.
                    if (!autoRefreshEnabled) {
                        AdViewWrapper.this.startAutoRefresh();
                    }
                }

                // Refresh state is settled before the client hears of the load, so the client
                // listener already sees the updated state.
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }

                // Reported after the client listener runs; if that listener throws, this report is
                // skipped.
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }

                AdTracker.report(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""), ad);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error);
                }

            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }

                // Revenue is reported on every paid event, whether or not a client revenue
                // listener is set.
                AdTracker.report(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""), ad);


            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void addToLayout(FrameLayout layout, int w, int h) {
        layout.addView(adView, new FrameLayout.LayoutParams(w, h));
    }

    /**
     * Attachment is the only test: a banner with any parent counts as visible even if it is hidden
     * or off screen. Any exception counts as not visible.
     */
    private boolean isVisible() {
        boolean visible = false;
        try {
            if (adView != null && adView.getParent() != null) {
                visible = true;
            }
        } catch (Exception e) {
        }
        return visible;
    }

    public void loadAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            // The flag changes only when a view exists, so it stays in step with the calls
            // actually made on the view.
            autoRefreshEnabled = false;
        }


    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public void clean() {

    }

    /**
     * Unlike the other methods, this one does not check adView for null before using it.
     */
    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Stops refresh and detaches the view but keeps the same view object, so it can be re-added
     * with addToLayout; a later load while attached then restarts refresh through onAdLoaded.
     */
    public void recycle() {
        stopAutoRefresh();
        if (adView != null) {
            try {
                // The cast assumes the parent is a ViewGroup. If the cast or removal fails, the
                // exception is swallowed and the view stays attached.
                if (adView.getParent() != null) {
                    ((ViewGroup) (adView.getParent())).removeView(adView);
                }
            } catch (Exception e) {
            }
        }
    }

}
