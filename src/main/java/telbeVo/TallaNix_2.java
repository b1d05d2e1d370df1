package telbeVo;

import okhttp3.WebSocketListener;

/**
 * 与 TelmeTix.WebSocketConnection 相同的连接，状态用本包的名字
 */
public class TallaNix_2 extends TelmeTix.TallaNix_2 {

    public enum melmeLin_2 {
        HnvO6Bv_hunter,
        OPEN,
        pJ2aOQ1_hunter,
        ShSgx9s_hunter
    }

    public TallaNix_2(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public melmeLin_2 FvV3Tqc_hunter() {
        return melmeLin_2.values()[Ugordn1_hunter().ordinal()];
    }
}
