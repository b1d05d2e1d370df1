/*
 * Adapts the rewarded video manager to BaseAd. The constructor registers one SDK listener that
 * turns the manager's shown, clicked, rewarded and closed callbacks into the BaseAd listener's
 * rewarded-ad callbacks, passing this ad. showVideoAd sets that same listener again just before
 * showing. Events of this showing then reach this ad even if the manager's listener was set
 * elsewhere after construction. Readiness is asked of the manager directly.
 */
package TallaNix;

import android.content.Context;
import garteVel.AdUnitListener;
import garteVel.MaxRewardedManager;
import melmeLin.TextDecoder;
import melriRix.BaseAd;

/**
 * 激励视频广告
 *
 */

public class MaxRewardedAd extends BaseAd {
    // The ad's events go to the network that shows it (the SDK keeps one listener)
    private final AdUnitListener sdkListener;

    public MaxRewardedAd(Context context, String placementId) {
        super(context, placementId);

        setNetwork(TextDecoder.decode(new byte[]{}, ""));
        MaxRewardedManager.getInstance().setListener(sdkListener = new AdUnitListener() {
            @Override
            public void onAdShown(String placementId) {
                // Counts the showing before telling the listener, so the count already includes it
                // when onRewardedAdShowed runs.
                addShowCount();
                // Each forwarding callback checks for a listener first, since events can arrive
                // while none is set; they are then dropped.
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MaxRewardedAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MaxRewardedAd.this);
                }
            }

            // Load success and failure are not forwarded; callers learn readiness only by polling
            // isVideoReady.
            @Override
            public void onAdLoadFailed(String placementId) {
            }

            @Override
            public void onAdLoaded(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MaxRewardedAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MaxRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MaxRewardedManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String tag) {
        // onBeforeShow sees the tag before the manager shows under that same tag.
        onBeforeShow(tag);
        MaxRewardedManager.getInstance().setListener(sdkListener);
        MaxRewardedManager.getInstance().showRewardedVideo(tag);
    }

}
