package network;

import java.util.HashMap;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;
import ZaldaBex.AppEventListener;

import java.util.Map;

import BelteRix.Packet;
import callback.ResponseCallback;

import KyMyDGJ_hunter.GameServerSender;

import com.appsflyer.GsonHolder;

/**
 * Request and answer: sends a packet of the given type on the game-server connection and hands the next
 * server packet of that type to the callback.
 */
public class NetClient implements AppEventListener {

    private static final NetClient INSTANCE = new NetClient();

    private final Map<String, ResponseCallback> callbacks = new HashMap<>();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    protected NetClient() {
        AppEventBus.getInstance().subscribe(this, AppEvent.BsP3Ppg_hunter);
    }

    public boolean send(String type, Object request, ResponseCallback callback) {
        Packet packet = new Packet();
        packet.type = type;
        packet.json = GsonHolder.gson().toJson(request);
        return send(packet, type, callback);
    }

    // sends the packet and hands the next server packet of the answer type to the callback
    public boolean send(Packet packet, String answerType, ResponseCallback callback) {
        callbacks.put(answerType, callback);
        return GameServerSender.getInstance().send(packet);
    }

    @Override
    public void onAppEvent(AppEvent type, Object obj) {
        Packet packet = (Packet) obj;
        ResponseCallback callback = callbacks.remove(packet.type);
        if (callback != null) {
            callback.onResponse(packet);
        }
    }
}
