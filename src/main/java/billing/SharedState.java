/*
 * Static fields written by BillingSdk and read by BillingManager callbacks.
 */
package billing;

import android.app.Activity;

public class SharedState {
    public static Activity activity;
    public static BillingCallback listener;
    public static String key = "";
}
