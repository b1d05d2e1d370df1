package KyMyDGJ_hunter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lanraLin.AdBridge;

/**
 * From the start: the game's init connects to the game server named in the settings, its time message sets the clock,
 * and the game's order commands reach the server over the same connection.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServerConnectionTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        lanraLin.melriRix_2.Q9DluJW_hunter().ODS5DCN_hunter = false;
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void gameInitConnectsTheServerTimeSetsTheClockAndOrdersReachTheServer() throws Exception {
        final List<String> received = new CopyOnWriteArrayList<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // three hours behind: an offset of its own, which no other test leaves on the shared clock
                long behind = System.currentTimeMillis() / 1000 - 3 * 3600;
                webSocket.send("{\"type\":\"\",\"json\":\"{\\\"data\\\":{\\\"time\\\":" + behind + "}}\"}");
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
        melmeLin_2.XGtCvjK_hunter().socket = null;  // a connection another test left
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();

        AdBridge.init("game");
        await(() -> Math.abs(System.currentTimeMillis() - AdBridge.serverTimeMillisLong() - 3 * 3600_000L) < 10_000);
        assertTrue(Math.abs(System.currentTimeMillis() - AdBridge.serverTimeMillisLong() - 3 * 3600_000L) < 10_000);

        // the clock asks the server again every 6 s over the same connection
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        await(() -> !received.isEmpty());
        assertTrue(received.size() >= 1);

        // pMax create, stuff create, order history and order state, as the game's JS calls them
        AdBridge.pMaxCreate(7, "offer-w", "offer-h");
        AdBridge.stuffCreate(8, "gold");
        AdBridge.orderHistory("[\"o-1\"]");
        AdBridge.updateOrderState("o-2");
        final String[] expected = {"offer-h", "gold", "o-1", "o-2"};
        await(() -> Arrays.stream(expected).allMatch(e -> received.stream().anyMatch(m -> m.contains(e))));
        for (String e : expected) {
            assertTrue(e, received.stream().anyMatch(m -> m.contains(e)));
        }
    }
}
