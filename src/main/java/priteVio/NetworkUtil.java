package priteVio;

import android.content.Context;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return utils.DeviceUtil.isNetworkConnected(context);
    }
}
