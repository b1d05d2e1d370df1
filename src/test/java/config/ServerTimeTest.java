/*
 * Tests two server clocks fed by event buses. ServerTimeSync takes a time answer in seconds posted
 * on AppEventBus, and ServerClock takes a time in milliseconds posted on SessionEventBus. Each
 * clock is checked by its offset from the device clock, with a tolerance for the test's own run
 * time.
 */
package config;

import static org.junit.Assert.assertTrue;

import KPYPX2M_hunter.SessionEvent;
import KPYPX2M_hunter.SessionEventBus;
import TorvoBex.ServerClock;
import cydeNex.ServerTimeSync;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BelteRix.Packet;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeTest {

    /**
     * A positive lag means the server clock is behind the device clock by that many milliseconds.
     */
    private static long lag(ServerClock clock) {
        return System.currentTimeMillis() - clock.currentTimeMillis();
    }

    private static void serverMessage(String json) {
        Packet packet = new Packet();
        packet.json = json;
        SessionEventBus.getInstance().post(SessionEvent.EbZkzWh_hunter, packet);
    }

    @Test
    public void firstSetClockTakesTheTimeAnswerInSecondsAndSkipsAnError() {
        ServerTimeSync clock = ServerTimeSync.getInstance();
        clock.init();
        // An hour ago in seconds; once scaled to milliseconds, the clock trails the device by
        // about 3,600,000 ms.
        long hourAgo = System.currentTimeMillis() / 1000 - 3600;
        Packet packet = new Packet();
        packet.type = "";
        packet.json = "{\"data\":{\"time\":" + hourAgo + "}}";
        AppEventBus.getInstance().post(AppEvent.BsP3Ppg_hunter, packet);
        assertTrue(Math.abs(System.currentTimeMillis() - clock.getCurrentServerTime() - 3600_000L) < 2000);

        // An answer with the error field is skipped, so the time of 1 second is not taken and the
        // one-hour lag remains.
        packet.json = "{\"c0XerwJ_hunter\":\"busy\",\"data\":{\"time\":1}}";
        AppEventBus.getInstance().post(AppEvent.BsP3Ppg_hunter, packet);
        assertTrue(Math.abs(System.currentTimeMillis() - clock.getCurrentServerTime() - 3600_000L) < 2000);
    }

    @Test
    public void serverTimeFollowsATimePacketAndSkipsEmptyOnes() {
        ServerClock clock = ServerClock.getInstance();
        clock.init();
        // Before any message arrives, the clock matches the device within a second.
        assertTrue(Math.abs(lag(clock)) < 1000);

        // the server is an hour behind this device (the message's key is hidden, "" at run time)
        serverMessage("{\"\":" + (System.currentTimeMillis() - 3600_000L) + "}");
        assertTrue(Math.abs(lag(clock) - 3600_000L) < 1000);

        // a zero time, a message without the time and a broken message leave the clock as it is
        serverMessage("{\"\":0}");
        serverMessage("{\"other\":5}");
        serverMessage("not json");
        assertTrue(Math.abs(lag(clock) - 3600_000L) < 1000);
    }
}
