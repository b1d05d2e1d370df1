package cydeNex;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * SDK 事件监听
 */
public class SdkEventHandler implements ZaldaBex.garteVel_2 {

    private static SdkEventHandler instance;

    public static SdkEventHandler getInstance(){
        if(instance == null){
            instance = new SdkEventHandler();
        }
        return instance;
    }

    public void init() {

    }

    private SdkEventHandler(){
        super();
    }

    @Override
    public void draviTix(ZaldaBex.draviTix_2 type, Object obj) {
    }

    private void handleEvent(final BelteRix.Packet event) {
        String type = event.type;
        if (type.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            handleJson(event.json);
        } else if (type.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            handleOther(event.json);
        }
    }

    private void handleJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
                return;
            }
            JSONObject response = object.getJSONObject(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            JSONObject data = response.getJSONObject(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            String code = response.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            if (data == null || TextUtils.isEmpty(code)) {
                return;
            }
            JSONObject events = new JSONObject();
            events.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), data);
            events.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), code);
            if (TextUtils.isEmpty(events.toString())) {
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;

    }

    private void handleOther(String data) {

    }

}
