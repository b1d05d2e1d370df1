package ZaldaBex;

import ZaldaBex.Event;
import ZaldaBex.Listener;

public interface garteVel_2 extends Listener {

    void draviTix(draviTix_2 type, Object obj);

    @Override
    default void onEvent(Event e, Object message) {
        draviTix((draviTix_2) e, message);
    }
}
