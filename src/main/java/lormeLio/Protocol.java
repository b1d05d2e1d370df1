package lormeLio;

import org.json.JSONException;
import org.json.JSONObject;

public class Protocol {

    public static final int STATUS_OK = 200;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final int STATUS_NOT_IMPLEMENTED = 501;

    public static String clientKey = "";
    public static String clientType;
    public static String clientVersion = "";
    public static String versionKey = "version";
    public static String typeKey = "type";
    public static String userKey = "user";
    
    public static final String HEARTBEAT;
    public static final String DICT;
    public static final String PROTOS;
    public static final String VERSION;
    public static final String SERVER;
    public static final String CLIENT;
    public static final String CODE;

    static {
        clientType = "java-websocket";
        clientType = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        clientVersion = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        clientKey = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        typeKey = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        versionKey = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        HEARTBEAT = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        DICT = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        PROTOS = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        VERSION = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        SERVER = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        CLIENT = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        userKey = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        CODE = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    }

    public static JSONObject buildClientInfo() throws JSONException {
        JSONObject result = new JSONObject();

        JSONObject client = new JSONObject();
        client.put(typeKey, clientType);
        client.put(versionKey, clientVersion);

        JSONObject user = new JSONObject();

        result.put(clientKey, client);
        result.put(userKey, user);

        return result;
    }

}
