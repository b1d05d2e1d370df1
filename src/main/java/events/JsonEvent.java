package events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named with its parameters as JSON.
 */
public class JsonEvent extends dAC1O0I_hunter.melriRix_2 {

    private final String name;
    private final JSONObject params;

    public JsonEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), name);
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), params);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
