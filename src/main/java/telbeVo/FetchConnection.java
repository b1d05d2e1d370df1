/*
 * A WebSocketConnection that reports its state through this package's own four-constant enum.
 */
package telbeVo;

import TelmeTix.WebSocketConnection;
import okhttp3.WebSocketListener;

/**
 * 与 TelmeTix.WebSocketConnection 相同的连接，状态用本包的名字
 */
public class FetchConnection extends WebSocketConnection {

    public enum melmeLin_2 {
        HnvO6Bv_hunter,
        OPEN,
        pJ2aOQ1_hunter,
        ShSgx9s_hunter
    }

    public FetchConnection(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public melmeLin_2 getFetchState() {
        // The mapping works by position: the parent's state constants must match these four in
        // count and order, and an ordinal above 3 throws ArrayIndexOutOfBoundsException.
        return melmeLin_2.values()[getState().ordinal()];
    }
}
