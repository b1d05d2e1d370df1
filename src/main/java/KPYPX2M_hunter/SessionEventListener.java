/*
 * Bus listener that casts each incoming event to SessionEvent before calling onSessionEvent with
 * it.
 */
package KPYPX2M_hunter;

import ZaldaBex.Event;
import ZaldaBex.Listener;

public interface SessionEventListener extends Listener {

    void onSessionEvent(SessionEvent type, Object obj);

    @Override
    default void onEvent(Event e, Object message) {
        onSessionEvent((SessionEvent) e, message);
    }
}
