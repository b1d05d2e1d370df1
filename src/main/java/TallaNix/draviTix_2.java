package TallaNix;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import melriRix.melmeLin_2;

/**
 * 互换Misc视频广告
 * 
 */

public class draviTix_2 extends melmeLin_2 {
    // The ad's events go to the network that shows it (the SDK keeps one listener)
    private final melriRix.draviTix_2 sdkListener;

    public draviTix_2(Context context, String placementId) {
        super(context, placementId);

        setNetwork(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        MediationMiscSdk.setMiscVideoAdListener(sdkListener = new melriRix.draviTix_2() {
            @Override
            public void onRewardedAdShowed(melmeLin_2 ad) {
                setNetwork(ad.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(draviTix_2.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(melmeLin_2 ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(draviTix_2.this);
                }
            }

            @Override
            public void onRewardedAdClick(melmeLin_2 ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(draviTix_2.this);
                }
            }

            @Override
            public void onRewardedAdClosed(melmeLin_2 ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClosed(draviTix_2.this);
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
        MediationMiscSdk.setMiscVideoAdListener(sdkListener);
        MediationMiscSdk.showRewardedVideoAd(tag);
    }

}
