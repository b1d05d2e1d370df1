package events;

import dAC1O0I_hunter.TrackedEvent;
import melmeLin.TextDecoder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event named with a value: a text, or, in the subclasses, a count or parameters.
 */
public class TextEvent extends TrackedEvent {

    private final String name;
    private final Object value;

    public TextEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(TextDecoder.decode(new byte[]{}, ""), name);
            jo.put(TextDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
