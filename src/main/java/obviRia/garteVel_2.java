package obviRia;

import RkNFK5C_hunter.BelteRix_2;

import android.text.TextUtils;
import priteVio.AppHelper;

import com.appsflyer.BelnoTia_2;

public class garteVel_2 {
    private BelteRix_2.garteVel_2 config;
    private static garteVel_2 instance = new garteVel_2();

    public static garteVel_2 WZZzZy1_hunter() {
        return instance;
    }

    public void save(BelteRix_2.garteVel_2 response) {
        try {
            config = response;
            String id = AppHelper.getByKey(BelnoTia_2.getContext(), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(id)) {
                AppHelper.putAndCommitKey(BelnoTia_2.getContext(), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), response.v4dmNb8_hunter.n61Ao7e_hunter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BelteRix_2.garteVel_2 getConfig() {
        return this.config;
    }

    public long getTimestamp() {
        return getConfig() != null ? getConfig().mhP9B6d_hunter : 0L;
    }

    public String getToken() {
        return getConfig() != null ? getConfig().m9fIE4x_hunter : "";
    }

    public String N8ilkyr_hunter() {
        if (config != null) {
            return config.v4dmNb8_hunter.n61Ao7e_hunter;
        }
        return AppHelper.getByKey(BelnoTia_2.getContext(), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    public BelteRix_2.melriRix_2 getCachedConfig() {
        return (config == null || config.iOUq61m_hunter == null) ? null : config.iOUq61m_hunter;
    }
}
