/*
 * Keeps an offset between local and server time so that currentTimeMillis estimates server time.
 * init treats local time as server time, giving an offset of zero, and subscribes to one session
 * event. Each such event carries a packet whose JSON may hold a positive server time, which resets
 * the offset.
 */
package TorvoBex;

import android.util.Log;
import melmeLin.TextDecoder;
import org.json.JSONObject;

import KPYPX2M_hunter.SessionEvent;
import KPYPX2M_hunter.SessionEventBus;
import KPYPX2M_hunter.SessionEventListener;

/**
 * 服务器同步时间
 */
public class ServerClock implements SessionEventListener {
    private static ServerClock instance;
    private long serverTime;
    /**
     * Local minus server milliseconds, zero until setServerTime runs.
     */
    private long offset = 0L;

    public void init() {
        setServerTime(System.currentTimeMillis());
        SessionEventBus.getInstance().subscribe(this, SessionEvent.EbZkzWh_hunter);
    }


    /**
     * Created on first call; init must still be called once to subscribe.
     */
    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    private long localTime() {
        return System.currentTimeMillis();
    }

    private void applyResponse(String json) {
        try {
            Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(TextDecoder.decode(new byte[]{}, ""))) {
                long serverTime = jsonObject.getLong(TextDecoder.decode(new byte[]{}, ""));
                // Zero, negative, missing or unparsable values leave the offset unchanged; parse
                // errors are printed.
                if (serverTime > 0) {
                    setServerTime(serverTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // Example: local 10,000 and server 9,400 give offset 600, so currentTimeMillis later
        // returns local time minus 600.
        offset = localTime() - this.serverTime;
    }

    public long currentTimeMillis() {
        return localTime() - offset;
    }

    @Override
    public void onSessionEvent(SessionEvent event, Object data) {
        switch (event) {
            case EbZkzWh_hunter:
                // The event data must be a packet; any other type throws here, outside
                // applyResponse's catch.
                BelteRix.Packet packet = (BelteRix.Packet) data;
                applyResponse(packet.json);
                break;
        }
    }
}
