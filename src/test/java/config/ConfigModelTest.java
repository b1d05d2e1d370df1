/*
 * Tests two data rules. The first is melmeLin's merge of placement settings, which keeps the old
 * fields that the fresh object leaves unset and treats the switch differently depending on whether
 * raw JSON is given. The second is SdkConfigHolder's login values, where the stored id follows the
 * latest answer while the prefs keep the first token. Both tests write prefs under the same key,
 * so the @After puts a long back there.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pelriVik.SdkConfigHolder;
import priteVio.AppHelper;
import quameDor.InfoAnswer;

import com.appsflyer.GsonHolder;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {

    // hidden keys are all "" at run time: leave the one key as the start's new-day check reads it (a long)
    @After
    public void restoreSharedKey() {
        AppHelper.putAndCommitKey(RuntimeEnvironment.getApplication(), "", 0L);
    }

    @Test
    public void mergeKeepsOldValuesAndTakesNewOnes() throws Exception {
        // The old settings hold one item, maxCount 3, ratio 0.5 and 40; the fresh settings set
        // only maxCount 7 and the switch.
        model.PlacementResponse.Settings old = GsonHolder.gson().fromJson(
                "{\"items\":[{\"id\":\"a\"}],\"maxCount\":3,\"ratio\":0.5,\"s9ftfqW_hunter\":40}", model.PlacementResponse.Settings.class);
        model.PlacementResponse.Settings fresh = GsonHolder.gson().fromJson(
                "{\"maxCount\":7,\"Y7gsGQE_hunter\":true}", model.PlacementResponse.Settings.class);

        // without the raw JSON the switch is taken over only when it turns on
        old.melmeLin(fresh, null);
        // Fields missing from fresh keep their old values (1 item, 0.5, 40), while maxCount takes
        // the new 7.
        assertEquals(1, old.items.size());
        assertEquals(7, old.maxCount);
        assertEquals(0.5f, old.ratio, 0f);
        assertEquals(40f, old.s9ftfqW_hunter, 0f);
        assertTrue(old.Y7gsGQE_hunter);
        old.melmeLin(new model.PlacementResponse.Settings(), null);
        assertTrue(old.Y7gsGQE_hunter);

        // with the raw JSON the switch follows it (the key is hidden, "" at run time)
        old.melmeLin(new model.PlacementResponse.Settings(), new JSONObject("{\"\":false}"));
        assertFalse(old.Y7gsGQE_hunter);
    }

    @Test
    public void loginTokenIsStoredOnceAndTheLatestAnswerWins() {
        Context context = RuntimeEnvironment.getApplication();
        InfoAnswer first = GsonHolder.gson().fromJson(
                "{\"data\":{\"TyI0Ffp_hunter\":\"t1\",\"Gklybac_hunter\":\"k1\"}}", InfoAnswer.class);
        InfoAnswer.draviTix_2 second = new InfoAnswer.draviTix_2();
        second.TyI0Ffp_hunter = "t2";

        // Empties the stored token, so the first setConfig finds no earlier value.
        AppHelper.putAndCommitKey(context, "", "");
        SdkConfigHolder holder = SdkConfigHolder.getInstance();
        holder.setConfig(first.data);
        assertEquals("k1", holder.getKeyOrEmpty());
        holder.setConfig(second);
        assertEquals("t2", holder.getStoredId());
        // The stored id follows the second answer, but the prefs keep "t1" from the first, so a
        // later token does not overwrite the stored one.
        assertEquals("t1", AppHelper.getByKey(context, "", ""));
    }
}
