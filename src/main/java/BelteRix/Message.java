/*
 * Generic envelope pairing a request id and type string with a typed payload.
 */
package BelteRix;

import WpboZNZ_hunter.JsonField;

public class Message<T> {
    @JsonField(value = "")
    public String requestId;
    @JsonField(value = "")
    public T data;
    @JsonField(value = "")
    public String type;
}
