/*
 * Exposes one eagerly created instance whose four public flag methods return fixed values, true
 * for flags one, two and four and false for flag three, without reading any state. A static list
 * of decoded keyword strings is built once when the class loads. A private matcher checks whether
 * another decoded string contains any of those keywords.
 */
package cydeNex;

import melmeLin.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 特性开关
 */
public class FeatureFlags {

    private static final String TAG = TextDecoder.decode(new byte[]{}, "");
    /**
     * Filled once by the static block below before any instance exists; the matcher walks it in
     * insertion order.
     */
    private static final List<String> KEYWORDS;
    static {
        KEYWORDS = new ArrayList<>();
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
        KEYWORDS.add(TextDecoder.decode(new byte[]{}, ""));
    }

    private FeatureFlags() {

    }

    /**
     * Created during class initialization, so getInstance needs no lock and returns the same
     * object on every call.
     */
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    /**
     * Stops at the first keyword found as a substring of the decoded text; returns false when none
     * match, including when the list is empty.
     */
    private boolean containsKeyword() {
        for (String k : KEYWORDS) {
            if (TextDecoder.decode(new byte[]{}, "")
                    .contains(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a constant, so the result never changes at runtime.
     */
    public boolean isFlagOne() {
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
