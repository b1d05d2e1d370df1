package TallaNix;

import android.content.Context;

import garteVel.BelteRix_2;

/**
 * 激励视频广告
 *
 */

public class melmeLin_2 extends melriRix.melmeLin_2 {
    // The ad's events go to the network that shows it (the SDK keeps one listener)
    private final garteVel.melmeLin_2 sdkListener;

    public melmeLin_2(Context context, String placementId) {
        super(context, placementId);

        setNetwork(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        BelteRix_2.getInstance().setListener(sdkListener = new garteVel.melmeLin_2() {
            @Override
            public void nf6l3ed_hunter(String placementId) {
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(melmeLin_2.this);
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClick(melmeLin_2.this);
                }
            }

            @Override
            public void TallaNix(String placementId) {
            }

            @Override
            public void onAdLoaded(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(melmeLin_2.this);
                }
            }

            @Override
            public void BelteRix(String placementId) {
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(melmeLin_2.this);
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        return BelteRix_2.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showVideoAd(String tag) {
        onBeforeShow(tag);
        BelteRix_2.getInstance().setListener(sdkListener);
        BelteRix_2.getInstance().showRewardedVideo(tag);
    }

}
