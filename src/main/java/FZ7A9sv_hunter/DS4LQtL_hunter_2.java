package FZ7A9sv_hunter;

import org.json.JSONObject;

/** The prefs and app helper as the Adjust wrapper calls it, with the JSON put it uses. */
public class DS4LQtL_hunter_2 extends brisaRix.PrefsHelper {

    public static void AlilCvo_hunter(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
