package dispatch;

/**
 * Hands the order results to the game through the Cocos2d-x bridge
 */
public class ResultDispatcher extends rentaNex.draviTix_2 {

    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void onUserList(String json) {
        KPYPX2M_hunter(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), json);
    }

    public void onStatus(String json) {
        KPYPX2M_hunter(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), json);
    }

    public void onItemList(String json) {
        KPYPX2M_hunter(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), json);
    }

    public void onItem(String json) {
        KPYPX2M_hunter(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), json);
    }
}
