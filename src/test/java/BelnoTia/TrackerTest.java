package BelnoTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import bradeTra.AppUtils;
import dAC1O0I_hunter.TrackedEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The tracker front (bradeTra_2 / EventTracker) as the game and the main version call it: what each call hands to the backend.
 * The backend is a recorder put in the tracker's one backend slot before init, so init takes the game's context and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private final List<String> sent = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        setStatic(TrackerApi.class, "backend", recorder);
        TrackerApi.init(app, "app-key");
    }

    private final TrackerBackend recorder = new TrackerBackend() {
            public void onPause() { sent.add("pause"); }
            public void onResume() { sent.add("resume"); }
            public void onSessionStart() { sent.add("foreground"); }
            public void onAccountChanged() { sent.add("user changed"); }
            public void flush() { sent.add("flush"); }
            public void enqueue(String type, TrackedEvent event, boolean now) { sent.add(event.toJSONObject() + (now ? " now" : "")); }
            public void setEnabled(boolean enabled) { sent.add("enabled " + enabled); }
    };

    @After
    public void tearDown() throws Exception {
        // the hidden preference keys are all "" at run time and the helpers keep their preferences objects: leave no value behind
        com.appsflyer.AnalyticsTestSupport.emptyPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedEventsReachTheBackend() {
        TrackerApi.logEvent("level_up", 1, true);
        TrackerApi.logEvent("shop", Collections.singletonMap("item", (Object) "sword"), false);
        TrackerApi.logEvent("mode", "hard", false);
        TrackerApi.logEventNormal("pay", "{\"sum\":2}", true);
        TrackerApi.logTextEvent("status", "on", true);
        TrackerApi.trackAttribute("referrer", "utm_source=x");
        // an event's keys are hidden ("" at run time): the last value put stands
        assertEquals(Arrays.asList("{\"\":1} now",
                "{\"\":{\"item\":\"sword\"}}",
                "{\"\":\"hard\"}",
                "{\"\":{\"sum\":2}} now",
                "{\"\":\"on\"} now",
                "{\"\":\"utm_source=x\"} now"), sent);
    }

    @Test
    public void emptyNamesAndBadJsonAreDroppedAndValuedEventsGoTwice() {
        TrackerApi.logEvent("", 1, true);
        TrackerApi.logEventNormal("pay", "not json", true);
        TrackerApi.trackValue("ad", "show", "unit1", "", "rewarded", 0.5, "", "unit1", "max", "p1");
        assertEquals(2, sent.size());
        // the JSON copy of the valued event, then the valued event: their keys are hidden (""), so only the last one stands
        assertEquals("{\"\":{\"\":{}}}", sent.get(0));
        assertEquals("{\"\":0.5} now", sent.get(1));
    }

    @Test
    public void loginStoresTheServerWithoutItsLastSlashThenResends() {
        TrackerApi.onLoginSuccess("", "http://events.test/");
        TrackerApi.onLoginSuccess("u1", "http://events.test/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("user changed"), sent);
        assertEquals("http://events.test", AppUtils.getByKey(app, "", ""));
    }

    // a plain Application: the start's own tracker init would register a second session manager when no test ran before
    @Test
    @Config(application = Application.class)
    public void sessionReportsFromTheLifecycleReachTheBackendAndUmeng() throws Exception {
        setStatic(TrackerApi.class, "backend", null);
        setStatic(TalroRio.SessionManager.class, "isInit", false); // one per process, started by the tracker's init
        TrackerApi.init(app, "app-key");
        setStatic(TrackerApi.class, "backend", recorder);
        com.umeng.analytics.MobclickAgent.sent.clear();
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        game.pause().stop();
        // the tracker's own report events have hidden ("") names, which its empty-name check drops; pause reaches the backend
        assertEquals(Collections.singletonList("pause"), sent);
        // Umeng: the 30 s interval report (value, then count), the last report on pause, then the session's length on stop
        List<String> umeng = com.umeng.analytics.MobclickAgent.sent;
        assertEquals(Arrays.asList("=30000", ""), umeng.subList(0, 2));
        assertTrue(umeng.size() == 5 && umeng.get(4).startsWith("=300"));
    }
}
