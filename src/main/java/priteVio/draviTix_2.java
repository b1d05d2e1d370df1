package priteVio;

import android.content.Context;

public class draviTix_2 {

    public static boolean quameDor(Context context) {
        return utils.DeviceUtil.isNetworkConnected(context);
    }
}
