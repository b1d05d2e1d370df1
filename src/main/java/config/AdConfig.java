package config;

/**
 * Interstitial display rules: the chance to show one (percent) and the least time between two (seconds).
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private final double interstitialProbability = 100;
    private final long interstitialInterval = 0;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public double getInterstitialProbability() {
        return interstitialProbability;
    }

    public long getInterstitialInterval() {
        return interstitialInterval;
    }
}
