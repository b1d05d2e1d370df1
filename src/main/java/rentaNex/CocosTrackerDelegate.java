package rentaNex;

import android.util.Log;
import lanraLin.EngineTrackerDelegate;
import lanraLin.SdkState;

import com.appsflyer.BelteRix_2;
import com.appsflyer.OwrxBRV_hunter_2;
import com.appsflyer.quameDor_2;
import com.appsflyer.cydeNex_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosTrackerDelegate extends EngineTrackerDelegate {
    private final String primaryPrefix;
    private final String secondaryPrefix;

    public CocosTrackerDelegate() {
        primaryPrefix  = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        secondaryPrefix = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    }

    private String selectPrefix() {
        return (SdkState.getInstance().engineMode == 1) ? secondaryPrefix : primaryPrefix;
    }

    @Override
    protected boolean callGameFunction(final String fun, final String msg) {
        if (!SdkState.getInstance().initialized) {
            Log.e(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            return false;
        }

        final String script = selectPrefix() + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + fun + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + msg + melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

        if (SdkState.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) SdkState.getInstance().activity).runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void logStart() {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
    }

    @Override
    public void logError(String value) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean mmejS2Z_hunter(boolean success) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "" + success);
    }

    @Override
    public boolean W4MxoN2_hunter(String key) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), key);
    }

    @Override
    public void onEventOne(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventTwo(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventThree(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventFour(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventFive(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventSix(String message) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    @Override
    public void onEventSeven(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    @Override
    public void onEventEight(String placementId) {
        callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendInstallData(List<OwrxBRV_hunter_2> values) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), cydeNex_2.OwrxBRV_hunter().toJson(values));
    }

    @Override
    public boolean sendDataList(List<BelteRix_2> values) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), cydeNex_2.OwrxBRV_hunter().toJson(values));
    }

    @Override
    public boolean sendLaunchData(List<OwrxBRV_hunter_2> values) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), cydeNex_2.OwrxBRV_hunter().toJson(values));
    }

    @Override
    public boolean sendRevenueData(List<quameDor_2> values) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), cydeNex_2.OwrxBRV_hunter().toJson(values));
    }

    @Override
    public boolean sendUserId(String code) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), code);
    }

    @Override
    public boolean sendDeepLink(String code) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), code);
    }

    @Override
    public boolean checkValue(String code) {
        return callGameFunction(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), code);
    }
}
