/*
 * Singleton that forwards subscribe and post to the shared ZaldaBex EventBus, so code here works
 * with SessionEvent keys without touching that bus directly.
 */
package KPYPX2M_hunter;

import ZaldaBex.EventBus;

public class SessionEventBus {

    private static final SessionEventBus INSTANCE = new SessionEventBus();

    public static SessionEventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(SessionEventListener listener, SessionEvent e) {
        EventBus.getInstance().subscribe(listener, e);
    }

    public void post(SessionEvent e, Object message) {
        EventBus.getInstance().post(e, message);
    }
}
