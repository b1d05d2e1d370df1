/*
 * Routes SDK calls to one of two parallel sets of services, choosing the set on each call through
 * isUsingPrimary, which asks EnvironmentChecks.checkAllChannel. Lifecycle hooks, config reads,
 * user data requests, billing and the game server connection each go to the primary or the
 * secondary implementation. Because the check runs every time, a change in its answer moves later
 * calls to the other set midway. The class also reports Umeng session and event counts, adding a
 * first-install event while isFirstLaunch is true. It sends order packets through NetClient, whose
 * callback receives the matching answer.
 */
package solneNo;

import BelnoTia.TrackerApi;
import KPYPX2M_hunter.SessionEvent;
import KPYPX2M_hunter.SessionEventBus;
import NVLzjdH_hunter.GameServerConnectionHolder;
import TorvoBex.ServerClock;
import TorvoBex.UserDataHolder;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import billing.BillingSdk;
import melmeLin.TextDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AdjustAnalytics;
import com.appsflyer.AppContextHolder;
import com.appsflyer.AppLovinHelper;
import com.appsflyer.EnvironmentChecks;
import com.appsflyer.UmengAnalytics;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;

import com.umeng.analytics.MobclickAgent;
import cydeNex.ServerTimeSync;
import manager.UserDataManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import obviRia.ConfigHolder;

import KyMyDGJ_hunter.GameServerConnection;
import obviRia.RemoteConfigHolder;
import obviRia.StatusManager;
import pelriVik.ConfigManager;
import pelriVik.RemoteConfig;
import pelriVik.SdkConfigHolder;
import priteVio.AppHelper;
import priteVio.NetworkHelper;
import priteVio.UmengEvents;
import purchase.PurchaseManager;
import rentaBex.InstallReferrerHelper;

/**
 * SDK路由管理器 - 动态切换两套SDK
 */
public class BillingManager {
    /**
     * Created eagerly with the class; the private constructor keeps it the only instance.
     */
    private static final BillingManager INSTANCE = new BillingManager();
    /**
     * Both session start times default to instance creation, so ending a session that was never
     * begun measures from that moment.
     */
    private long sessionAStart = System.currentTimeMillis();
    private long sessionBStart = System.currentTimeMillis();
    /**
     * Cached first-install answer, null until isFirstLaunch first runs; because it is static, the
     * stored flag is read once per process.
     */
    private static Boolean firstLaunchFlag = null;
    /**
     * Counts endSessionA calls; only the first call reports durations.
     */
    private int activeCount = 0;

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    private BillingManager() {}

    /**
     * 初始化所有SDK
     */
    public void init(Application app) {
        // The context holder is set first, because isFirstLaunch reads its context.
        AppContextHolder.init(app);
        // Called here to read and clear the stored flag early, so every later check in this
        // process sees the same cached answer.
        isFirstLaunch();
        InstallReferrerHelper.getInstance().init(app);
    }

    /**
     * 判断是否使用主SDK
     */
    public boolean isUsingPrimary() {
        // Not cached, so every routing method evaluates the environment again.
        return EnvironmentChecks.checkAllChannel();
    }

    /**
     * 判断当前应用是否首次安装
     * @return true为首次安装
     */
    public boolean isFirstLaunch() {
        if (firstLaunchFlag == null) {
            // Reads the stored flag, defaulting to true when it is absent; a fresh install
            // therefore reads true.
            firstLaunchFlag = AppHelper.getByKey(
                    AppContextHolder.getContext(),
                    TextDecoder.decode(new byte[]{}, ""),
                    true);
            // Only a first launch writes false, so the next process sees a repeat launch while
            // this process keeps returning true.
            if (firstLaunchFlag) {
                AppHelper.putAndCommitKey(
                        AppContextHolder.getContext(),
                        TextDecoder.decode(new byte[]{}, ""),
                        false);
            }
        }
        return firstLaunchFlag;
    }

    /**
     * Hook Activity生命周期
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Billing is started for each created activity on the chosen set.
        if (isUsingPrimary()) {
            PurchaseManager.getInstance().initBilling(activity);
        } else {
            payment.BillingManager.getInstance().initBilling(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        if (isUsingPrimary()) {
            // Each set is told of the resume through its own event bus before the shared Umeng,
            // Adjust and AppLovin hooks; only the primary set also resumes BillingSdk.
            AppEventBus.getInstance().post(AppEvent.LKVjz1A_hunter, null);
            UmengAnalytics.onResume(activity);
            AdjustAnalytics.onResume();
            BillingSdk.onResume(activity);
            AppLovinHelper.onResume(activity);
            PurchaseManager.getInstance().onResume(activity);
        } else {
            SessionEventBus.getInstance().post(SessionEvent.e22h89P_hunter, null);
            UmengAnalytics.onResume(activity);
            AdjustAnalytics.onResume();
            AppLovinHelper.onResume(activity);
            payment.BillingManager.getInstance().onResume(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        if (isUsingPrimary()) {
            // Pause mirrors resume, with each bus getting its own pause event; neither branch
            // pauses BillingSdk.
            AppEventBus.getInstance().post(AppEvent.ZQ8ezJt_hunter, null);
            UmengAnalytics.onPause(activity);
            AdjustAnalytics.onPause();
            AppLovinHelper.onPause(activity);
            PurchaseManager.getInstance().onPause(activity);
        } else {
            SessionEventBus.getInstance().post(SessionEvent.ZlR5y81_hunter, null);
            UmengAnalytics.onPause(activity);
            AdjustAnalytics.onPause();
            AppLovinHelper.onPause(activity);
            payment.BillingManager.getInstance().onPause(activity);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isUsingPrimary()) {
            // Both branches destroy through BillingSdk.
            BillingSdk.destroy(activity);
        } else {
            BillingSdk.destroy(activity);
        }
    }

    // ==================== 初始化SDK ====================

    /**
     * 初始化SDK
     */
    public void initSdk(Application application) {
        if (isUsingPrimary()) {
            TrackerApi.init(application);
        } else {
            // The secondary set passes an extra decoded text to TrackerApi.init.
            TrackerApi.init(application, TextDecoder.decode(new byte[]{}, ""));
        }
    }

    // ==================== 网络变化监听 ====================

    /**
     * 网络变化监听
     */
    public void onNetworkChanged() {

        if (isUsingPrimary()) {
            // The current connectivity is posted as a boolean on the active set's bus.
            AppEventBus.getInstance().post(
                    AppEvent.N9WoGvf_hunter,
                    NetworkHelper.isNetworkConnected(AppContextHolder.getContext())
            );
        } else {
            SessionEventBus.getInstance().post(
                    SessionEvent.GKI4x4D_hunter,
                    NetworkHelper.isNetworkConnected(AppContextHolder.getContext())
            );
        }
    }

    /**
     * 获取配置
     */
    public void fetchConfig() {
        if (isUsingPrimary()) {
            // Asks the active set to refresh its enabled state, which getFlag then reads.
            ConfigManager.getInstance().refreshEnabledState();
        } else {
            StatusManager.getInstance().refreshEnabledState();
        }
    }

    /**
     * 获取开关
     */
    public boolean getFlag() {
        if (isUsingPrimary()) {
            return ConfigManager.getInstance().isEnabled();
        } else {
            return StatusManager.getInstance().isEnabled();
        }
    }

    /**
     * 获取文本
     */
    public String getPublicKey() {
        if (isUsingPrimary()) {
            // The two sets back this value differently: the primary returns a cached token, the
            // secondary a user id.
            return ConfigManager.getInstance().getCacheToken();
        } else {
            return StatusManager.getInstance().getUserId();
        }
    }

    /**
     * 获取比例
     */
    public float getRate() {
        if (isUsingPrimary()) {
            return ConfigManager.getInstance().getPercent();
        } else {
            return StatusManager.getInstance().getPercent();
        }
    }

    /**
     * 获取等级
     */
    public float getLevel() {
        if (isUsingPrimary()) {
            // Both branches reach pelriVik.RemoteConfig, since RemoteConfigHolder returns its
            // single instance; the same holds for the remote value getters below.
            return RemoteConfig.getInstance().getRate();
        } else {
            return RemoteConfigHolder.getRemoteConfig().getRate();
        }
    }

    /**
     * 获取标签
     */
    public String getIpCountryCode() {
        if (isUsingPrimary()) {
            return SdkConfigHolder.getInstance().getStoredId();
        } else {
            return ConfigHolder.getInstance().getStoredId();
        }
    }

    // ==================== 其他配置 ====================

    /**
     * 获取延迟
     */
    public long getServerTimeMillis() {
        if (isUsingPrimary()) {
            // Server time comes from the active set's clock.
            return ServerTimeSync.getInstance().getCurrentServerTime();
        } else {
            return ServerClock.getInstance().currentTimeMillis();
        }
    }

    /**
     * 设置ID列表
     */
    public void setPMaxConfig(List<Integer> ids) {
        if (isUsingPrimary()) {
            UserDataManager.getInstance().requestUsers(ids);
        } else {
            UserDataHolder.getUserDataManager().requestUsers(ids);
        }
    }

    /**
     * 最大化创建
     */
    public void pMaxCreate(int campaign, String w, String h) {
        if (isUsingPrimary()) {
            // Both sets build the map the same way: w is always put, while h is put only when it
            // is non-empty, because TextUtils.isEmpty treats null and empty alike. For example, h
            // equal to the empty string leaves one entry; setParams then routes the map.
            Map<String, String> params = new HashMap<>();
            params.put(TextDecoder.decode(new byte[]{}, ""), w);
            if (!TextUtils.isEmpty(h)) {
                params.put(TextDecoder.decode(new byte[]{}, ""), h);
            }
            setParams(campaign, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(TextDecoder.decode(new byte[]{}, ""), w);
            if (!TextUtils.isEmpty(h)) {
                params.put(TextDecoder.decode(new byte[]{}, ""), h);
            }
            setParams(campaign, params);
        }
    }

    /**
     * 设置参数集合
     */
    public void setParams(int id, Map<String, String> namesAndValues) {
        if (isUsingPrimary()) {
            UserDataManager.getInstance().requestWithParams(id, namesAndValues);
        } else {
            UserDataHolder.getUserDataManager().requestWithParams(id, namesAndValues);
        }
    }

    /**
     * 设置参数
     */
    public void stuffCreate(int id, String name) {
        if (isUsingPrimary()) {
            UserDataManager.getInstance().requestWithValue(id, name);
        } else {
            UserDataHolder.getUserDataManager().requestWithValue(id, name);
        }
    }

    /**
     * 刷新缓存并提交数据
     */
    public void flush(){
        if (isUsingPrimary()) {
            // Flushing only asks the active set's user data manager to request items.
            UserDataManager.getInstance().requestItems();
        } else {
            UserDataHolder.getUserDataManager().requestItems();
        }
    }

    /**
     * 设置自定义用户标签
     */
    public void setUserTag(String tag){
        if (isUsingPrimary()) {
            UserDataManager.getInstance().setUserTag(tag);
        } else {
            UserDataHolder.getUserDataManager().setUserTag(tag);
        }
    }

    /**
     * 设置媒体参数
     */
    public void setCampaign(String campaign){
        if (isUsingPrimary()) {
            UserDataManager.getInstance().setCampaign(campaign);
        } else {
            UserDataHolder.getUserDataManager().setCampaign(campaign);
        }
    }

    // ==================== UMeng统计 ====================

    /**
     * 开启会话
     */
    public void beginSessionA() {
        // Restarts session A timing and counts a start event, plus a first-install variant on the
        // first launch.
        sessionAStart = System.currentTimeMillis();
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * 开启会话
     */
    public void beginSessionB() {
        sessionBStart = System.currentTimeMillis();
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        }
    }


    /**
     * 结束会话B
     */
    public void endSessionB() {
        // Unlike session A, there is no call counter here, so every end reports its duration.
        long duration = System.currentTimeMillis() - sessionBStart;
        // The duration is cast to int and reported only if it is above 0 and under 60 * 1000 =
        // 60000 ms: a 45 s session gives 45000 and is reported, while 90 s gives 90000 and is only
        // logged.
        UmengEvents.onEventValueWithin(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            // On a first launch, a second count and a second duration are sent with the same
            // bounds.
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
            UmengEvents.onEventValueWithin(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        }
    }

    public void logEventA() {
        // Each of these log methods counts one event, plus a first-install variant on the first
        // launch.
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        }
    }

    public void logEventB()
    {
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        }
    }

    public void logEventC()
    {
        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * 结束会话A，时长只在第一次结束时上报
     */
    public void endSessionA() {
        // The count rises on every call, so only the first call reports durations and later calls
        // send counts only.
        ++activeCount;

        // Measured from the last beginSessionA, or from instance creation if it was never called.
        long duration = System.currentTimeMillis() - sessionAStart;

        MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
        if( activeCount == 1 ){
            UmengEvents.onEventValueWithin(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), null, (int)duration, 60 * 1000);
        }
        if (isFirstLaunch()) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""));
            if( activeCount == 1 ) {
                UmengEvents.onEventValueWithin(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), null, (int) duration, 60 * 1000);
            }
        }
    }



    /**
     * 记录事件
     */
    public void recordEvent(String actionName, boolean noRecord, String paramName, String paramValue) {
        // Passes straight to EventRecorder with no routing by set.
        EventRecorder.getInstance().record(actionName, noRecord, paramName, paramValue);
    }

    /**
     * 获取最新
     */
    public void refreshState() {
        if (isUsingPrimary()) {
            // Connects to the game server on the active set; SdkInitializer.start calls this after
            // starting that set's services.
            GameServerConnection.getInstance().connect();
        } else {
            GameServerConnectionHolder.getConnection().connect();
        }
    }

    /**
     * 获取开启状态
     */
    public boolean getEnableFunc(String action) {
        if (isUsingPrimary()) {
            return RemoteConfig.getInstance().getEnableFunc(action);
        } else {
            return RemoteConfigHolder.getRemoteConfig().getEnableFunc(action);
        }
    }

    /**
     * 获取布尔值变量
     */
    public boolean getBooleanValue(String keyName, boolean defaultValue) {
        if (isUsingPrimary()) {
            return RemoteConfig.getInstance().getBooleanValue(keyName, defaultValue);
        } else {
            return RemoteConfigHolder.getRemoteConfig().getBooleanValue(keyName, defaultValue);
        }
    }

    /**
     * 获取浮点值变量
     */
    public float getNumberValue(String keyName, float defaultValue) {
        if (isUsingPrimary()) {
            return RemoteConfig.getInstance().getNumberValue(keyName, defaultValue);
        } else {
            return RemoteConfigHolder.getRemoteConfig().getNumberValue(keyName, defaultValue);
        }
    }

    /**
     * 获取字符串值变量
     */
    public String getStringValue(String keyName, String defaultValue) {
        if (isUsingPrimary()) {
            return RemoteConfig.getInstance().getStringValue(keyName, defaultValue);
        } else {
            return RemoteConfigHolder.getRemoteConfig().getStringValue(keyName, defaultValue);
        }
    }

    public boolean isBillingInitSuccess() {
        if (isUsingPrimary()) {
            return PurchaseManager.getInstance().isBillingInitSuccess();
        } else {
            return payment.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    public void launchBillingFlow(String productId) {
        if (isUsingPrimary()) {
            // The primary set launches the flow through BillingSdk directly rather than through
            // PurchaseManager.
            BillingSdk.launchBillingFlow(productId);
        } else {
            payment.BillingManager.getInstance().launchBillingFlow(productId);
        }
    }

    public void consumeBillingIapPurchase(String purchaseToken){
        if (isUsingPrimary()) {
            PurchaseManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        } else {
            payment.BillingManager.getInstance().consumeBillingIapPurchase(purchaseToken);
        }
    }



    public void queryPurchases() {
        // Queries through BillingSdk whichever set is active.
        BillingSdk.queryPurchases();
    }

    public void getOrderHistory(String orderJsonArray) {
        // The caller's JSON array is sent as is under C2S_GET_ORDER, and the JSON of the
        // S2C_GET_ORDER answer goes to ResultDispatcher.onItemList.
        sendOrderPacket(BelteRix.Protocol.C2S_GET_ORDER, orderJsonArray, BelteRix.Protocol.S2C_GET_ORDER, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                dispatch.ResultDispatcher.getInstance().onItemList(packet.json);
            }
        });
    }

    public void updateOrderState(String orderId) {
        // The request uses S2C_UPDATE_ORDER_STATE both as its own type and as the answer type,
        // with the order id placed as the raw packet JSON.
        sendOrderPacket(BelteRix.Protocol.S2C_UPDATE_ORDER_STATE, orderId, BelteRix.Protocol.S2C_UPDATE_ORDER_STATE, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                dispatch.ResultDispatcher.getInstance().onStatus(packet.json);
            }
        });
    }

    /**
     * NetClient keeps one callback per answer type, so a second request waiting on the same type
     * before the first answer replaces the earlier callback.
     */
    private void sendOrderPacket(String type, String json, String answerType, callback.ResponseCallback callback) {
        BelteRix.Packet packet = new BelteRix.Packet();
        packet.type = type;
        packet.json = json;
        // The boolean send result is discarded, so callers cannot tell whether the packet left.
        network.NetClient.getInstance().send(packet, answerType, callback);
    }
}
