package melriRix;

public interface draviTix_2 {
    void onRewardedAdCompleted(melmeLin_2 ad);

    void onRewardedAdClosed(melmeLin_2 ad);

    void onRewardedAdShowed(melmeLin_2 ad);

    void onRewardedAdClick(melmeLin_2 ad);
}
