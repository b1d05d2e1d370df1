package config;

import static org.junit.Assert.assertTrue;

import TorvoBex.ServerClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BelteRix.Packet;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeTest {

    private static long lag(ServerClock clock) {
        return System.currentTimeMillis() - clock.currentTimeMillis();
    }

    private static void serverMessage(String json) {
        Packet packet = new Packet();
        packet.json = json;
        KPYPX2M_hunter.melmeLin_2.hbtpTKs_hunter().melmeLin(KPYPX2M_hunter.draviTix_2.EbZkzWh_hunter, packet);
    }

    @Test
    public void firstSetClockTakesTheTimeAnswerInSecondsAndSkipsAnError() {
        cydeNex.garteVel_2 clock = cydeNex.garteVel_2.qlie7NA_hunter();
        clock.init();
        long hourAgo = System.currentTimeMillis() / 1000 - 3600;
        Packet packet = new Packet();
        packet.type = "";
        packet.json = "{\"data\":{\"time\":" + hourAgo + "}}";
        ZaldaBex.melmeLin_2.I5vrtHN_hunter().melmeLin(ZaldaBex.draviTix_2.BsP3Ppg_hunter, packet);
        assertTrue(Math.abs(System.currentTimeMillis() - clock.edPmRxd_hunter() - 3600_000L) < 2000);

        packet.json = "{\"c0XerwJ_hunter\":\"busy\",\"data\":{\"time\":1}}";
        ZaldaBex.melmeLin_2.I5vrtHN_hunter().melmeLin(ZaldaBex.draviTix_2.BsP3Ppg_hunter, packet);
        assertTrue(Math.abs(System.currentTimeMillis() - clock.edPmRxd_hunter() - 3600_000L) < 2000);
    }

    @Test
    public void serverTimeFollowsATimePacketAndSkipsEmptyOnes() {
        ServerClock clock = ServerClock.getInstance();
        clock.init();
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
