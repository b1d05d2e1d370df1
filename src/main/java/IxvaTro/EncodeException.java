/*
 * Checked exception whose four constructors pass any message and cause straight to Exception.
 */
package IxvaTro;

public class EncodeException extends Exception {
    public EncodeException() {
    }

    public EncodeException(String msg) {
        super(msg);
    }

    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
