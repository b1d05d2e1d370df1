package TallaNix;

import android.content.Context;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import melriRix.AdBase;
import melriRix.AdListener;

/**
 * 互换Misc视频广告
 * 
 */

public class MiscRewardedAd extends AdBase {

    public MiscRewardedAd(Context context, String placementId) {
        super(context, placementId);

        setNetwork(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        MediationMiscSdk.setMiscVideoAdListener(new AdListener() {
            @Override
            public void onRewardedAdShowed(AdBase ad) {
                setNetwork(ad.getNetwork());
                addShowCount();
                if (getListener() != null) {
                    getListener().onRewardedAdShowed(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(AdBase ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdCompleted(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(AdBase ad) {
                setNetwork(ad.getNetwork());
                if (getListener() != null) {
                    getListener().onRewardedAdClick(MiscRewardedAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(AdBase ad) {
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
        MediationMiscSdk.showRewardedVideoAd(tag);
    }

}
