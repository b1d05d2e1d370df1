/*
 * Keeps a process-wide singleton that holds two configuration objects, folds later updates into
 * the first one received, and tracks one enabled flag. applyConfig stores or merges the placement
 * settings, then compares the flag with lastEnabled; on a change it may push network options built
 * from RemoteConfig, logs the new state, notifies GameCallbacks and persists it. isEnabled returns
 * lastEnabled once settings exist, and before that may read a stored preference. The percent and
 * cache token are exposed for other callers.
 */
package pelriVik;

import BelnoTia.TrackerApi;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AdjustAnalytics;
import com.appsflyer.AppContextHolder;
import com.appsflyer.EnvironmentChecks;
import com.appsflyer.GsonHolder;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;
import cydeNex.FeatureFlags;
import lanraLin.GameCallbacks;
import lanraLin.SdkState;
import melmeLin.TextDecoder;

import priteVio.AppHelper;
import quameDor.SettingsAnswer;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
  private static String TAG =  TextDecoder.decode(new byte[]{}, "");

  private static final ConfigManager INSTANCE = new ConfigManager();
  /**
   * Set after the first persist in applyConfig, so the flag is written once per process even when
   * it equals the initial lastEnabled of false and the change branch is skipped.
   */
  private boolean keyWritten = false;

  private SettingsAnswer.garteVel_2 primaryConfig = null;

  public static ConfigManager getInstance() {
    return INSTANCE;
  }

  public model.PlacementResponse.Settings config = null;

  public boolean lastEnabled = false;

  public String cacheToken;

  /**
   * The first config received becomes primary; later calls merge the incoming nested object into
   * it, together with a sub-object of oldConfig. If that lookup throws, the trace is printed and
   * null is passed to the merge.
   */
  public void mergeConfig(SettingsAnswer.garteVel_2 config, JSONObject oldConfig) {
    if (primaryConfig == null) {
      primaryConfig = config;
    }
    if (primaryConfig.SNAWoOM_hunter != null && config.SNAWoOM_hunter != null) {
      JSONObject addedConfig = null;
      try {
        addedConfig = oldConfig.getJSONObject( TextDecoder.decode(new byte[]{}, ""));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      primaryConfig.SNAWoOM_hunter.melmeLin(config.SNAWoOM_hunter, addedConfig);
    }
  }

  public SettingsAnswer.garteVel_2 getPrimary() {
    return primaryConfig;
  }

  /**
   * The first call stores the settings; later calls merge into the stored object and then into the
   * primary config's nested object when one exists.
   */
  public void applyConfig(model.PlacementResponse.Settings config, JSONObject oldConfig){
    if(this.config==null){
      this.config = config;
    }else {
      this.config.melmeLin(config, oldConfig);
      if (primaryConfig != null && primaryConfig.SNAWoOM_hunter != null && this.config != null) {
        primaryConfig.SNAWoOM_hunter.melmeLin(this.config, oldConfig);
      }
    }

    // Covers a first call made with null settings.
    if(this.config==null) return;

    TrackerApi.logTextEvent( TextDecoder.decode(new byte[]{}, ""), this.config.Y7gsGQE_hunter?  TextDecoder.decode(new byte[]{}, "") :  TextDecoder.decode(new byte[]{}, ""),true);

    // Example: lastEnabled starts false, so a first config with the flag true takes this branch,
    // while a flag of false only reaches the one-time write below.
    if (this.config.Y7gsGQE_hunter != lastEnabled) {
      if(EnvironmentChecks.checkSecondaryChannel() && this.config.Y7gsGQE_hunter) {
        // Each level is null-checked; if any is missing, an empty string is passed instead of
        // JSON.
        if (RemoteConfig.getInstance().getConfig() != null
                && RemoteConfig.getInstance().getConfig().dRIYPdr_hunter != null
                && RemoteConfig.getInstance().getConfig().dRIYPdr_hunter.dSkHGd3_hunter != null) {
          NetOptCtrl.getInstance().setNetOptConfig(GsonHolder.gson().toJson(RemoteConfig.getInstance().getConfig().dRIYPdr_hunter.dSkHGd3_hunter),
                  SdkConfigHolder.getInstance().getKeyOrEmpty());
        } else {
          Log.v(TAG,  TextDecoder.decode(new byte[]{}, ""));
          NetOptCtrl.getInstance().setNetOptConfig("", SdkConfigHolder.getInstance().getKeyOrEmpty());
        }
      }
      TrackerApi.logTextEvent( TextDecoder.decode(new byte[]{}, ""), this.config.Y7gsGQE_hunter?  TextDecoder.decode(new byte[]{}, "") :  TextDecoder.decode(new byte[]{}, ""),true);
      GameCallbacks.getProxy().onStatusSwitch(this.config.Y7gsGQE_hunter);
      AppHelper.putAndCommitKey(AppContextHolder.getContext(),  TextDecoder.decode(new byte[]{}, ""), this.config.Y7gsGQE_hunter);
    }
    // Updated after the comparison so that the next call detects a change relative to this one.
    lastEnabled = this.config.Y7gsGQE_hunter;
    if(!keyWritten){
      AppHelper.putAndCommitKey(AppContextHolder.getContext(),  TextDecoder.decode(new byte[]{}, ""), this.config.Y7gsGQE_hunter);
      keyWritten = true;
    }

    if (isEnabled()) {
      MobclickAgent.onEvent(AppContextHolder.getContext(),  TextDecoder.decode(new byte[]{}, ""),  TextDecoder.decode(new byte[]{}, ""));
    }
  }

  /**
   * Null or empty tokens are ignored, so an earlier token is kept.
   */
  public void setCacheToken(String cacheToken) {
    if (TextUtils.isEmpty(cacheToken)) return;
    this.cacheToken = cacheToken;
    Log.v(TAG,  TextDecoder.decode(new byte[]{}, "") + cacheToken);
    GameCallbacks.getProxy().onUserId(cacheToken);
  }

  /**
   * A missing config or negative value gives 100; for example -1 gives 100, 30 gives 30.
   */
  public float getPercent() {
    return config!=null && config.s9ftfqW_hunter>=0?config.s9ftfqW_hunter:100;
  }

  public void refreshEnabledState() {
    // Only runs before any settings arrive and after SDK initialization, reporting the fallback
    // state from isEnabled.
    if(config==null && SdkState.getInstance().initialized){
      boolean enabled = isEnabled();
      TrackerApi.logTextEvent( TextDecoder.decode(new byte[]{}, ""), enabled ? TextDecoder.decode(new byte[]{}, "") :  TextDecoder.decode(new byte[]{}, ""), true);
      GameCallbacks.getProxy().onStatusSwitch(enabled);
    }
  }

  private boolean hasDeviceId() {
    String deviceId = AdjustAnalytics.getStoredId();
    Log.v(TAG,  TextDecoder.decode(new byte[]{}, "") + deviceId);
    return !TextUtils.isEmpty(deviceId);
  }

  public boolean isEnabled() {
    if (config != null) return lastEnabled;
    // When this flag is off, lastEnabled is returned, which stays false until applyConfig runs.
    if (!FeatureFlags.getInstance().isFlagOne()) {
      return lastEnabled;
    }
    // Without a stored value, fall back to whether a device id is available
    boolean defaultValue = hasDeviceId();
    return AppHelper.getByKey(AppContextHolder.getContext(),  TextDecoder.decode(new byte[]{}, ""), Boolean.valueOf(defaultValue));
  }

  public String getCacheToken() {
    return cacheToken;
  }
}
