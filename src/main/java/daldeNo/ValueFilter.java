package daldeNo;

import melmeLin.TextDecoder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 值过滤器。
 * <p>用于判断是否接受某个值，当前实现的判断方法均直接返回固定结果。</p>
 *
 */
public class ValueFilter {

    private final Set<String> values = new HashSet<String>();
    private static final int LEVEL_LOW = 1;
    private static final int LEVEL_HIGH = 2;
    private static final ValueFilter INSTANCE = new ValueFilter();

    private ValueFilter() {
    }

    public boolean contains(String value) {
        return values.contains(value);
    }

    /**
     * 去除字符串中的标记。
     *
     * @param value 原字符串。
     * @return 去除了标记的字符串。
     */
    public static String removeMarker(String value) {
        return value.replace(TextDecoder.decode(new byte[]{}, ""), "");
    }

    public static ValueFilter getInstance() {
        return INSTANCE;
    }

    public boolean accepts(String paramName, String paramValue) {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * 检查参数名和参数值是否匹配。
     *
     * @param paramName 参数名。
     * @param paramValue 参数值。
     * @return true 表示匹配。
     */
    public boolean matches(String paramName, String paramValue) {
        return true;
    }

    /**
     * 是否允许发送某个事件。
     *
     * @param paramName 事件名。
     * @param params 事件参数。
     * @return true 表示允许。
     */
    public boolean allows(String paramName, Map<String, Object> params) {
        return true;
    }

    /**
     * @param paramName 事件名。
     * @param level 事件级别。
     * @return true 表示允许。
     */
    public boolean allows(String paramName, int level) {
        return true;
    }
}
