package glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.appsflyer.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class SharedGlueTest {

    @Test
    public void newDayIsSeenOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        // the start's init stored today; a second start on the same day is no new day
        AppContextHolder.init(app);
        assertFalse(com.appsflyer.BelnoTia_2.getIsNewDay());
        // the last start was yesterday
        yolvJC3_hunter.UoEJL81_hunter_2.putAndCommitKey(app, "", System.currentTimeMillis() - 86400000L);
        AppContextHolder.init(app);
        assertTrue(com.appsflyer.BelnoTia_2.getIsNewDay());
        AppContextHolder.init(app);
        assertFalse(com.appsflyer.BelnoTia_2.getIsNewDay());
    }

    @Test
    public void busDeliversInSubscribeOrderToItsOwnEventOnly() {
        final List<String> seen = new ArrayList<>();
        ZaldaBex.garteVel_2 first = (type, obj) -> seen.add("first:" + type + ":" + obj);
        ZaldaBex.garteVel_2 second = (type, obj) -> seen.add("second:" + type + ":" + obj);
        KPYPX2M_hunter.garteVel_2 otherSet = (type, obj) -> seen.add("otherSet:" + type);
        ZaldaBex.melmeLin_2 bus = ZaldaBex.melmeLin_2.I5vrtHN_hunter();
        bus.melmeLin(first, ZaldaBex.draviTix_2.LKVjz1A_hunter);
        bus.melmeLin(second, ZaldaBex.draviTix_2.LKVjz1A_hunter);
        bus.melmeLin(first, ZaldaBex.draviTix_2.LKVjz1A_hunter);
        KPYPX2M_hunter.melmeLin_2.hbtpTKs_hunter().melmeLin(otherSet, KPYPX2M_hunter.draviTix_2.e22h89P_hunter);

        bus.melmeLin(ZaldaBex.draviTix_2.LKVjz1A_hunter, "x");
        bus.melmeLin(ZaldaBex.draviTix_2.ZQ8ezJt_hunter, "y");
        assertEquals("[first:LKVjz1A_hunter:x, second:LKVjz1A_hunter:x]", seen.toString());

        seen.clear();
        KPYPX2M_hunter.melmeLin_2.hbtpTKs_hunter().melmeLin(KPYPX2M_hunter.draviTix_2.e22h89P_hunter, null);
        assertEquals("[otherSet:e22h89P_hunter]", seen.toString());
    }
}
