package TalroRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import bradeTra.AppUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.appsflyer.AppContextHolder;

/**
 * Session tracking from the activity lifecycle: what the session manager reports to its listener (the tracker's, in the program).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final List<String> reports = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Field isInit = SessionManager.class.getDeclaredField("isInit"); // one per process: the tracker's
        isInit.setAccessible(true);
        isInit.set(null, false);
        new SessionManager().init(RuntimeEnvironment.getApplication(), new SessionListener() {
            public void onSessionStart() { reports.add("start"); }
            public void onActivityPaused(Activity activity) {}
            public void onPauseComplete() {}
            public void onActivityResumed(Activity activity) {}
            public void onSessionEnd(String id, long start, long duration) { reports.add("end " + duration / 1000); ids.add(id); }
            public void onReport(String id, long start, long from, long duration) { reports.add("report " + duration / 1000); }
            public void onPageEnd(String id, long start, String page, long begin, long duration) { reports.add("page " + duration / 1000); }
        });
    }

    @After
    public void tearDown() throws Exception {
        // the hidden preference keys are all "" at run time and the helpers keep their preferences objects: leave no value behind
        com.appsflyer.AnalyticsTestSupport.emptyPrefs(RuntimeEnvironment.getApplication());
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void lifecycleGivesIntervalPageAndSessionReports() {
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        idle(30);
        game.pause().stop();
        // (seconds) session start, the 30 s interval report, then on pause the page end and a last interval report, on stop the session end
        assertEquals("[start, report 30, page 30, report 0, end 30]", reports.toString());
    }

    @Test
    public void returningAfterMoreThanThirtySecondsStartsANewSession() {
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        game.pause().stop();
        idle(20);
        game.restart().resume().pause().stop();
        // the stored pause time (hidden key, "" at run time) says the game left 31 s ago
        AppUtils.putAndCommitKey(AppContextHolder.getContext(), "", System.currentTimeMillis() - 31_000);
        idle(31);
        game.restart().resume().pause().stop();
        assertEquals(ids.get(0), ids.get(1));
        assertNotEquals(ids.get(1), ids.get(2));
    }
}
