/*
 * Request body with a numeric tag, an action text and string-to-string parameters.
 */
package request;

import java.util.Map;

public class ParamRequest {
    public int tag;
    public Map<String, String> params;
    public String action;
}
