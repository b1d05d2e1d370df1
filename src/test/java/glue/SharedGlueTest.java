/*
 * Tests two shared pieces on Robolectric. The first is AppContextHolder.init, which decides from
 * the stored time of the last start whether this start is the first of a new day. The second is
 * the two event buses, AppEventBus and SessionEventBus, which call only the subscribers of the
 * event posted.
 */
package glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import KPYPX2M_hunter.SessionEvent;
import KPYPX2M_hunter.SessionEventBus;
import KPYPX2M_hunter.SessionEventListener;
import android.app.Application;
import brisaRix.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.appsflyer.AppContextHolder;

import ZaldaBex.AppEvent;
import ZaldaBex.AppEventBus;
import ZaldaBex.AppEventListener;

@RunWith(RobolectricTestRunner.class)
public class SharedGlueTest {

    @Test
    public void newDayIsSeenOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        // the start's init stored today; a second start on the same day is no new day
        AppContextHolder.init(app);
        assertFalse(AppContextHolder.getIsNewDay());
        // the last start was yesterday
        PrefsHelper.putAndCommitKey(app, "", System.currentTimeMillis() - 86400000L);
        AppContextHolder.init(app);
        assertTrue(AppContextHolder.getIsNewDay());
        // init stores the current start, so another init on the same day again gives no new day.
        AppContextHolder.init(app);
        assertFalse(AppContextHolder.getIsNewDay());
    }

    @Test
    public void busDeliversInSubscribeOrderToItsOwnEventOnly() {
        final List<String> seen = new ArrayList<>();
        AppEventListener first = (type, obj) -> seen.add("first:" + type + ":" + obj);
        AppEventListener second = (type, obj) -> seen.add("second:" + type + ":" + obj);
        SessionEventListener otherSet = (type, obj) -> seen.add("otherSet:" + type);
        AppEventBus bus = AppEventBus.getInstance();
        bus.subscribe(first, AppEvent.LKVjz1A_hunter);
        bus.subscribe(second, AppEvent.LKVjz1A_hunter);
        // Subscribing the same listener to the same event again adds no second delivery: the list
        // below has first once, ahead of second.
        bus.subscribe(first, AppEvent.LKVjz1A_hunter);
        SessionEventBus.getInstance().subscribe(otherSet, SessionEvent.e22h89P_hunter);

        bus.post(AppEvent.LKVjz1A_hunter, "x");
        // An event with no subscribers reaches nobody, and the SessionEventBus listener hears
        // nothing from AppEventBus.
        bus.post(AppEvent.ZQ8ezJt_hunter, "y");
        assertEquals("[first:LKVjz1A_hunter:x, second:LKVjz1A_hunter:x]", seen.toString());

        seen.clear();
        // A null payload is delivered as well.
        SessionEventBus.getInstance().post(SessionEvent.e22h89P_hunter, null);
        assertEquals("[otherSet:e22h89P_hunter]", seen.toString());
    }
}
