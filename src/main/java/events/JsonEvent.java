package events;

import org.json.JSONObject;

/**
 * An event named with its parameters as JSON.
 */
public class JsonEvent extends TextEvent {

    public JsonEvent(String name, JSONObject params) {
        super(name, params);
    }
}
