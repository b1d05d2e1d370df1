/*
 * Tests how the program's Umeng and Adjust wrappers drive the recording SDK classes. Umeng's app
 * key, lifecycle, events and once-only error reports land in MobclickAgent.sent. Adjust's start,
 * token-mapped events and lifecycle land in Adjust.sent, while the attribution report goes to the
 * tracker backend. Each test starts from emptied prefs and records set up by
 * AnalyticsTestSupport.reset, and the prefs are emptied again after it.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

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
import priteVio.UmengEvents;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/** Umeng (UmengAnalytics, ErrorReporter, the main version's BelteRix_2) and Adjust (AdjustAnalytics) as the program calls them. */
@RunWith(RobolectricTestRunner.class)
public class UmengAdjustTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> backend = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Empties the prefs and both SDK records, and puts a recorder in the tracker backend slot
        // that appends to the backend list.
        AnalyticsTestSupport.reset(app, backend);
    }

    @After
    public void tearDown() throws Exception {
        AnalyticsTestSupport.emptyPrefs(app);
    }

    @Test
    public void umengGetsTheLifecycleAndEventsInRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UmengAnalytics.init(app, "umeng-key");
        UmengAnalytics.onResume(activity);
        UmengAnalytics.onPause(activity);
        UmengEvents.onEvent(app, "shop", Collections.singletonMap("item", "sword"));
        // The three values trace the range check: 30000 is within the 60000 ms limit and is sent
        // as "session=30000", 61000 exceeds it, and 0 is dropped, so only one session entry
        // appears.
        UmengEvents.onEventValueWithin(app, "session", null, 30000, 60 * 1000);
        UmengEvents.onEventValueWithin(app, "session", null, 61000, 60 * 1000);
        UmengEvents.onEventValueWithin(app, "session", null, 0, 60 * 1000);
        assertEquals("umeng-key", UMConfigure.appKey);
        assertEquals(Arrays.asList("resume", "pause", "shop{item=sword}", "session=30000"), MobclickAgent.sent);
    }

    @Test
    public void anErrorIsReportedOncePerVersionAndText() {
        UmengAnalytics.init(app, "umeng-key");
        UmengAnalytics.reportError("boom");
        UmengAnalytics.reportError("boom");
        UmengAnalytics.reportError("other");
        // Raising the package's long version code to 2 makes "other" new for this version, so it
        // is reported a second time.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        UmengAnalytics.reportError("other");
        assertEquals(Arrays.asList("error:boom", "error:other", "error:other"), MobclickAgent.sent);
    }

    @Test
    public void theAttributionIsStoredAndReported() {
        final List<String> chained = new ArrayList<>();
        AdjustAnalytics.setOnAttributionChangedListener(a -> chained.add(a.campaign + " " + AdjustAnalytics.getStoredNetwork()));
        AdjustAnalytics.init(app, "adjust-token");
        // The first recorded call is the start with the token; backend entries from init are
        // cleared, so only the attribution's report is counted.
        assertEquals("start adjust-token ", Adjust.sent.get(0));
        backend.clear();

        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook";
        attribution.campaign = "spring";
        attribution.costCurrency = "USD";
        // Delivers the attribution as Adjust would; the chained listener already sees the stored
        // network "Facebook", so storing happens before the listener is called.
        Adjust.attributionArrived(attribution);

        // stored before the game's own listener hears of it
        assertEquals(Collections.singletonList("spring Facebook"), chained);
        // reported once to the event server, as JSON (each field under the hidden key "", so the last one set stands)
        assertEquals(Collections.singletonList("{\"\":{\"\":{\"\":\"USD\"}}} now"), backend);
    }

    @Test
    public void eventsGoToAdjustOnlyUnderATokenAndTheLifecycleIsForwarded() {
        AdjustAnalytics.init(app, "adjust-token");
        Adjust.sent.clear();
        AdjustAnalytics.setEventTokens(Collections.singletonMap("purchase", "tok1"));
        // Only names in the token map reach Adjust: "unknown" sends nothing, and both "purchase"
        // calls go out under tok1, the one without revenue as null amount, currency and order id.
        AdjustAnalytics.trackEvent("unknown");
        AdjustAnalytics.trackEvent("purchase", 1.99, "USD", "order-1");
        AdjustAnalytics.trackEvent("purchase");
        AdjustAnalytics.onResume();
        AdjustAnalytics.onPause();
        assertEquals(Arrays.asList("event tok1 1.99 USD order-1", "event tok1 null null null", "resume", "pause"),
                Adjust.sent);
    }
}
