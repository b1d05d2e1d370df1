package KyMyDGJ_hunter;

import static org.robolectric.Shadows.shadowOf;

import TelmeTix.WebSocketConnection;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import lanraLin.SdkState;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import BelteRix.Packet;

import com.appsflyer.GsonHolder;
import lanraLin.AdBridge;

/**
 * A local game server for the tests: a WebSocket named in the host's setting "game_server_urls". It records what the
 * program sends and sends the packets a test gives it; the game comes up and calls init as its JS would.
 */
public class LocalGameServer {

    private final MockWebServer server = new MockWebServer();
    public final List<String> received = new CopyOnWriteArrayList<>();
    private volatile WebSocket socket;

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the server and names it in the host's settings */
    public void start() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        }));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle settings = new Bundle();
        settings.putString("game_server_urls", "ws://127.0.0.1:" + server.getPort() + "/game");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = settings;
        GameServerConnection.getInstance().socket = null;  // a connection another test left
    }

    /** Returns once the program's connection to this server is open */
    public void awaitConnection() throws InterruptedException {
        await(() -> socket != null && GameServerConnection.getInstance().socket != null
                && GameServerConnection.getInstance().socket.getState() == WebSocketConnection.melmeLin_2.OPEN);
    }

    /** Starts the server; the game's activity comes up and calls init as its JS would */
    public void startGame() throws Exception {
        start();
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        AdBridge.init("game");
        awaitConnection();
    }

    /** Sends one packet to the program, as the game server does */
    public void send(String type, String json) {
        Packet packet = new Packet();
        packet.type = type;
        packet.json = json;
        socket.send(GsonHolder.gson().toJson(packet));
    }

    public void stop() throws Exception {
        SdkState.getInstance().initialized = false;
        server.shutdown();
    }
}
