/*
 * Package-private static slots holding the purchase event type and an Android Context.
 */
package core;

import android.content.Context;

class AppGlobals {
    static String purchaseEventType;
    static Context context;
}
