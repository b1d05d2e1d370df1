package FZ7A9sv_hunter;

import org.json.JSONObject;

/** The prefs and app helper as the Adjust wrapper calls it, with the JSON put it uses. */
public class AdjustPrefs extends brisaRix.PrefsHelper {

    public static void putJson(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
