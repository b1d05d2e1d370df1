package dAC1O0I_hunter;

import org.json.JSONObject;

/**
 * An event the tracker hands to its backend; the backend sends its JSON form to the event server.
 */
public abstract class TrackedEvent {

    public abstract JSONObject toJSONObject();
}
