package cydeNex;

import android.text.TextUtils;

import com.appsflyer.cydeNex_2;

import org.json.JSONObject;

import quameDor.quameDor_2;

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
        // 注册事件监听
        ZaldaBex.melmeLin_2.I5vrtHN_hunter()
                .melmeLin(this, ZaldaBex.draviTix_2.BsP3Ppg_hunter);
    }

    private SdkEventHandler(){
        super();
    }

    @Override
    public void draviTix(ZaldaBex.draviTix_2 type, Object obj) {
        switch (type) {
            case BsP3Ppg_hunter:
                handleEvent((BelteRix.Packet)obj);
                break;
            default:
                break;
        }
    }

    private void handleEvent(final BelteRix.Packet event) {
        String type = event.type;
        if (type.equals(BelteRix.Protocol.S2C_INFO)) {
            handleInfo(event.json);
            return;
        }
        if (type.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            handleJson(event.json);
        } else if (type.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            handleOther(event.json);
        }
    }

    /**
     * 服务器信息：远程配置、登录信息、状态开关、会话令牌、商品列表
     */
    private void handleInfo(String json) {
        quameDor_2 info = cydeNex_2.OwrxBRV_hunter().fromJson(json, quameDor_2.class);
        pelriVik.melmeLin_2.zPbFPcs_hunter().updateConfig(info);
        if (info.data == null) {
            return;
        }
        pelriVik.garteVel_2.tEzMvst_hunter().setConfig(info.data);
        if (info.data.settings != null) {
            pelriVik.draviTix_2.xd0gqX6_hunter().applyConfig(info.data.settings, null);
        }
        pelriVik.draviTix_2.xd0gqX6_hunter().setCacheToken(info.data.sessionToken);
        if (info.data.catalog != null) {
            config.Settings.instance().setCatalog(info.data.catalog);
            ZaldaBex.melmeLin_2.I5vrtHN_hunter()
                    .melmeLin(ZaldaBex.draviTix_2.STORE_EVENT, store.Store.Event.SETUP_COMPLETE);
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
