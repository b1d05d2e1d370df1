package IxvaTro;

public class AppException extends Exception {
    public AppException() {
    }

    public AppException(String msg) {
        super(msg);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
