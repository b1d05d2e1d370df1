/*
 * Keeps one WebSocket to the game server. connect reads comma-separated URLs from manifest
 * meta-data and passes them to RequestManager, which reports back through onSuccess or onFailed.
 * onSuccess keeps the socket and turns each text message into a Packet posted on AppEventBus;
 * onFailed clears the socket, so the next connect asks again. connect does nothing while the held
 * socket is OPEN.
 */
package KyMyDGJ_hunter;
import TelmeTix.WebSocketConnection;
import android.text.TextUtils;

import com.appsflyer.AppContextHolder;
import com.appsflyer.GsonHolder;

import okhttp3.Response;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import TelmeTix.RequestManager;

/**
 * 游戏服务器连接：在服务器的各个地址（manifest 的 meta-data "game_server_urls"，逗号分隔）间竞速，
 * 把胜出连接的每条消息作为包发到事件总线上
 */
public class GameServerConnection implements RequestManager.Listener {

    private static final GameServerConnection INSTANCE = new GameServerConnection();

    WebSocketConnection socket;

    public static GameServerConnection getInstance() {
        return INSTANCE;
    }

    private static String[] urls() {
        String urls = bradeTra.AppUtils.getMetaData(AppContextHolder.getContext(), "game_server_urls");
        // Missing or empty meta-data gives an empty array, so connect requests nothing; a,b gives
        // two URLs, and spaces around them are kept.
        return TextUtils.isEmpty(urls) ? new String[0] : urls.split(",");
    }

    /**
     * 连接未打开时重新连接
     */
    public void connect() {
        // Any state other than OPEN, including a null socket, leads to a new request.
        if (socket != null && socket.getState() == WebSocketConnection.melmeLin_2.OPEN) {
            return;
        }
        String[] urls = urls();
        if (urls.length > 0) {
            RequestManager.getInstance().request(urls, this);
        }
    }

    @Override
    public void onSuccess(WebSocketConnection request, Response response) {
        socket = request;
        request.setListener(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Each text frame is parsed with Gson as JSON into a Packet and posted under one
                // AppEvent key.
                AppEventBus.getInstance().post(AppEvent.BsP3Ppg_hunter,
                        GsonHolder.gson().fromJson(text, BelteRix.Packet.class));
            }
        });
    }

    @Override
    public void onFailed() {
        socket = null;
    }
}
