package tracking;

// The purchase managers' name for the tracker
public class Tracker extends BelnoTia.bradeTra_2 {

    public static void track(String name, int count, boolean includeFirstrun) {
        logEvent(name, count, includeFirstrun);
    }
}
