/*
 * Delegates to Android's TextUtils.isEmpty, which is true for null or zero-length strings.
 */
package eXZUINK_hunter;

import android.text.TextUtils;

public class TextCheck {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
