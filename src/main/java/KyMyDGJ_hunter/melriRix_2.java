package KyMyDGJ_hunter;

import com.appsflyer.cydeNex_2;

import TelmeTix.TallaNix_2;

/**
 * 向游戏服务器发送消息：在已打开的连接上发一条 JSON 文本消息
 */
public class melriRix_2 {

    private static final melriRix_2 INSTANCE = new melriRix_2();

    public static melriRix_2 uwDAKw4_hunter() {
        return INSTANCE;
    }

    public boolean melmeLin(Object message) {
        TallaNix_2 socket = melmeLin_2.XGtCvjK_hunter().socket;
        return socket != null && socket.Ugordn1_hunter() == TallaNix_2.melmeLin_2.OPEN
                && socket.send(cydeNex_2.OwrxBRV_hunter().toJson(message));
    }
}
