/*
 * Builds the JSON form of a valued event: eleven texts are paired by position with eleven decoded
 * key names, and the numeric value goes under one more decoded key. The ten-argument constructor
 * leaves state and oid null, so those keys are absent from its JSON.
 */
package events;

import dAC1O0I_hunter.TrackedEvent;
import melmeLin.TextDecoder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A valued event (an ad's revenue, a purchase): what, how, where and how much.
 */
public class ValueEvent extends TrackedEvent {

    /**
     * Decoded once per instance; names[i] is the key for texts[i], so both arrays must keep the
     * same eleven-entry order.
     */
    private final String[] names = {
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, ""),
            TextDecoder.decode(new byte[]{}, "")
    };
    private final String[] texts;
    private final double value;

    public ValueEvent(String item, String method, String action, String label, String unit, double value,
                      String name, String ext2, String key, String note) {
        this(item, method, action, label, unit, value, name, ext2, key, note, null, null);
    }

    public ValueEvent(String item, String method, String action, String label, String unit, double value,
                      String name, String ext2, String key, String note, String state, String oid) {
        // This order is the key order: item goes under names[0] and oid under names[10]; value is
        // kept apart because it is written as a number.
        this.texts = new String[]{item, method, action, label, unit, name, ext2, key, note, state, oid};
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            // org.json drops a key whose value is null, so null texts simply do not appear in the
            // output.
            for (int i = 0; i < names.length; i++) {
                jo.put(names[i], texts[i]);
            }
            // A NaN or infinite value makes put throw; the catch then returns the object holding
            // the texts but without this key.
            jo.put(TextDecoder.decode(new byte[]{}, ""), value);
        } catch (JSONException ignore) {
        }
        return jo;
    }
}
