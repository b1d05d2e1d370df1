/*
 * Adapts generic EventBus delivery to onAppEvent by casting the event; the cast fails for any
 * non-AppEvent.
 */
package ZaldaBex;

import ZaldaBex.Event;
import ZaldaBex.Listener;

public interface AppEventListener extends Listener {

    void onAppEvent(AppEvent type, Object obj);

    @Override
    default void onEvent(Event e, Object message) {
        onAppEvent((AppEvent) e, message);
    }
}
