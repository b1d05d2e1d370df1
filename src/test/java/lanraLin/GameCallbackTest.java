/*
 * Tests the callbacks the program sends to the Cocos2d-x game through the proxy from
 * GameCallbacks. A purchase list and a deep link sent before the game's init are held, then
 * evaluated as scripts when StartupHelper runs. Events sent after that go straight through.
 */
package lanraLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rentaNex.CocosTrackerDelegate;

import tracker.TrackerProxy;

import com.appsflyer.Entitlement;

/** The program's callbacks through the one proxy (lanraLin.GameCallbacks) to the game on Cocos2d-x. */
@RunWith(RobolectricTestRunner.class)
public class GameCallbackTest {

    @After
    public void reset() {
        // SdkState and the proxy are shared singletons, so the test restores them for other tests,
        // putting back a logging delegate.
        SdkState.getInstance().initialized = false;
        SdkState.getInstance().activity = null;
        GameCallbacks.getProxy().setDelegate(new tracker.LoggingTrackerDelegate());
    }

    @Test
    public void heldPurchasesAfterStartupAndAdEventsReachTheGame() {
        SdkState state = SdkState.getInstance();
        state.activity = Robolectric.setupActivity(Cocos2dxActivity.class);
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        TrackerProxy proxy = GameCallbacks.getProxy();
        proxy.setDelegate(new CocosTrackerDelegate());

        Entitlement item = new Entitlement();
        item.id = "vip";
        item.expireTime = 5;
        List<Entitlement> items = Collections.singletonList(item);
        // Before init, each send returns false and no script is evaluated.
        assertFalse(proxy.sendRevenueData(items));
        assertFalse(proxy.sendDeepLink("game://level/3"));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.isEmpty());

        // AdBridge.init: the game is up, the start sends what the game missed
        state.initialized = true;
        StartupHelper.getInstance().startup();
        // The held entitlement is sent as a JSON array of its id and expireTime fields.
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.contains("[{\"id\":\"vip\",\"expireTime\":5}]"));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.contains("game://level/3"));

        proxy.onEventOne("video_1");
        List<String> sent = Cocos2dxJavascriptJavaBridge.EVALUATED;
        // After init, an event is evaluated at once, as the latest script.
        assertEquals("video_1", sent.get(sent.size() - 1));
    }
}
