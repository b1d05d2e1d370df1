package cydeNex;

import java.util.ArrayList;
import java.util.List;

/**
 * 特性开关
 */
public class draviTix_2 {

    private static final String TAG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
    private static final List<String> KEYWORDS;
    static {
        KEYWORDS = new ArrayList<>();
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        KEYWORDS.add(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
    }

    private draviTix_2() {

    }

    private static final draviTix_2 INSTANCE = new draviTix_2();

    public static draviTix_2 IxreDor() {
        return INSTANCE;
    }

    private boolean containsKeyword() {
        for (String k : KEYWORDS) {
            if (melmeLin.melmeLin_2.draviTix(new byte[]{}, "")
                    .contains(k)) {
                return true;
            }
        }
        return false;
    }

    public boolean eXZUINK_hunter() {
        return true;
    }

    public boolean isFlagTwo() {
        return true;
    }

    public boolean isFlagThree() {
        return false;
    }

    public boolean isFlagFour() {
        return true;
    }

}
