/*
 * Request body that holds a list of id strings, null until assigned.
 */
package request;

import java.util.List;

public class IdListRequest {
    public List<String> ids;
}
