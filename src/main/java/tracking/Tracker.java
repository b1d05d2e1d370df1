package tracking;

import BelnoTia.TrackerApi;

// The purchase managers' name for the tracker
public class Tracker extends TrackerApi {

    public static void track(String name, int count, boolean includeFirstrun) {
        logEvent(name, count, includeFirstrun);
    }
}
