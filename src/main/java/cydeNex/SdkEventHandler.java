/*
 * Listens on the app event bus for packet events and routes each packet by its type string. Info
 * packets update remote config, the stored SDK config, settings, the session token and the store
 * catalog. A second type is parsed as nested JSON, and a third goes to an empty handler. init must
 * run before any packets arrive, and getInstance creates the single handler on first use.
 */
package cydeNex;

import android.text.TextUtils;
import melmeLin.TextDecoder;

import pelriVik.ConfigManager;
import pelriVik.RemoteConfig;
import pelriVik.SdkConfigHolder;
import quameDor.InfoAnswer;

import org.json.JSONObject;

import com.appsflyer.GsonHolder;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;
import ZaldaBex.AppEventListener;

/**
 * SDK 事件监听
 */
public class SdkEventHandler implements AppEventListener {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SdkEventHandler instance;

    public static SdkEventHandler getInstance(){
        if(instance == null){
            instance = new SdkEventHandler();
        }
        return instance;
    }

    /**
     * getInstance alone receives nothing; packets reach onAppEvent only after this subscription.
     */
    public void init() {
        // 注册事件监听
        AppEventBus.getInstance()
                .subscribe(this, AppEvent.BsP3Ppg_hunter);
    }

    private SdkEventHandler(){
        super();
    }

    @Override
    public void onAppEvent(AppEvent type, Object obj) {
        // The payload of the subscribed event is cast to a Packet, so any other object type would
        // throw ClassCastException here.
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
        // Info packets are matched first and return early, so they are never compared against the
        // decoded type strings.
        if (type.equals(BelteRix.Protocol.S2C_INFO)) {
            handleInfo(event.json);
            return;
        }
        if (type.equals(TextDecoder.decode(new byte[]{}, ""))) {
            handleJson(event.json);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, ""))) {
            handleOther(event.json);
        }
    }

    /**
     * 服务器信息：远程配置、登录信息、状态开关、会话令牌、商品列表
     */
    private void handleInfo(String json) {
        // RemoteConfig receives the whole answer before the data check, so it is updated even when
        // data is null.
        InfoAnswer info = GsonHolder.gson().fromJson(json, InfoAnswer.class);
        RemoteConfig.getInstance().updateConfig(info);
        if (info.data == null) {
            return;
        }
        // Steps run in a fixed order: config holder, then settings, then token, then catalog.
        SdkConfigHolder.getInstance().setConfig(info.data);
        if (info.data.settings != null) {
            ConfigManager.getInstance().applyConfig(info.data.settings, null);
        }
        // Runs whenever data is present, even if settings was null.
        ConfigManager.getInstance().setCacheToken(info.data.sessionToken);
        // The setup-complete store event is posted only after the catalog is stored, so listeners
        // can read it.
        if (info.data.catalog != null) {
            config.Settings.instance().setCatalog(info.data.catalog);
            AppEventBus.getInstance()
                    .post(AppEvent.STORE_EVENT, store.Store.Event.SETUP_COMPLETE);
        }
    }

    private void handleJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // If this key is present, handling ends before any nested object is read.
            if (object.has(TextDecoder.decode(new byte[]{}, ""))) {
                return;
            }
            // Both getJSONObject and getString throw JSONException when a key is missing or has
            // the wrong type; the catch below prints the stack trace and returns.
            JSONObject response = object.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
            JSONObject data = response.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
            String code = response.getString(TextDecoder.decode(new byte[]{}, ""));
            // An empty code string also stops handling.
            if (data == null || TextUtils.isEmpty(code)) {
                return;
            }
            JSONObject events = new JSONObject();
            events.put(TextDecoder.decode(new byte[]{}, ""), data);
            events.put(TextDecoder.decode(new byte[]{}, ""), code);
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
