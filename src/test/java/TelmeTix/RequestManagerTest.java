/*
 * Drives RequestManager over two local MockWebServers. It races the candidate WebSocket URLs,
 * hands the first to open to the listener, starts later candidates after a delay, and keeps a
 * per-URL weight that a fresh manager still reports. Each test reads the listener's won and failed
 * fields and the strategy captured by the manager() subclass. Both servers are shut down after
 * every test.
 */
package TelmeTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game server's candidate URLs are MockWebServers on this machine; a silent one never answers (OkHttp would time out after 10 s). */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /**
     * Each server answers connections in the order url() queued the responses, so two url() calls
     * on index 0 give two successive connections different answers.
     */
    private final MockWebServer[] servers = {new MockWebServer(), new MockWebServer()};
    private WebSocketConnection won;
    private int failed;
    /**
     * Set only when onSuccess runs in the manager() subclass; calling callOf before a success
     * throws NullPointerException.
     */
    private Strategy strategy;

    private final RequestManager.Listener listener = new RequestManager.Listener() {
        @Override
        public void onSuccess(WebSocketConnection request, Response response) {
            won = request;
        }

        @Override
        public void onFailed() {
            failed++;
        }
    };

    /** Records the strategy in use so the test can see each candidate's connection. */
    private RequestManager manager() {
        return new RequestManager() {
            @Override
            public void onSuccess(Strategy strategy, WebSocketConnection request, Response response) {
                RequestManagerTest.this.strategy = strategy;
                super.onSuccess(strategy, request, response);
            }
        };
    }

    private String url(int i, MockResponse response) {
        servers[i].enqueue(response);
        return servers[i].url("/").toString();
    }

    private static MockResponse open() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {});
    }

    /**
     * NO_RESPONSE holds the connection open without ever answering, so this candidate stays
     * pending until the manager stops it.
     */
    private static MockResponse silent() {
        return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
    }

    /**
     * Runs queued main-looper tasks on every pass so posted work can proceed, and fails once 5 s
     * of wall time pass.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private WebSocketConnection callOf(String url) {
        for (Strategy.Candidate candidate : strategy.candidates) {
            // Null candidate slots are skipped.
            if (candidate != null && candidate.url.equals(url)) {
                return candidate.call;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        for (MockWebServer server : servers) {
            server.shutdown();
        }
    }

    @Test
    public void raceTakesTheFirstAnswerCancelsTheRestAndWeightsSurviveARestart() throws Exception {
        String slow = url(0, silent());
        String fast = url(1, open());
        manager().request(new String[]{slow, fast}, listener);

        await(() -> won != null);
        assertSame(callOf(fast), won);
        // The unanswered slow call must reach DTIVbTA_hunter after fast wins, without onFailed
        // being called.
        await(() -> callOf(slow).getState() == WebSocketConnection.melmeLin_2.DTIVbTA_hunter);
        assertEquals(0, failed);

        // A new instance still sees weight 2 for the winner and 0 for the loser, so the weights
        // outlive the manager that recorded them.
        RequestManager restarted = new RequestManager();
        assertEquals(2, restarted.totalWeight(fast));
        assertEquals(0, restarted.totalWeight(slow));
    }

    @Test
    public void staggeredStartsTheNextUrlOnlyAfterItsDelay() throws Exception {
        RequestManager manager = manager();
        manager.request(new String[]{url(0, open())}, listener);
        await(() -> won != null);
        won = null;

        String silent = url(0, silent());
        String second = url(1, open());
        manager.request(new String[]{silent, second}, listener);
        // The first take returns the earlier request's handshake. The second waits up to 5 s for
        // the silent candidate's.
        servers[0].takeRequest();
        assertNotNull(servers[0].takeRequest(5, TimeUnit.SECONDS));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(servers[1].takeRequest(300, TimeUnit.MILLISECONDS));
        assertNull(won);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        await(() -> won != null);
        assertSame(callOf(second), won);
        assertEquals(2, manager.totalWeight(second));
    }

    @Test
    public void allFailedIsReportedOnce() throws Exception {
        // Both servers answer 404, so neither connection upgrades and every candidate fails.
        String[] urls = {url(0, new MockResponse().setResponseCode(404)), url(1, new MockResponse().setResponseCode(404))};
        manager().request(urls, listener);

        await(() -> failed > 0);
        // The pause and the idle give a second failure report time to arrive, and still only one
        // is counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed);
        assertNull(won);
    }
}
