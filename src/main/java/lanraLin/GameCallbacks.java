package lanraLin;

/**
 * The main version's name of the game-callback proxy: laYmHbD_hunter() is the one tracker.TrackerProxy.
 */
public class GameCallbacks {

    public static tracker.TrackerProxy getProxy() {
        return tracker.TrackerProxy.getInstance();
    }
}
