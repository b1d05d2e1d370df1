package NVLzjdH_hunter;

import KyMyDGJ_hunter.GameServerConnection;

/**
 * The second set's name for the game server connection: both sets use the one connection, KyMyDGJ_hunter.GameServerConnection.
 */
public class GameServerConnectionHolder {
    public static GameServerConnection getConnection() {
        return GameServerConnection.getInstance();
    }
}
