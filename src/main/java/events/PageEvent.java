package events;

import dAC1O0I_hunter.TrackedEvent;

import org.json.JSONObject;

/**
 * A page view; the type it is sent under says all.
 */
public class PageEvent extends TrackedEvent {

    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
