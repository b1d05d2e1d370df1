package BelnoTia;

import android.content.Context;

public class garteVel_2 {

    public static boolean quameDor(Context context) {
        return utils.DeviceUtil.isNetworkConnected(context);
    }
}
