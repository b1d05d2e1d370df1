/*
 * Wraps the mediation SDK's rewarded video behind BaseAd. The constructor installs one listener
 * with the SDK. Each callback copies the reporting ad's network onto this wrapper, then forwards
 * the event to the listener BaseAd holds, passing this wrapper as the ad. showVideoAd installs
 * that same listener again before showing.
 */
package TallaNix;

import android.content.Context;
import melmeLin.TextDecoder;
import melriRix.BaseAd;
import melriRix.RewardedAdListener;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

/**
 * 互换Misc视频广告
 * 
 */

public class MiscRewardedAd extends BaseAd {
    // The ad's events go to the network that shows it (the SDK keeps one listener)
    private final RewardedAdListener sdkListener;

    public MiscRewardedAd(Context context, String placementId) {
        super(context, placementId);

        setNetwork(TextDecoder.decode(new byte[]{}, ""));
        // Each callback reads getListener() when the event arrives, so a listener set after
        // construction still gets events. With none set, the event only updates local state.
        MediationMiscSdk.setMiscVideoAdListener(sdkListener = new RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(BaseAd ad) {
                setNetwork(ad.getNetwork());
                // The show count rises only when the SDK reports the ad as shown, not when
                // showVideoAd is called.
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(BaseAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(BaseAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(BaseAd ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(MiscRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return MediationMiscSdk.hasRewardedVideoAd("");
    }

    @Override
    public void showVideoAd(String tag) {
        onBeforeShow(tag);
        // The listener is set before the show call so that even the first callback of this show is
        // routed to this instance.
        MediationMiscSdk.setMiscVideoAdListener(sdkListener);
        MediationMiscSdk.showRewardedVideoAd(tag);
    }

}
