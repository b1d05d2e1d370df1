package obviRia;

import pelriVik.RemoteConfig;

/**
 * The second set's name for the remote config: both sets read the one store, pelriVik.RemoteConfig.
 */
public class RemoteConfigHolder {
    public static RemoteConfig getRemoteConfig() {
        return RemoteConfig.getInstance();
    }
}
