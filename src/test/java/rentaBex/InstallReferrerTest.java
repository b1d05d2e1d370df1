package rentaBex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AnalyticsTestSupport;
import com.umeng.analytics.MobclickAgent;

/** The install referrer (draviTix_2, SdkRouter's name for the referrer helper) read from the store, stored and reported. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> backend = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AnalyticsTestSupport.reset(app, backend);
        InstallReferrerHelper.getInstance().setListener(heard::add);
    }

    @After
    public void tearDown() throws Exception {
        AnalyticsTestSupport.emptyPrefs(app);
    }

    @Test
    public void theReferrerIsReadStoredAndReportedOnce() {
        InstallReferrerClient.setReferrer("utm_source=google&utm_medium=cpc", 0, 1700000000);
        InstallReferrerHelper.getInstance().init(app);
        assertEquals("utm_source=google&utm_medium=cpc", InstallReferrerHelper.getInstance().getInstallReferrer());
        assertEquals(Collections.singletonList("utm_source=google&utm_medium=cpc"), heard);
        // Umeng gets the referrer event once (its name and parameter keys are hidden, so no parameter is found)
        assertEquals(Collections.singletonList("{}"), MobclickAgent.sent);
        // the attribute event to the event server is dropped: its hidden key is ""
        assertEquals(Collections.emptyList(), backend);
    }

    @Test
    public void noReferrerFromTheStoreOrOneWithoutTimesIsNotStored() {
        InstallReferrerClient.setReferrer(null, 0, 0);
        InstallReferrerHelper.getInstance().init(app);
        InstallReferrerClient.setReferrer("utm_source=google", 0, 0);
        InstallReferrerHelper.getInstance().init(app);
        assertEquals("", InstallReferrerHelper.getInstance().getInstallReferrer());
        assertEquals(Collections.emptyList(), heard);
        assertEquals(Collections.emptyList(), MobclickAgent.sent);
    }
}
