/*
 * Holds the app's remote configuration in one process-wide instance. updateConfig takes a server
 * InfoAnswer, keeps its settings block and its data source block, and unzips the data source
 * payload into memory. It then passes values taken from the settings on to AdjustAnalytics event
 * tokens and to AdManager. Until something has been received, getConfig and getConfigData fall
 * back lazily to JSON read from local files and parsed with the shared Gson. saveConfigFiles
 * writes two sections of a raw server JSON string to files, and the typed getters read keys from
 * the a3lcwSV_hunter map inside the settings, returning the caller's default when the map or key
 * is missing.
 */
package pelriVik;

import android.text.TextUtils;
import android.util.Log;
import melmeLin.TextDecoder;

import priteVio.AppHelper;
import priteVio.AppInfoUtils;
import quameDor.InfoAnswer;
import quameDor.RemoteConfigTypes;

import com.appsflyer.AdjustAnalytics;
import com.appsflyer.AppContextHolder;
import com.appsflyer.GsonHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfig {

    private static String TAG = "";
    /**
     * Created eagerly in the static initializer after TAG is assigned, so every instance method
     * sees TAG already set.
     */
    private static final RemoteConfig INSTANCE;

    static {
        TAG = TextDecoder.decode(new byte[]{}, "");
        INSTANCE = new RemoteConfig();
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Current remote configuration, received from the server or read from the local cache
     */
    private RemoteConfigTypes.OwrxBRV_hunter_2 config = null;

    /**
     * Data source configuration, received from the server or read from the local cache
     */
    private InfoAnswer.melmeLin_2 configData = null;
    /**
     * Unzipped data source text, kept only in memory and not written to a file here; it stays an
     * empty string until updateConfig gets a non-empty unzip result.
     */
    private String configJson = "";

    /**
     * Applies the configuration information received from the server
     * @param info
     */
    public void updateConfig(InfoAnswer info) {
        // A response without data leaves all state untouched and skips reapplying the ad settings
        // below.
        if (info.data == null) {
            return;
        }

        //Update the list of specific parameters
        if (info.data.dRIYPdr_hunter != null) {
            // A fresh wrapper is built so the settings and c98tzbm_hunter replace the old config
            // together; a response without settings keeps the previous or cached config.
            RemoteConfigTypes.OwrxBRV_hunter_2 configInfo = new RemoteConfigTypes.OwrxBRV_hunter_2();
            configInfo.dRIYPdr_hunter = info.data.dRIYPdr_hunter;
            configInfo.TzJdcEU_hunter = info.data.c98tzbm_hunter;

            config = configInfo;
        }

        //Check to see if there are any updates to the data source configuration
        if (info.data.JHw2BRk_hunter != null) {
            // A new data source block is accepted only when both TzJdcEU_hunter and zip are
            // non-empty, the same test loadConfigData applies to the cached copy, so configData
            // never holds a block missing either.
            if (!TextUtils.isEmpty(info.data.JHw2BRk_hunter.TzJdcEU_hunter)
                    && !TextUtils.isEmpty(info.data.JHw2BRk_hunter.zip)) {
                configData = info.data.JHw2BRk_hunter;
            }
        }

        //Resolve the data source payload
        if (configData != null && !TextUtils.isEmpty(configData.zip)) {
            String jsonData = AppHelper.unzipText(configData.zip);
            if (!TextUtils.isEmpty(jsonData)) {
                //Keep in memory
                configJson = jsonData;
                if (AppInfoUtils.isDebug(AppContextHolder.getContext())) {
                    Log.v(TAG, configJson);
                }
            }
        }

        //Loading configuration data
        getConfig();

        //Convert the data format
        if (config != null && config.dRIYPdr_hunter != null) {
            if (config.dRIYPdr_hunter.zAohu3m_hunter != null && !config.dRIYPdr_hunter.zAohu3m_hunter.isEmpty()) {
                try {
                    // Each outer entry keeps only its inner map's value for one fixed key, so
                    // {"a": {key: "x1"}} becomes {"a": "x1"}, and an inner map without that key
                    // gives a null value. Any exception, such as a null inner map, skips the whole
                    // token update.
                    Iterator<Map.Entry<String, Map<String, String>>> it = config.dRIYPdr_hunter.zAohu3m_hunter.entrySet().iterator();
                    Map codeMap = new HashMap<>();
                    while (it.hasNext()) {
                        Map.Entry<String, Map<String, String>> entryItem = it.next();
                        codeMap.put(entryItem.getKey(), entryItem.getValue().get(TextDecoder.decode(new byte[]{}, "")));
                    }

                    if (!codeMap.isEmpty()) {
                        AdjustAnalytics.setEventTokens(codeMap);
                    }
                } catch (Exception e) {
                }
            }
        }

        // The priority map and the icon config are handed to AdManager only when present and
        // non-empty; otherwise the case is just logged and AdManager is not called.
        if (config != null && config.dRIYPdr_hunter != null
                && config.dRIYPdr_hunter.Wa17sqL_hunter != null && !config.dRIYPdr_hunter.Wa17sqL_hunter.isEmpty()) {
            garteVel.AdManager.getInstance().applyPriorityMap(config.dRIYPdr_hunter.Wa17sqL_hunter);
        } else {
            Log.v(TAG, TextDecoder.decode(new byte[]{}, ""));
        }

        if (config != null && config.dRIYPdr_hunter != null
                && config.dRIYPdr_hunter.dGJOAvQ_hunter != null && !config.dRIYPdr_hunter.dGJOAvQ_hunter.isEmpty()) {
            // The icon config is passed as a JSON string serialized by the shared Gson instance.
            garteVel.AdManager.getInstance().applyIconConfig(GsonHolder.gson().toJson(config.dRIYPdr_hunter.dGJOAvQ_hunter));
        } else {
            Log.v(TAG, TextDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Save data source files and cache file configuration information
     * @param fileInfo
     */
    public void saveConfigFiles(String fileInfo) {
        // The outer catch covers input that isn't valid JSON or lacks the root object, in which
        // case nothing is saved.
        try {
            JSONObject mainObject = new JSONObject(fileInfo);
            JSONObject rootObject = mainObject.getJSONObject(TextDecoder.decode(new byte[]{}, ""));

            //Data source
            try {
                // Each section has its own try, so a malformed data source part doesn't stop the
                // cache part from being saved, and the reverse.
                if (rootObject.has(TextDecoder.decode(new byte[]{}, ""))
                        && rootObject.has(TextDecoder.decode(new byte[]{}, ""))) {
                    JSONObject foregroundObject = rootObject.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
                    String backStageUrl = rootObject.getString(TextDecoder.decode(new byte[]{}, ""));

                    // The data source file is written only with a non-empty string, and the new
                    // object holds just these two fields; any other fields of the root are
                    // dropped.
                    if (!TextUtils.isEmpty(backStageUrl)) {
                        JSONObject object = new JSONObject();
                        object.put(TextDecoder.decode(new byte[]{}, ""), foregroundObject);
                        object.put(TextDecoder.decode(new byte[]{}, ""), backStageUrl);

                        String objectString = object.toString();
                        if (!TextUtils.isEmpty(objectString)) {
                            AppHelper.saveFile(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), objectString, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //cache file
            try {
                if (rootObject.has(TextDecoder.decode(new byte[]{}, ""))) {
                    JSONObject object = rootObject.getJSONObject(TextDecoder.decode(new byte[]{}, ""));

                    // The cache object is saved unchanged, with all its fields, only when it has
                    // both keys and one of them holds a non-empty string.
                    if (object.has(TextDecoder.decode(new byte[]{}, ""))
                            && object.has(TextDecoder.decode(new byte[]{}, ""))
                            && !TextUtils.isEmpty(object.getString(TextDecoder.decode(new byte[]{}, "")))) {
                        String objectString = object.toString();
                        if (!TextUtils.isEmpty(objectString)) {
                            AppHelper.saveFile(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), objectString, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remote configuration, loaded from the local cache if not yet present
     * @return
     */
    public RemoteConfigTypes.OwrxBRV_hunter_2 getConfig() {
        // loadConfig returns null for a missing or unusable cache, so while config is null every
        // call reads the file again.
        if (config == null) {
            config = loadConfig();
        }

        return config;
    }

    /**
     * Data source configuration, loaded from the local cache if not yet present
     * @return
     */
    public InfoAnswer.melmeLin_2 getConfigData() {
        if (configData == null) {
            configData = loadConfigData();
        }

        return configData;
    }

    /**
     * Rate value from the remote configuration, 0 if absent
     * @return
     */
    public float getRate() {
        // Reads the field directly instead of calling getConfig, so this returns 0 until
        // updateConfig or another getter has loaded the config.
        if (config == null || config.dRIYPdr_hunter == null || config.dRIYPdr_hunter.btFVZ2H_hunter == null) {
            return 0;
        }

        return config.dRIYPdr_hunter.btFVZ2H_hunter.tLNkFMQ_hunter;
    }

    /**
     * Settings of the remote configuration, null if absent
     * @return
     */
    public quameDor.ConfigResponse.Settings getSettings() {
        // getConfig is called twice, but the second call returns the field just set by the first.
        return getConfig() != null ? getConfig().dRIYPdr_hunter : null;
    }

    /**
     * Read the configuration information
     * @return
     */
    private RemoteConfigTypes.OwrxBRV_hunter_2 loadConfig() {
        // A parsed object without settings is rejected, so an empty or partial file counts as no
        // config; malformed JSON makes Gson throw, and that exception reaches the caller of
        // getConfig.
        String json = AppHelper.loadFile(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            RemoteConfigTypes.OwrxBRV_hunter_2 configData = GsonHolder.gson().fromJson(json, RemoteConfigTypes.OwrxBRV_hunter_2.class);
            if (configData != null && configData.dRIYPdr_hunter != null) {
                return configData;
            }
        }

        return null;
    }

    /**
     * Read data source configuration information
     * @return
     */
    private InfoAnswer.melmeLin_2 loadConfigData() {
        // Same acceptance rule as updateConfig uses for a server block, applied to the cached
        // copy.
        String json = AppHelper.loadFile(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(json)) {
            InfoAnswer.melmeLin_2 configData = GsonHolder.gson().fromJson(json, InfoAnswer.melmeLin_2.class);
            if (configData != null && !TextUtils.isEmpty(configData.TzJdcEU_hunter)
                    && !TextUtils.isEmpty(configData.zip)) {
                return configData;
            }
        }

        return null;
    }

    /**
     * Whether a function is enabled in the remote configuration
     *
     * @param key
     * @return true if enabled, false otherwise or if not configured
     */
    public boolean getEnableFunc(String key) {
        // A missing key or an unreadable value means disabled.
        return getBooleanValue(key, false);
    }

    /**
     * Boolean value from the remote configuration; a numeric 1 also counts as true.
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean getBooleanValue(String key, boolean defValue) {
        RemoteConfigTypes.OwrxBRV_hunter_2 configBean = getConfig();
        Map map = null;

        if (configBean != null && configBean.dRIYPdr_hunter != null && configBean.dRIYPdr_hunter.a3lcwSV_hunter != null) {
            map = configBean.dRIYPdr_hunter.a3lcwSV_hunter;
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                // Only "true" or "false", in any letter case, pass this check. For example, "TRUE"
                // returns true and "False" returns false, while "1" or "yes" throw and fall
                // through to the numeric attempt.
                if (!Boolean.parseBoolean(value) && !Boolean.FALSE.toString().equalsIgnoreCase(value)) throw new IllegalArgumentException(value);
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Only a value that parses to exactly 1 counts as true, so "1" and "1.0"
                    // return true, while "0" or "2" return defValue, as does "yes" after its parse
                    // fails.
                    double valueDouble = Double.parseDouble(value);
                    if (valueDouble == 1) {
                        return true;
                    } else {
                        return defValue;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return defValue;
            }
        } else {
            // A missing key is only logged, with the key appended, and defValue is returned below.
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + key);
        }

        return defValue;
    }

    /**
     * Numeric value from the remote configuration, defValue if absent or not a number
     *
     * @param key
     * @param defValue
     * @return
     */
    public float getNumberValue(String key, float defValue) {
        RemoteConfigTypes.OwrxBRV_hunter_2 configBean = getConfig();
        Map map = null;

        if (configBean != null && configBean.dRIYPdr_hunter != null && configBean.dRIYPdr_hunter.a3lcwSV_hunter != null) {
            map = configBean.dRIYPdr_hunter.a3lcwSV_hunter;
        }

        if (map != null && map.containsKey(key)) {
            String value = map.get(key).toString();
            try {
                // For example, "0.5" gives 0.5f, while a stored "true" or "abc" fails to parse and
                // yields defValue.
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                return defValue;
            }
        } else {
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + key);
        }

        return defValue;
    }

    /**
     * String value from the remote configuration, defValue if absent
     *
     * @param key
     * @param defValue
     * @return
     */
    public String getStringValue(String key, String defValue) {
        RemoteConfigTypes.OwrxBRV_hunter_2 configBean = getConfig();
        Map map = null;

        if (configBean != null && configBean.dRIYPdr_hunter != null && configBean.dRIYPdr_hunter.a3lcwSV_hunter != null) {
            map = configBean.dRIYPdr_hunter.a3lcwSV_hunter;
        }

        if (map != null && map.containsKey(key)) {
            try {
                // Values that aren't strings come back as their toString form.
                return map.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
                return defValue;
            }
        } else {
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + key);
        }

        return defValue;
    }

}
