package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.StandInStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradeTra.nf6l3ed_hunter_2;

/** The billing SDK as the router calls it (bradeTra.nf6l3ed_hunter_2) over the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingSdkTest {

    static class Recorder implements BillingCallback {
        final List<String> purchased = new ArrayList<>();
        int setupComplete;

        @Override public void onError(int errorCode) {}
        @Override public void onSubscriptionPurchased(String receipt) { purchased.add(receipt); }
        @Override public void onPurchased(String data, String signature) { purchased.add(data); }
        @Override public void onSetupComplete() { setupComplete++; }
    }

    private final Recorder callback = new Recorder();

    @Before
    public void setUp() {
        StandInStore.reset();
        StandInStore.list("gem", "$0.99", 990000, "USD");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        nf6l3ed_hunter_2.init(activity, callback);
        idle();
        nf6l3ed_hunter_2.setSkus(new String[]{"gem"}, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readyAfterTheSkusAreKnown_andAFlowWithoutPaymentGrantsNothing() {
        assertTrue(nf6l3ed_hunter_2.isBillingInitSuccess());
        assertEquals(1, callback.setupComplete);
        assertEquals("$0.99", nf6l3ed_hunter_2.getPrice("gem"));

        nf6l3ed_hunter_2.launchBillingFlow("gem");
        idle();
        assertTrue(callback.purchased.isEmpty());
        assertFalse(nf6l3ed_hunter_2.checkPurchased("gem"));
    }

    @Test
    public void aPaidFlowIsDeliveredOnce_andAnUnknownSkuLaunchesNothing() {
        StandInStore.payNextFlow();
        nf6l3ed_hunter_2.launchBillingFlow("coin");
        idle();
        assertTrue(callback.purchased.isEmpty());

        nf6l3ed_hunter_2.launchBillingFlow("gem");
        idle();
        assertEquals(1, callback.purchased.size());
        assertTrue(callback.purchased.get(0).contains("\"productId\":\"gem\""));
        assertTrue(nf6l3ed_hunter_2.checkPurchased("gem"));
    }
}
