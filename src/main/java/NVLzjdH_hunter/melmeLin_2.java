package NVLzjdH_hunter;

import com.appsflyer.cydeNex_2;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import telbeVo.SourceRouter;
import telbeVo.TallaNix_2;

/**
 * 游戏服务器连接 of the second set: the same addresses as KyMyDGJ_hunter.melmeLin_2, staggered by telbeVo,
 * with each message posted on the second set's event.
 */
public class melmeLin_2 implements SourceRouter.Listener {

    private static final melmeLin_2 INSTANCE = new melmeLin_2();

    private TallaNix_2 socket;

    public static melmeLin_2 Z7V1ONU_hunter() {
        return INSTANCE;
    }

    public void DLGBNJ0_hunter() {
        if (socket != null && socket.FvV3Tqc_hunter() == TallaNix_2.melmeLin_2.OPEN) {
            return;
        }
        String[] urls = KyMyDGJ_hunter.melmeLin_2.urls();
        if (urls.length > 0) {
            SourceRouter.getInstance().start(urls, this);
        }
    }

    @Override
    public void onSuccess(TallaNix_2 task, Response response) {
        socket = task;
        task.setListener(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                KPYPX2M_hunter.melmeLin_2.hbtpTKs_hunter().melmeLin(KPYPX2M_hunter.draviTix_2.EbZkzWh_hunter,
                        cydeNex_2.OwrxBRV_hunter().fromJson(text, BelteRix.Packet.class));
            }
        });
    }

    @Override
    public void onExhausted() {
        socket = null;
    }
}
