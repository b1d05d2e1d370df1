/*
 * Forwards tracker, ad and purchase callbacks into the Cocos game's JavaScript. Each override
 * builds a script from a prefix, a function name and a message, and evaluates it on the GL thread.
 * The prefix is chosen on every call from SdkState.engineMode. Nothing is sent until SdkState
 * reports initialized and holds a Cocos2dxActivity. List payloads are turned into JSON with the
 * shared Gson before sending.
 */
package rentaNex;

import android.util.Log;
import lanraLin.EngineTrackerDelegate;
import lanraLin.SdkState;
import melmeLin.TextDecoder;

import com.appsflyer.Entitlement;
import com.appsflyer.GsonHolder;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosTrackerDelegate extends EngineTrackerDelegate {
    /**
     * Both prefixes are fixed at construction; selectPrefix picks one on each call, so a change of
     * engine mode takes effect at once.
     */
    private final String primaryPrefix;
    private final String secondaryPrefix;

    public CocosTrackerDelegate() {
        primaryPrefix  = TextDecoder.decode(new byte[]{}, "");
        secondaryPrefix = TextDecoder.decode(new byte[]{}, "");
    }

    private String selectPrefix() {
        // Mode 1 selects the secondary prefix; any other value, 0 included, uses the primary.
        return (SdkState.getInstance().engineMode == 1) ? secondaryPrefix : primaryPrefix;
    }

    @Override
    protected boolean callGameFunction(final String fun, final String msg) {
        // Before initialization the call is logged and dropped, and false tells boolean callers
        // that the game was not reached.
        if (!SdkState.getInstance().initialized) {
            Log.e(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
            return false;
        }

        // Built once on the calling thread from the prefix, fixed texts, the function name and the
        // message, then captured by the runnable below, so the queued job sees this call's values.
        final String script = selectPrefix() + TextDecoder.decode(new byte[]{}, "") + fun + TextDecoder.decode(new byte[]{}, "") + msg + TextDecoder.decode(new byte[]{}, "");

        // Only a Cocos2dxActivity offers the GL thread to run on; any other activity, or none,
        // yields false.
        if (SdkState.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) SdkState.getInstance().activity).runOnGLThread(new Runnable() {
                public void run() {
                    // Evaluation happens later on the GL thread, so a true result only means the
                    // job was queued, not that the script ran.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void logStart() {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logError(String value) {
        // Concatenating with an empty string turns a null value into the text null instead of
        // failing.
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean onStatusSwitch(boolean success) {
        // The boolean reaches the game as the text true or false.
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), "" + success);
    }

    @Override
    public boolean onUserId(String key) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), key);
    }

    @Override
    public void onEventOne(String placementId) {
        // These placement callbacks differ only in the function name they send; the placement id
        // goes through unchanged and the result is discarded.
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventTwo(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventThree(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventFour(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventFive(String placementId) {
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), placementId);
    }

    @Override
    public void onEventSix(String message) {
        // The incoming message is not forwarded; the game gets an empty message for this event.
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onEventSeven(String placementId) {
        // The placement id is dropped, and an empty message is sent.
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onEventEight(String placementId) {
        // As above, an empty message is sent instead of the placement id.
        callGameFunction(TextDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean sendInstallData(List<SkuInfo> values) {
        // The list goes as JSON text; Gson writes a null list as null.
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), GsonHolder.gson().toJson(values));
    }

    @Override
    public boolean sendDataList(List<OrderEntry> values) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), GsonHolder.gson().toJson(values));
    }

    @Override
    public boolean sendLaunchData(List<SkuInfo> values) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), GsonHolder.gson().toJson(values));
    }

    @Override
    public boolean sendRevenueData(List<Entitlement> values) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), GsonHolder.gson().toJson(values));
    }

    @Override
    public boolean sendUserId(String code) {
        // Same path as the other string senders; the result tells whether the script was queued.
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), code);
    }

    @Override
    public boolean sendDeepLink(String code) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), code);
    }

    @Override
    public boolean checkValue(String code) {
        return callGameFunction(TextDecoder.decode(new byte[]{}, ""), code);
    }
}
