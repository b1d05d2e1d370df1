package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.StandInStore;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import KyMyDGJ_hunter.LocalGameServer;
import lanraLin.AdBridge;

/**
 * Purchases from the start: the game server's product list reaches Play's stand-in and the game gets the prices; a listed
 * product's flow reaches Play and a paid one goes to the game server; the game server's order answers reach the game.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingSdkTest {

    private final LocalGameServer server = new LocalGameServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProductListGivesThePricesAndOnlyAListedProductLaunchesPlaysFlow() throws Exception {
        StandInStore.reset();
        StandInStore.list("gem", "$0.99", 990000, "USD");
        server.startGame();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();

        // the info answer's product list (under the Java names; the SKU types are hidden, "" at run time)
        server.send("", "{\"data\":{\"catalog\":{\"owned\":[{\"sku\":\"gem\"}]}}}");
        LocalGameServer.await(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.stream().anyMatch(s -> s.contains("$0.99")));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.stream().anyMatch(s -> s.contains("\"gem\"") && s.contains("$0.99")));
        assertTrue(AdBridge.isBillingInitSuccess());

        AdBridge.launchBillingFlow("coin");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // Play's stand-in ends an unpaid flow USER_CANCELED, which the program answers with its toast
        AdBridge.launchBillingFlow("gem");
        idle();
        assertEquals(1, ShadowToast.shownToastCount());

        StandInStore.payNextFlow();
        AdBridge.launchBillingFlow("gem");
        LocalGameServer.await(() -> server.received.stream().anyMatch(m -> m.contains("GPA.0000-1")));
        assertEquals(1, server.received.stream().filter(m -> m.contains("GPA.0000-1")).count());
    }

    @Test
    public void aProductListKnownBeforePlayConnectsIsAskedForOnceItDoes() {
        StandInStore.reset();
        StandInStore.list("gem", "$0.99", 990000, "USD");
        model.Catalog.Product gem = new model.Catalog.Product();
        gem.sku = "gem";
        model.Catalog.Lists catalog = new model.Catalog.Lists();
        catalog.owned = java.util.Collections.singletonList(gem);
        config.Settings.instance().setCatalog(catalog);

        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        idle();
        assertTrue(AdBridge.isBillingInitSuccess());
        assertEquals("$0.99", BillingSdk.getPrice("gem"));
    }

    @Test
    public void theOrderListAndOrderStateAnswersReachTheGame() throws Exception {
        server.startGame();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();

        AdBridge.orderHistory("[\"o-1\"]");
        server.send("", "{\"data\":{\"orders\":[{\"name\":\"gem\",\"count\":1}]}}");
        LocalGameServer.await(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.stream().anyMatch(s -> s.contains("orders")));
        AdBridge.updateOrderState("o-2");
        server.send("", "{\"data\":{\"id\":2,\"status\":3}}");
        LocalGameServer.await(() -> Cocos2dxJavascriptJavaBridge.EVALUATED.stream().anyMatch(s -> s.contains("\"status\":3")));

        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.get(0).contains("{\"orders\":[{\"name\":\"gem\",\"count\":1}]}"));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.get(1).contains("{\"id\":2,\"status\":3}"));

        // the pMax config's ids go to the server as asked
        solneNo.BillingManager.getInstance().setPMaxConfig(java.util.Arrays.asList(7, 9));
        LocalGameServer.await(() -> server.received.stream().anyMatch(m -> m.contains("ids")));
        assertTrue(server.received.stream().anyMatch(m -> m.contains("[\\\"7\\\",\\\"9\\\"]")));
    }
}
