package solneNo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件记录：an action with one parameter, recorded through the tracker unless told not to
 */
public class melmeLin_2 {

    private static final melmeLin_2 INSTANCE = new melmeLin_2();

    public static melmeLin_2 BsP3Ppg_hunter() {
        return INSTANCE;
    }

    public void melmeLin(String actionName, boolean noRecord, String paramName, String paramValue) {
        if (noRecord) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(paramName)) {
            params.put(paramName, paramValue);
        }
        BelnoTia.bradeTra_2.logEvent(actionName, params, false);
    }
}
