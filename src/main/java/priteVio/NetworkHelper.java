/*
 * Reports whether the device has a network connection, through utils.DeviceUtil.
 */
package priteVio;

import android.content.Context;

public class NetworkHelper {

    public static boolean isNetworkConnected(Context context) {
        return utils.DeviceUtil.isNetworkConnected(context);
    }
}
