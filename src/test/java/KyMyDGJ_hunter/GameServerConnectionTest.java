package KyMyDGJ_hunter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lanraLin.AdBridge;

/**
 * From the start: the game's init connects to the game server named in the settings, its time message sets the clock,
 * and the game's order commands reach the server over the same connection.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServerConnectionTest {

    private final LocalGameServer server = new LocalGameServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private static boolean threeHoursBehind() {
        return Math.abs(System.currentTimeMillis() - AdBridge.serverTimeMillisLong() - 3 * 3600_000L) < 10_000;
    }

    @Test
    public void gameInitConnectsTheServerTimeSetsTheClockAndOrdersReachTheServer() throws Exception {
        server.startGame();
        // three hours behind: an offset of its own, which no other test leaves on the shared clock
        server.send("", "{\"data\":{\"time\":" + (System.currentTimeMillis() / 1000 - 3 * 3600) + "}}");
        LocalGameServer.await(GameServerConnectionTest::threeHoursBehind);
        assertTrue(threeHoursBehind());

        // the clock asks the server again every 6 s over the same connection
        final int asked = server.received.size();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        LocalGameServer.await(() -> server.received.size() > asked);
        assertTrue(server.received.size() > asked);

        // pMax create, stuff create, order history and order state, as the game's JS calls them
        AdBridge.pMaxCreate(7, "offer-w", "offer-h");
        AdBridge.stuffCreate(8, "gold");
        AdBridge.orderHistory("[\"o-1\"]");
        AdBridge.updateOrderState("o-2");
        final String[] expected = {"offer-h", "gold", "o-1", "o-2"};
        LocalGameServer.await(() -> Arrays.stream(expected).allMatch(e -> server.received.stream().anyMatch(m -> m.contains(e))));
        for (String e : expected) {
            assertTrue(e, server.received.stream().anyMatch(m -> m.contains(e)));
        }
    }
}
