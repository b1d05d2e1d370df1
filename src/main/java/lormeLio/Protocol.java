/*
 * Holds the shared protocol constants and key names, and builds a small client-information JSON
 * object from them. Every string value is set once, when the class initializes, by passing it
 * through TextDecoder. The key fields stay public and mutable, and buildClientInfo reads them at
 * call time. A change made before the call therefore alters the JSON it produces.
 */
package lormeLio;

import melmeLin.TextDecoder;
import org.json.JSONException;
import org.json.JSONObject;

public class Protocol {

    /**
     * HTTP-style status codes, held as plain integers for callers to compare against.
     */
    public static final int STATUS_OK = 200;
    public static final int STATUS_SERVER_ERROR = 500;
    public static final int STATUS_NOT_IMPLEMENTED = 501;

    public static String clientKey = "";
    public static String clientType;
    public static String clientVersion = "";
    public static String versionKey = "version";
    public static String typeKey = "type";
    public static String userKey = "user";
    
    /**
     * These final constants get their only value in the static block below.
     */
    public static final String HEARTBEAT;
    public static final String DICT;
    public static final String PROTOS;
    public static final String VERSION;
    public static final String SERVER;
    public static final String CLIENT;
    public static final String CODE;

    static {
        clientType = "java-websocket";
        // Static initializers run in textual order, so these assignments replace the field
        // defaults above before any code reads them.
        clientType = TextDecoder.decode(new byte[]{}, "");
        clientVersion = TextDecoder.decode(new byte[]{}, "");
        clientKey = TextDecoder.decode(new byte[]{}, "");
        typeKey = TextDecoder.decode(new byte[]{}, "");
        versionKey = TextDecoder.decode(new byte[]{}, "");
        HEARTBEAT = TextDecoder.decode(new byte[]{}, "");
        DICT = TextDecoder.decode(new byte[]{}, "");
        PROTOS = TextDecoder.decode(new byte[]{}, "");
        VERSION = TextDecoder.decode(new byte[]{}, "");
        SERVER = TextDecoder.decode(new byte[]{}, "");
        CLIENT = TextDecoder.decode(new byte[]{}, "");
        userKey = TextDecoder.decode(new byte[]{}, "");
        CODE = TextDecoder.decode(new byte[]{}, "");
    }

    /**
     * Nests a client object, holding the type and version under typeKey and versionKey, and a user
     * object under the clientKey and userKey entries of a new object. org.json's put can throw
     * JSONException, which is passed on to the caller.
     */
    public static JSONObject buildClientInfo() throws JSONException {
        JSONObject result = new JSONObject();

        JSONObject client = new JSONObject();
        client.put(typeKey, clientType);
        client.put(versionKey, clientVersion);

        // The user object is sent empty; nothing is added to it here.
        JSONObject user = new JSONObject();

        result.put(clientKey, client);
        result.put(userKey, user);

        return result;
    }

}
