/*
 * Tests the status switch in ConfigManager and StatusManager. The game hears of the switch through
 * the delegate only when its value changes, and the value is kept in prefs.
 * recordWhatTheGameIsSent replaces the game's delegate with one that records each value, so it
 * must run before any config is applied.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import RkNFK5C_hunter.StatusAnswer;
import android.content.Context;
import lanraLin.GameCallbacks;
import obviRia.StatusManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pelriVik.ConfigManager;
import priteVio.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class StatusSwitchTest {

    private final List<Boolean> sentToGame = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    // hidden keys are all "" at run time: leave the one key as the start's new-day check reads it (a long)
    @After
    public void restoreSharedKey() {
        AppHelper.putAndCommitKey(RuntimeEnvironment.getApplication(), "", 0L);
    }

    private void recordWhatTheGameIsSent() {
        GameCallbacks.getProxy().setDelegate(new tracker.LoggingTrackerDelegate() {
            @Override
            public boolean onStatusSwitch(boolean b) {
                sentToGame.add(b);
                return true;
            }
        });
    }

    @Test
    public void switchIsReportedToTheGameOnChangeOnlyAndStored() throws Exception {
        recordWhatTheGameIsSent();
        ConfigManager status = ConfigManager.getInstance();
        status.config = null;  // as no answer has set it
        status.lastEnabled = false;
        model.PlacementResponse.Settings on = new model.PlacementResponse.Settings();
        on.Y7gsGQE_hunter = true;

        // The second, identical config is no change, so only one true is sent; reading with false
        // as the default shows that the prefs were written.
        status.applyConfig(on, null);
        status.applyConfig(on, null);
        assertTrue(AppHelper.getByKey(context, "", Boolean.FALSE));
        // the server's raw JSON turns it off (the key is hidden, "" at run time)
        status.applyConfig(new model.PlacementResponse.Settings(), new JSONObject("{\"\":false}"));
        // After the raw JSON turned the switch off, a config without JSON and with the switch off
        // is no change, so false is sent only once.
        status.applyConfig(new model.PlacementResponse.Settings(), null);

        assertEquals(Arrays.asList(true, false), sentToGame);
        assertFalse(status.isEnabled());
        assertFalse(AppHelper.getByKey(context, "", Boolean.TRUE));
    }

    @Test
    public void aStoredOnSwitchThatTheFirstConfigTurnsOffIsReportedOnce() {
        recordWhatTheGameIsSent();
        // True is stored before StatusManager is first read, so it starts enabled from the prefs.
        AppHelper.putAndCommitKey(context, "", true);
        StatusManager status = StatusManager.getInstance();
        assertTrue(status.isEnabled());

        // Both empty answers carry the switch off: the first changes the stored true and is
        // reported, the second is not.
        status.handleConfig(new StatusAnswer.melmeLin_2(), null);
        status.handleConfig(new StatusAnswer.melmeLin_2(), null);

        assertEquals(Arrays.asList(false), sentToGame);
        assertFalse(status.isEnabled());
    }
}
