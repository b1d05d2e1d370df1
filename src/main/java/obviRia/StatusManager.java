/*
 * Tracks an on/off flag carried by status responses, reports each state to the tracker and the
 * game callbacks, and persists it to key-value storage. handleConfig merges each response into the
 * held config and compares its flag with lastEnabled to detect a change. When the flag turns on
 * and the secondary-channel check passes, it pushes net-optimisation settings from the remote
 * config, tagged with ConfigHolder's timestamp. Before any response arrives, isEnabled falls back
 * to a stored value whose default depends on whether a stored analytics id exists, and
 * refreshEnabledState reports that default once the SDK is initialized.
 */
package obviRia;

import BelnoTia.TrackerApi;
import RkNFK5C_hunter.StatusAnswer;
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

import org.json.JSONObject;

public class StatusManager {
    private static final StatusManager instance;
    public StatusAnswer.melmeLin_2 config = null;
    /**
     * Flag from the last handled response; it starts false, so a first response with the flag on
     * counts as a change.
     */
    public boolean lastEnabled = false;
    private static String TAG;
    /**
     * 标记本地保存的开关状态是否为开启
     **/
    private boolean wasEnabled = false;

    /**
     * 标记是否已首次保存开关状态
     **/
    private boolean initialized = false;
    public String userId;

    static {
        TAG = TextDecoder.decode(new byte[]{}, "");
        instance = new StatusManager();
    }

    public static StatusManager getInstance() {
        return instance;
    }

    public void handleConfig(StatusAnswer.melmeLin_2 newConfig, JSONObject oldConfig) {
        //重新赋值,回调
        if (config == null) {
            config = newConfig;
        } else {
            // Later responses are merged into the existing object together with the old JSON
            // instead of replacing it.
            config.melmeLin(newConfig, oldConfig);
        }
        // Only null when the first response passed in was null; nothing is then reported or
        // stored.
        if (config == null) {
            return;
        }
        //回调配置信息
        TrackerApi.logTextEvent(TextDecoder.decode(new byte[]{}, ""),
                config.Y7gsGQE_hunter ? TextDecoder.decode(new byte[]{}, "") : TextDecoder.decode(new byte[]{}, ""), true);
        //判断状态是否发生改变
        if (config.Y7gsGQE_hunter != lastEnabled) {
            if (EnvironmentChecks.checkSecondaryChannel()) {
                if (config.Y7gsGQE_hunter) {//开启
                    // If the settings or their nested net-opt section are missing, an empty string
                    // is sent instead, so the controller is still called. The timestamp becomes a
                    // decimal string, for example "0" when ConfigHolder holds no response.
                    if (RemoteConfigHolder.getRemoteConfig().getSettings() != null && RemoteConfigHolder.getRemoteConfig().getSettings().dSkHGd3_hunter != null) {
                        String configRaw = GsonHolder.gson().toJson(RemoteConfigHolder.getRemoteConfig().getSettings().dSkHGd3_hunter);
                        NetOptCtrl.getInstance().setNetOptConfig(configRaw, ConfigHolder.getInstance().getTimestamp() + "");
                    } else {
                        Log.v(TAG, TextDecoder.decode(new byte[]{}, ""));
                        NetOptCtrl.getInstance().setNetOptConfig("", ConfigHolder.getInstance().getTimestamp() + "");
                    }
                }
            }
            //上报状态改变
            TrackerApi.logTextEvent(TextDecoder.decode(new byte[]{}, ""),
                    config.Y7gsGQE_hunter ? TextDecoder.decode(new byte[]{}, "") : TextDecoder.decode(new byte[]{}, ""), true);
            GameCallbacks.getProxy().onStatusSwitch(config.Y7gsGQE_hunter);
            //重新设置配置
            AppHelper.putAndCommitKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), config.Y7gsGQE_hunter);
        } else if (!config.Y7gsGQE_hunter && !initialized && wasEnabled) {
            TrackerApi.logTextEvent(TextDecoder.decode(new byte[]{}, ""),
                    config.Y7gsGQE_hunter ? TextDecoder.decode(new byte[]{}, "") : TextDecoder.decode(new byte[]{}, ""), true);
            GameCallbacks.getProxy().onStatusSwitch(config.Y7gsGQE_hunter);
        }
        // Updated only after the branches, so the comparison above uses the previous value.
        lastEnabled = config.Y7gsGQE_hunter;
        // The first handled response always writes its flag, even when it shows no change, so a
        // stored on state is replaced by a first off response.
        if (!initialized) {
            AppHelper.putAndCommitKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), config.Y7gsGQE_hunter);
            initialized = true;
        }
        // Since config is now non-null, isEnabled simply returns lastEnabled here.
        if (isEnabled()) {
            //提交设置的控制信息
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
        }
    }


    /**
     * 设置用户id
     *
     * @param userId 用户id,为空时忽略
     */
    public void setUserId(String userId) {
        // On an empty id, the previous id is kept and no callback fires.
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + userId);
            //上报用户id
            GameCallbacks.getProxy().onUserId(userId);
        }
    }

    /**
     * 尚未收到配置时,回调默认状态
     */
    public void refreshEnabledState() {
        // Once any response is held, handleConfig does the reporting, so nothing is sent from
        // here.
        if (config == null) {
            if (SdkState.getInstance().initialized) {
                //默认状态
                boolean defaultSwitch = isEnabled();
                //回调配置信息
                TrackerApi.logTextEvent(TextDecoder.decode(new byte[]{}, ""),
                        defaultSwitch ? TextDecoder.decode(new byte[]{}, "") : TextDecoder.decode(new byte[]{}, ""), true);
                GameCallbacks.getProxy().onStatusSwitch(defaultSwitch);
            }
        }
    }

    private boolean readAppsFlyerId() {
        String id = AdjustAnalytics.getStoredId();
        Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + id);
        // True when a stored id is present; isEnabled uses this as the default for its stored
        // flag.
        return !TextUtils.isEmpty(id);
    }

    public boolean isEnabled() {
        if (config != null) {
            return lastEnabled;
        }
        // With this flag off and no response yet, lastEnabled is returned, which is still false.
        if (!FeatureFlags.getInstance().isFlagOne()) {
            return lastEnabled;
        }
        boolean hasAppsFlyerId = readAppsFlyerId();
        // For example, if nothing is stored and an id exists, this returns true and wasEnabled is
        // set.
        boolean enabled = AppHelper.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), hasAppsFlyerId);
        if (enabled) {
            // Only ever set to true and never reset, so one on read here arms the branch in
            // handleConfig for the first off response.
            wasEnabled = true;
        }
        return enabled;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 返回评分分数
     *
     * @return 固定返回100分
     */
    public float getPercent() {
        return 100;
    }
}
