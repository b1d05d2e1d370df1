package priteVio;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * get instance of int with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default int value
     * @return instance of int
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        int value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getInt(key);
            }
        } catch (Exception ignored) {

        }

        return value;
    }

    /**
     * get instance of long with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default long value
     * @return instance of long
     */
    public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
        long value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getLong(key);
            }
        } catch (Exception ignored) {

        }

        return value;
    }

    /**
     * get instance of double with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default double value
     * @return instance of double
     */
    public static double getDouble(JSONObject jsonObject, String key, double defaultValue) {
        double value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getDouble(key);
            }
        } catch (Exception ignored) {

        }

        return value;
    }

    /**
     * get instance of boolean with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default boolean value
     * @return instance of boolean
     */
    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getBoolean(key);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * get instance of String with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default String value
     * @return instance of String
     */
    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        String value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * get instance of JSONArray with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default JSONArray value
     * @return instance of JSONArray
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        JSONArray value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getJSONArray(key);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * get instance of JsonObject with default value
     *
     * @param jsonObject   instance of Json
     * @param key          Key
     * @param defaultValue default JSONObject value
     * @return instance of JSONObject
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        JSONObject value = defaultValue;
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getJSONObject(key);
            }
        } catch (Exception ignored) {

        }
        return value;
    }

}
