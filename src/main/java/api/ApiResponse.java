/*
 * Generic response shape: a numeric code, a message and a typed data payload.
 */
package api;

public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;
}
