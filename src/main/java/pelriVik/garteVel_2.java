package pelriVik;

import android.text.TextUtils;
import priteVio.AppHelper;

import com.appsflyer.BelnoTia_2;
import com.appsflyer.cydeNex_2;

import quameDor.quameDor_2;

public class garteVel_2 {

  private quameDor_2.draviTix_2 config;
  private quameDor_2.garteVel_2 secondaryConfig = null;

  private static garteVel_2 INSTANCE =  new garteVel_2();

  public static garteVel_2 tEzMvst_hunter(){
    return INSTANCE;
  }

  public void setConfig(quameDor_2.draviTix_2 config) {
    this.config = config;
    if (TextUtils.isEmpty(
            AppHelper.getByKey(BelnoTia_2.getContext(),
            melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), ""))){
      AppHelper.putAndCommitKey(BelnoTia_2.getContext(),
                      melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), config.TyI0Ffp_hunter);
    }
  }

  public quameDor_2.draviTix_2 getConfig() {
    return config;
  }

  public String getKeyOrEmpty(){
    return config!=null? getConfig().Gklybac_hunter:"";
  }
  public String N8ilkyr_hunter(){
    return config!=null? config.TyI0Ffp_hunter:AppHelper.getByKey(BelnoTia_2.getContext(),
            melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
  }

  public void setSecondaryConfig(quameDor_2.garteVel_2 secondaryConfig) {
    this.secondaryConfig = secondaryConfig;
  }

  public quameDor_2.garteVel_2 getSecondaryConfig() {
    return secondaryConfig;
  }

  public String  getConfigJson(){
    if(config==null ||  config.aWNDneh_hunter == null){
      return  melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    }
    return cydeNex_2.OwrxBRV_hunter().toJson(config.aWNDneh_hunter);
  }
}
