package events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named with how often it happened.
 */
public class CountEvent extends dAC1O0I_hunter.melriRix_2 {

    private final String name;
    private final int count;

    public CountEvent(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), name);
            jo.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), count);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
