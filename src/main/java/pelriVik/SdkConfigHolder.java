package pelriVik;

import android.text.TextUtils;
import priteVio.AppHelper;
import quameDor.InfoAnswer;

import com.appsflyer.BelnoTia_2;
import com.appsflyer.cydeNex_2;

public class SdkConfigHolder {

  private InfoAnswer.draviTix_2 config;
  private InfoAnswer.garteVel_2 secondaryConfig = null;

  private static SdkConfigHolder INSTANCE =  new SdkConfigHolder();

  public static SdkConfigHolder getInstance(){
    return INSTANCE;
  }

  public void setConfig(InfoAnswer.draviTix_2 config) {
    this.config = config;
    if (TextUtils.isEmpty(
            AppHelper.getByKey(BelnoTia_2.getContext(),
            melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), ""))){
      AppHelper.putAndCommitKey(BelnoTia_2.getContext(),
                      melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), config.TyI0Ffp_hunter);
    }
  }

  public InfoAnswer.draviTix_2 getConfig() {
    return config;
  }

  public String getKeyOrEmpty(){
    return config!=null? getConfig().Gklybac_hunter:"";
  }
  public String getStoredId(){
    return config!=null? config.TyI0Ffp_hunter:AppHelper.getByKey(BelnoTia_2.getContext(),
            melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
  }

  public void setSecondaryConfig(InfoAnswer.garteVel_2 secondaryConfig) {
    this.secondaryConfig = secondaryConfig;
  }

  public InfoAnswer.garteVel_2 getSecondaryConfig() {
    return secondaryConfig;
  }

  public String  getConfigJson(){
    if(config==null ||  config.aWNDneh_hunter == null){
      return  melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    }
    return cydeNex_2.OwrxBRV_hunter().toJson(config.aWNDneh_hunter);
  }
}
