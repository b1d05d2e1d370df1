package BelnoTia;

import com.appsflyer.EnvironmentChecks;

/**
 * The app key the event server knows this app by, and which backend the tracker sends through.
 */
public class TrackerConfig {

    private static String appKey;

    public static String getAppKey() {
        return appKey;
    }

    public static void saveKey(String key) {
        appKey = key;
    }

    // The same choice SdkRouter makes between its two sets of services
    public static boolean usePrimaryBackend() {
        return EnvironmentChecks.checkAllChannel();
    }
}
