/*
 * Callback interface reporting completion, close, show and click events for a BaseAd.
 */
package melriRix;

public interface RewardedAdListener {
    void onRewardedAdCompleted(BaseAd ad);

    void onRewardedAdClosed(BaseAd ad);

    void onRewardedAdShowed(BaseAd ad);

    void onRewardedAdClick(BaseAd ad);
}
