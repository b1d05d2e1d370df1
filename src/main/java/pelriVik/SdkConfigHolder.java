/*
 * Holds a singleton with two info-response configs. setConfig also saves one config field to a
 * preference, but only while the stored value is empty, so the first value saved is kept.
 * getStoredId prefers the in-memory config and otherwise falls back to that preference.
 */
package pelriVik;

import android.text.TextUtils;
import melmeLin.TextDecoder;

import priteVio.AppHelper;
import quameDor.InfoAnswer;

import com.appsflyer.AppContextHolder;
import com.appsflyer.GsonHolder;

public class SdkConfigHolder {

  private InfoAnswer.draviTix_2 config;
  private InfoAnswer.garteVel_2 secondaryConfig = null;

  private static SdkConfigHolder INSTANCE =  new SdkConfigHolder();

  public static SdkConfigHolder getInstance(){
    return INSTANCE;
  }

  public void setConfig(InfoAnswer.draviTix_2 config) {
    this.config = config;
    // Write-once check: a stored non-empty value is never overwritten by later configs.
    if (TextUtils.isEmpty(
            AppHelper.getByKey(AppContextHolder.getContext(),
            TextDecoder.decode(new byte[]{}, ""), ""))){
      AppHelper.putAndCommitKey(AppContextHolder.getContext(),
                      TextDecoder.decode(new byte[]{}, ""), config.TyI0Ffp_hunter);
    }
  }

  public InfoAnswer.draviTix_2 getConfig() {
    return config;
  }

  public String getKeyOrEmpty(){
    // Returns an empty string before setConfig; ConfigManager passes this value when setting
    // network options.
    return config!=null? getConfig().Gklybac_hunter:"";
  }
  public String getStoredId(){
    return config!=null? config.TyI0Ffp_hunter:AppHelper.getByKey(AppContextHolder.getContext(),
            TextDecoder.decode(new byte[]{}, ""), "");
  }

  public void setSecondaryConfig(InfoAnswer.garteVel_2 secondaryConfig) {
    this.secondaryConfig = secondaryConfig;
  }

  public InfoAnswer.garteVel_2 getSecondaryConfig() {
    return secondaryConfig;
  }

  public String  getConfigJson(){
    // Falls back to a fixed decoded string when the config or its field is missing.
    if(config==null ||  config.aWNDneh_hunter == null){
      return  TextDecoder.decode(new byte[]{}, "");
    }
    return GsonHolder.gson().toJson(config.aWNDneh_hunter);
  }
}
