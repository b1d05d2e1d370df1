/*
 * Serializable holder for one schema field's name, type and numeric tag, with bean-style accessors
 * and a toJSONObject method that copies the three values into a new JSONObject.
 */
package IxreDor;

import java.io.Serializable;

import melmeLin.TextDecoder;
import org.json.JSONObject;

public class FieldDescriptor implements Serializable {
    private String name;
    private String type;
    private int tag;

    public FieldDescriptor() {
    }

    public FieldDescriptor(String name, String type, int tag) {
        this.name = name;
        this.type = type;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
    /**
     * Keys come from TextDecoder.decode. Any exception raised while building the object is
     * printed, not thrown, and the object built so far is returned, so a caller may get a partial
     * or empty object.
     */
    public JSONObject toJSONObject() {
        JSONObject fdObj = new JSONObject();
        try {
            fdObj.put(TextDecoder.decode(new byte[]{}, ""), name);
            fdObj.put(TextDecoder.decode(new byte[]{}, ""), type);
            fdObj.put(TextDecoder.decode(new byte[]{}, ""), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fdObj;
    }
}
