/*
 * Tests the game server's info answer end to end, and RemoteConfig's rule for reading numbers as
 * booleans. The first test resets ConfigManager and AdManager's priority flag, starts a local
 * game, sends one answer and waits until a remote value turns on. It then checks config values
 * with defaults, the IP country code, the rewarded ad networks, the scripts sent to the game and
 * the billing public key. The server is stopped after each test.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pelriVik.ConfigManager;
import pelriVik.RemoteConfig;
import quameDor.InfoAnswer;

import KyMyDGJ_hunter.LocalGameServer;

import com.appsflyer.GsonHolder;
import lanraLin.AdBridge;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private final LocalGameServer server = new LocalGameServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> networks() throws Exception {
        Field field = garteVel.RewardedVideoManager.class.getDeclaredField("adNetworks");
        field.setAccessible(true);
        return (List<Object>) field.get(garteVel.RewardedVideoManager.getInstance());
    }

    @Test
    public void theGameServersInfoAnswerReachesTheConfigTheLoginValuesTheAdPriorityTheSwitchAndTheToken() throws Exception {
        // the switch and the ad priority as no answer has set them yet
        ConfigManager.getInstance().config = null;
        ConfigManager.getInstance().lastEnabled = false;
        ConfigManager.getInstance().cacheToken = null;
        // Resets the private sdkPriorityApplied flag to false, so this answer's priority list is
        // applied here even after an earlier test.
        Field applied = garteVel.AdManager.class.getDeclaredField("sdkPriorityApplied");
        applied.setAccessible(true);
        applied.set(garteVel.AdManager.getInstance(), false);
        server.startGame();
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        // Before any answer, the remote value reads as off.
        assertFalse(AdBridge.getEnableFunc("info-on"));

        // the info answer's fields under their Java names; the priority map's keys are hidden ("" at run time)
        server.send("", "{\"data\":{\"TyI0Ffp_hunter\":\"DE\",\"sessionToken\":\"tok-1\",\"settings\":{\"Y7gsGQE_hunter\":true},"
                + "\"dRIYPdr_hunter\":{\"a3lcwSV_hunter\":{\"info-on\":true,\"info-rate\":2.5,\"info-name\":\"x\"},"
                + "\"Wa17sqL_hunter\":{\"\":[{\"\":\"net-a\"},{\"\":\"net-b\"}]}}}}");
        // The answer is handled asynchronously, so the test polls until the value it sets becomes
        // visible.
        LocalGameServer.await(() -> AdBridge.getEnableFunc("info-on"));

        assertTrue(AdBridge.getEnableFunc("info-on"));
        assertTrue(AdBridge.getBooleanValue("info-missing", true));
        assertEquals(2.5f, AdBridge.getNumberValue("info-rate", 0f), 0f);
        assertEquals(7f, AdBridge.getNumberValue("info-missing", 7f), 0f);
        assertEquals("x", AdBridge.getStringValue("info-name", "d"));
        assertEquals("d", AdBridge.getStringValue("info-missing", "d"));
        assertEquals("DE", AdBridge.ipCountryCode());
        // The two priority entries, net-a and net-b, give two rewarded ad networks.
        assertEquals(2, networks().size());
        // The game is sent the switch as "true" and the session token as scripts.
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.contains("true"));
        assertTrue(Cocos2dxJavascriptJavaBridge.EVALUATED.contains("tok-1"));
        assertEquals("tok-1", solneNo.BillingManager.getInstance().getPublicKey());
    }

    @Test
    public void aNumericOneCountsAsTrueOtherNumbersGiveTheDefault() {
        InfoAnswer info = GsonHolder.gson().fromJson(
                "{\"data\":{\"dRIYPdr_hunter\":{\"a3lcwSV_hunter\":{\"one\":1,\"two\":2}}}}", InfoAnswer.class);
        RemoteConfig config = RemoteConfig.getInstance();
        config.updateConfig(info);

        // A numeric 1 reads as true, while 2 is neither 1 nor a boolean, so the caller's default
        // is returned, true or false.
        assertTrue(config.getBooleanValue("one", false));
        assertTrue(config.getBooleanValue("two", true));
        assertFalse(config.getBooleanValue("two", false));
    }
}
