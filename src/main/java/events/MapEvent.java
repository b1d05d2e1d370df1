package events;

import java.util.Map;

import org.json.JSONObject;

/**
 * An event named with its parameters as a map.
 */
public class MapEvent extends JsonEvent {

    public MapEvent(String name, Map<String, Object> params) {
        super(name, params == null ? null : new JSONObject(params));
    }
}
