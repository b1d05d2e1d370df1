package eXZUINK_hunter;

import android.text.TextUtils;

public class garteVel_2 {

    public static boolean YMM8YpB_hunter(String value) {
        return TextUtils.isEmpty(value);
    }
}
