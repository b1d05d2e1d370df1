/*
 * Keeps the latest status response in one process-wide instance and copies a nested identifier
 * from it into key-value storage, so getStoredId can still answer from storage before any response
 * has been saved in this process. The timestamp and token getters fall back to 0 and an empty
 * string while no response is held.
 */
package obviRia;

import RkNFK5C_hunter.StatusAnswer;
import android.text.TextUtils;
import melmeLin.TextDecoder;

import priteVio.AppHelper;

import com.appsflyer.AppContextHolder;

public class ConfigHolder {
    private StatusAnswer.garteVel_2 config;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ConfigHolder instance = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return instance;
    }

    public void save(StatusAnswer.garteVel_2 response) {
        try {
            // Assigned before the storage lookup, so the new response is held in memory even if
            // the lookup or write below throws.
            config = response;
            String id = AppHelper.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
            // Written only when nothing is stored yet, so the identifier from the first saved
            // response persists and later responses never overwrite it.
            if (TextUtils.isEmpty(id)) {
                AppHelper.putAndCommitKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), response.v4dmNb8_hunter.n61Ao7e_hunter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StatusAnswer.garteVel_2 getConfig() {
        return this.config;
    }

    public long getTimestamp() {
        return getConfig() != null ? getConfig().mhP9B6d_hunter : 0L;
    }

    public String getToken() {
        return getConfig() != null ? getConfig().m9fIE4x_hunter : "";
    }

    public String getStoredId() {
        // While a response is held, its in-memory identifier is returned instead of the stored
        // one.
        if (config != null) {
            return config.v4dmNb8_hunter.n61Ao7e_hunter;
        }
        return AppHelper.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
    }

    public StatusAnswer.melriRix_2 getCachedConfig() {
        return (config == null || config.iOUq61m_hunter == null) ? null : config.iOUq61m_hunter;
    }
}
