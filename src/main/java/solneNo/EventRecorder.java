/*
 * Records a named action with at most one parameter through TrackerApi.logEvent, unless noRecord
 * is set; callers share the one instance from getInstance.
 */
package solneNo;

import BelnoTia.TrackerApi;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件记录：带一个参数的动作，除非被告知不记录，都经统计器记录
 */
public class EventRecorder {

    private static final EventRecorder INSTANCE = new EventRecorder();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String actionName, boolean noRecord, String paramName, String paramValue) {
        if (noRecord) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so a missing parameter name sends an
        // empty map rather than a blank key.
        if (!TextUtils.isEmpty(paramName)) {
            params.put(paramName, paramValue);
        }
        TrackerApi.logEvent(actionName, params, false);
    }
}
