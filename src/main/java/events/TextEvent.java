package events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named with a text value.
 */
public class TextEvent extends dAC1O0I_hunter.melriRix_2 {

    private final String name;
    private final String value;

    public TextEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), name);
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), value);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
