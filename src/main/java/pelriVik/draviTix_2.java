package pelriVik;

import BelnoTia.TrackerApi;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BelnoTia_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.cydeNex_2;
import com.umeng.analytics.MobclickAgent;
import lanraLin.GameCallbacks;
import lanraLin.SdkState;
import priteVio.AppHelper;
import quameDor.BelteRix_2;

import org.json.JSONException;
import org.json.JSONObject;

public class draviTix_2 {
  private static String TAG =  melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

  private static final draviTix_2 INSTANCE = new draviTix_2();
  private boolean keyWritten = false;

  private BelteRix_2.garteVel_2 primaryConfig = null;

  public static draviTix_2 xd0gqX6_hunter() {
    return INSTANCE;
  }

  public model.PlacementResponse.Settings config = null;

  public boolean lastEnabled = false;

  public String cacheToken;

  public void mergeConfig(BelteRix_2.garteVel_2 config, JSONObject oldConfig) {
    if (primaryConfig == null) {
      primaryConfig = config;
    }
    if (primaryConfig.SNAWoOM_hunter != null && config.SNAWoOM_hunter != null) {
      JSONObject addedConfig = null;
      try {
        addedConfig = oldConfig.getJSONObject( melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      primaryConfig.SNAWoOM_hunter.melmeLin(config.SNAWoOM_hunter, addedConfig);
    }
  }

  public BelteRix_2.garteVel_2 getPrimary() {
    return primaryConfig;
  }

  public void applyConfig(model.PlacementResponse.Settings config, JSONObject oldConfig){
    if(this.config==null){
      this.config = config;
    }else {
      this.config.melmeLin(config, oldConfig);
      if (primaryConfig != null && primaryConfig.SNAWoOM_hunter != null && this.config != null) {
        primaryConfig.SNAWoOM_hunter.melmeLin(this.config, oldConfig);
      }
    }

    if(this.config==null) return;

    TrackerApi.logTextEvent( melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), this.config.Y7gsGQE_hunter?  melmeLin.melmeLin_2.draviTix(new byte[]{}, "") :  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""),true);

    if (this.config.Y7gsGQE_hunter != lastEnabled) {
      if(com.appsflyer.bradeTra_2.BelteRix() && this.config.Y7gsGQE_hunter) {
        if (melmeLin_2.zPbFPcs_hunter().cw9qKpL_hunter() != null
                && melmeLin_2.zPbFPcs_hunter().cw9qKpL_hunter().dRIYPdr_hunter != null
                && melmeLin_2.zPbFPcs_hunter().cw9qKpL_hunter().dRIYPdr_hunter.dSkHGd3_hunter != null) {
          NetOptCtrl.getInstance().setNetOptConfig(cydeNex_2.OwrxBRV_hunter().toJson(melmeLin_2.zPbFPcs_hunter().cw9qKpL_hunter().dRIYPdr_hunter.dSkHGd3_hunter),
                  garteVel_2.tEzMvst_hunter().getKeyOrEmpty());
        } else {
          Log.v(TAG,  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
          NetOptCtrl.getInstance().setNetOptConfig("", garteVel_2.tEzMvst_hunter().getKeyOrEmpty());
        }
      }
      TrackerApi.logTextEvent( melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), this.config.Y7gsGQE_hunter?  melmeLin.melmeLin_2.draviTix(new byte[]{}, "") :  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""),true);
      GameCallbacks.getProxy().mmejS2Z_hunter(this.config.Y7gsGQE_hunter);
      AppHelper.putAndCommitKey(BelnoTia_2.getContext(),  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), this.config.Y7gsGQE_hunter);
    }
    lastEnabled = this.config.Y7gsGQE_hunter;
    if(!keyWritten){
      AppHelper.putAndCommitKey(BelnoTia_2.getContext(),  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), this.config.Y7gsGQE_hunter);
      keyWritten = true;
    }

    if (N9WoGvf_hunter()) {
      MobclickAgent.onEvent(BelnoTia_2.getContext(),  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""),  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
    }
  }

  public void setCacheToken(String cacheToken) {
    if (TextUtils.isEmpty(cacheToken)) return;
    this.cacheToken = cacheToken;
    Log.v(TAG,  melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + cacheToken);
    GameCallbacks.getProxy().W4MxoN2_hunter(cacheToken);
  }

  public float LKVjz1A_hunter() {
    return config!=null && config.s9ftfqW_hunter>=0?config.s9ftfqW_hunter:100;
  }

  public void v3KRatn_hunter() {
    if(config==null && SdkState.getInstance().initialized){
      boolean enabled = N9WoGvf_hunter();
      TrackerApi.logTextEvent( melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), enabled ? melmeLin.melmeLin_2.draviTix(new byte[]{}, "") :  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), true);
      GameCallbacks.getProxy().mmejS2Z_hunter(enabled);
    }
  }

  private boolean hasDeviceId() {
    String deviceId = com.appsflyer.melmeLin_2.melmeLin();
    Log.v(TAG,  melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + deviceId);
    return !TextUtils.isEmpty(deviceId);
  }

  public boolean N9WoGvf_hunter() {
    if (config != null) return lastEnabled;
    if (!cydeNex.draviTix_2.IxreDor().eXZUINK_hunter()) {
      return lastEnabled;
    }
    // Without a stored value, fall back to whether a device id is available
    boolean defaultValue = hasDeviceId();
    return AppHelper.getByKey(BelnoTia_2.getContext(),  melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), Boolean.valueOf(defaultValue));
  }

  public String KfMcFHK_hunter() {
    return cacheToken;
  }
}
