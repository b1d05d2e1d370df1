package garteVel;

/**
 * Events of one ad unit, each with the placement it was shown for.
 */
public interface AdUnitListener {
    void onAdLoaded(String placement);

    // load failed
    void onAdLoadFailed(String placement);

    // shown
    void onAdShown(String placement);

    // closed
    void onAdClosed(String placement);

    void onAdClicked(String placement);

    void onAdRewarded(String placement);
}
