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
            jo.put("name", name);
            jo.put("params", params);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
