/*
 * A Message with untyped Object data that also carries a raw json string.
 */
package BelteRix;

public class JsonMessage extends Message<Object> {
    public String json;
}
