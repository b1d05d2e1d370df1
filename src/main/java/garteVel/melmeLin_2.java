package garteVel;

/**
 * Events of one ad unit, each with the placement it was shown for.
 */
public interface melmeLin_2 {
    void onAdLoaded(String placement);

    // load failed
    void TallaNix(String placement);

    // shown
    void nf6l3ed_hunter(String placement);

    // closed
    void BelteRix(String placement);

    void onAdClicked(String placement);

    void onAdRewarded(String placement);
}
