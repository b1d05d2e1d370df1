package NVLzjdH_hunter;

/**
 * The second set's name for the game server connection: both sets use the one connection, KyMyDGJ_hunter.GameServerConnection.
 */
public class melmeLin_2 {
    public static KyMyDGJ_hunter.melmeLin_2 Z7V1ONU_hunter() {
        return KyMyDGJ_hunter.melmeLin_2.XGtCvjK_hunter();
    }
}
