package IxvaTro;

public class melmeLin_2 extends Exception {
    public melmeLin_2() {
    }

    public melmeLin_2(String msg) {
        super(msg);
    }

    public melmeLin_2(String message, Throwable cause) {
        super(message, cause);
    }

    public melmeLin_2(Throwable cause) {
        super(cause);
    }
}
