/*
 * Sends one message to the game server as JSON text, using Gson from GsonHolder, over the socket
 * held by the shared GameServerConnection.
 */
package KyMyDGJ_hunter;

import TelmeTix.WebSocketConnection;

import com.appsflyer.GsonHolder;

/**
 * 向游戏服务器发送消息：在已打开的连接上发一条 JSON 文本消息
 */
public class GameServerSender {

    private static final GameServerSender INSTANCE = new GameServerSender();

    public static GameServerSender getInstance() {
        return INSTANCE;
    }

    public boolean send(Object message) {
        WebSocketConnection socket = GameServerConnection.getInstance().socket;
        // Short-circuits: with no socket, or a state other than OPEN, it returns false without
        // serializing; otherwise the result is the socket's own send result.
        return socket != null && socket.getState() == WebSocketConnection.melmeLin_2.OPEN
                && socket.send(GsonHolder.gson().toJson(message));
    }
}
