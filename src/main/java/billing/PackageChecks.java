/*
 * Holds four decoded string constants and a check on the running app's package name.
 */
package billing;

import android.content.Context;
import android.text.TextUtils;

public final class PackageChecks {
    public static final String FIRST = strings.StringDecoder.decode(new byte[]{}, "");
    public static final String SECOND = strings.StringDecoder.decode(new byte[]{}, "");
    public static final String THIRD = strings.StringDecoder.decode(new byte[]{}, "");
    public static final String FOURTH = strings.StringDecoder.decode(new byte[]{}, "");

    /**
     * True when the package name equals either of two decoded strings; TextUtils.equals treats two
     * nulls as equal and a single null as unequal.
     */
    public static boolean isValidPackage(Context context) {
        return TextUtils.equals(strings.StringDecoder.decode(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(strings.StringDecoder.decode(new byte[]{}, ""), context.getPackageName());
    }
}
