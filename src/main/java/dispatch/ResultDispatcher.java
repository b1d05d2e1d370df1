/*
 * Single shared instance that forwards four kinds of JSON result to the game; each method hands
 * its string unchanged, with a decoded function name, to the inherited callGameFunction.
 */
package dispatch;

import melmeLin.TextDecoder;
import rentaNex.CocosTrackerDelegate;

/**
 * Hands the order results to the game through the Cocos2d-x bridge
 */
public class ResultDispatcher extends CocosTrackerDelegate {

    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * The JSON is forwarded exactly as received; no parsing or checking happens on this side.
     */
    public void onUserList(String json) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), json);
    }

    public void onStatus(String json) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), json);
    }

    public void onItemList(String json) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), json);
    }

    public void onItem(String json) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), json);
    }
}
