package events;

import org.json.JSONObject;

/**
 * A page view; the type it is sent under says all.
 */
public class PageEvent extends dAC1O0I_hunter.melriRix_2 {

    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
