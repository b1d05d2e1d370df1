/*
 * Routes incoming packets from the event bus to a user-info handler or an item-update handler.
 * init registers the shared instance for MESSAGE events. After that, onEvent casts each message to
 * a packet and compares its route against two decoded route strings. A user-info body goes to the
 * user-info handler, and an item-update body goes to UserDataManager.handleItem. Exceptions are
 * printed and swallowed, so a bad packet does not propagate to the event bus caller.
 */
package manager;

import response.UserInfoResponse;

import org.json.JSONObject;

import com.appsflyer.GsonHolder;

public class ActionHandler implements event.EventListener {
    private static ActionHandler instance;

    /**
     * Lazily creates the single instance on first call; init must be called on it before any
     * messages arrive.
     */
    public static ActionHandler getInstance() {
        if (instance == null) {
            instance = new ActionHandler();
        }
        return instance;
    }

    @Override
    public void onEvent(event.EventType rK_EVENT, Object msg) {
        try {
            switch (rK_EVENT) {
                case MESSAGE:
                    protocol.Packet packet = (protocol.Packet) msg;
                    String route = packet.route;
                    // The routes are checked in order and only the first match is handled; packets
                    // with any other route reach the break and are ignored.
                    if (route.equals(strings.StringDecoder.decode(new byte[]{}, ""))) {
                        dispatchUserInfo(packet.body);
                    } else if (route.equals(strings.StringDecoder.decode(new byte[]{}, ""))) {
                        handleItemUpdate(packet.body);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户信息返回
     *
     * @param str
     */
    private void dispatchUserInfo(String str) {
        try {
            // The same body string is parsed twice, once into a typed Body and once as a raw
            // JSONObject, and both go to the handler; a parse failure in either is printed and
            // nothing is handled.
            UserInfoResponse.Body userInfo = GsonHolder.gson().fromJson(str, UserInfoResponse.Body.class);
            account.UserInfoHandler.getInstance().handle(userInfo, new JSONObject(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有物品更新
     *
     * @param str
     */
    private void handleItemUpdate(String str) {
        UserDataManager.getInstance().handleItem(str);
    }

    public void init() {
        event.EventBus.getInstance().register(this, event.EventType.MESSAGE);
    }
}
