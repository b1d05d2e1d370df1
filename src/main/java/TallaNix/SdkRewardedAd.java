package TallaNix;

import android.content.Context;

import garteVel.RewardedListener;
import garteVel.RewardedSdk;
import melriRix.AdBase;

/**
 * 激励视频广告
 *
 */

public class SdkRewardedAd extends AdBase {

    public SdkRewardedAd(Context context, String placementId) {
        super(context, placementId);

        setNetwork(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        RewardedSdk.getInstance().addListener(new RewardedListener() {
            @Override
            public void onAdShown(String placementId) {
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(SdkRewardedAd.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(SdkRewardedAd.this);
                }
            }

            @Override
            public void onAdFailed(String placementId) {
            }

            @Override
            public void onAdLoaded(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(SdkRewardedAd.this);
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(SdkRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return RewardedSdk.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String tag) {
        onBeforeShow(tag);
        RewardedSdk.getInstance().showRewardedVideo(tag);
    }

}
