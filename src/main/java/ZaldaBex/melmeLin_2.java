package ZaldaBex;

import ZaldaBex.EventBus;

public class melmeLin_2 {

    private static final melmeLin_2 INSTANCE = new melmeLin_2();

    public static melmeLin_2 I5vrtHN_hunter() {
        return INSTANCE;
    }

    public void melmeLin(garteVel_2 listener, draviTix_2 e) {
        EventBus.getInstance().subscribe(listener, e);
    }

    public void melmeLin(draviTix_2 e, Object message) {
        EventBus.getInstance().post(e, message);
    }
}
