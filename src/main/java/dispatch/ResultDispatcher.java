package dispatch;

/**
 * 结果分发：hands the order manager's results to the game through the Cocos2d-x bridge
 */
public class ResultDispatcher extends rentaNex.draviTix_2 {

    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onUserList(String json) {
        KPYPX2M_hunter("onUserList", json);
    }

    public void onStatus(String json) {
        KPYPX2M_hunter("onStatus", json);
    }

    public void onItemList(String json) {
        KPYPX2M_hunter("onItemList", json);
    }

    public void onItem(String json) {
        KPYPX2M_hunter("onItem", json);
    }
}
