package rentaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import lanraLin.SdkState;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.appsflyer.OrderEntry;

/** The game-callback delegate on the Cocos2d-x stand-in: what reaches the game's JS, and when. */
@RunWith(RobolectricTestRunner.class)
public class CocosCallbackTest {

    private final CocosTrackerDelegate game = new CocosTrackerDelegate();

    @Before
    public void gameOnCocos() {
        SdkState.getInstance().activity = Robolectric.setupActivity(Cocos2dxActivity.class);
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
    }

    @After
    public void reset() {
        SdkState.getInstance().initialized = false;
        SdkState.getInstance().engineMode = 0;
        SdkState.getInstance().activity = null;
    }

    @Test
    public void nothingReachesTheGameBeforeInit() {
        OrderEntry order = new OrderEntry();
        order.id = "sku";
        order.orderId = "o-1";
        List<OrderEntry> orders = Collections.singletonList(order);

        game.onEventOne("video");
        assertFalse(game.sendDataList(orders));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.isEmpty());

        SdkState.getInstance().initialized = true;
        assertTrue(game.sendDataList(orders));
        // hidden parts of the script are "": what is left is the message, the list as JSON
        assertEquals(Collections.singletonList("[{\"id\":\"sku\",\"orderId\":\"o-1\"}]"), Cocos2dxJavascriptJavaBridge.EVALUATED);
    }

    @Test
    public void theScriptCarriesTheMessageAndNoActivityNoScript() {
        // the script's prefix is a hidden string ("" at run time) in either mode: mode 0 stands for both
        SdkState.getInstance().initialized = true;
        assertTrue(game.onStatusSwitch(true));
        assertEquals(Collections.singletonList("true"), Cocos2dxJavascriptJavaBridge.EVALUATED);

        SdkState.getInstance().activity = null;
        assertFalse(game.onUserId("uid"));
        assertEquals(1, Cocos2dxJavascriptJavaBridge.EVALUATED.size());
    }
}
