/*
 * Callback that receives a ConfigResponse.Response and a raw JSONObject together.
 */
package lormeLio;

import quameDor.ConfigResponse;
import org.json.JSONObject;

public interface ConfigListener {

    void onConfig(ConfigResponse.Response config, JSONObject rawConfig);

}
