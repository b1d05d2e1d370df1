package tracker;

import com.appsflyer.Entitlement;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import java.util.List;

/**
 * Where the program's callbacks to the game go: TrackerProxy hands each call to one delegate
 * (LoggingTrackerDelegate until the engine's bridge, lanraLin.EngineTrackerDelegate, is set).
 */
public interface TrackerDelegate {

    void logStart();

    void logError(String s);

    boolean onStatusSwitch(boolean b);

    boolean onUserId(String s);

    void onEventOne(String s);

    void onRewardedVideoAdClosed(String s);

    void onEventTwo(String s);

    void onEventThree(String s);

    void onInterstitialAdClicked(String s);

    void onEventFour(String s);

    void onEventFive(String s);

    void onEventSix(String s);

    void onEventSeven(String s);

    void onEventEight(String s);

    boolean sendInstallData(List<SkuInfo> list);

    boolean sendDataList(List<OrderEntry> list);

    boolean sendLaunchData(List<SkuInfo> list);

    boolean sendRevenueData(List<Entitlement> list);

    boolean sendUserId(String s);

    boolean sendDeepLink(String s);

    boolean sendReferrer(String s);

    boolean sendCustomerId(String s);

    boolean sendAppId(String s);

    boolean checkValue(String s);
}
