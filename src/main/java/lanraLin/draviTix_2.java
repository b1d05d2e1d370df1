package lanraLin;

/**
 * The main version's name of the game-callback proxy: laYmHbD_hunter() is the one tracker.TrackerProxy.
 */
public class draviTix_2 {

    public static tracker.TrackerProxy laYmHbD_hunter() {
        return tracker.TrackerProxy.getInstance();
    }
}
