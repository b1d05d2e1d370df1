/*
 * A typed front for the shared EventBus that accepts only AppEvent keys and AppEventListener
 * subscribers and forwards both calls unchanged.
 */
package ZaldaBex;

import ZaldaBex.EventBus;

public class AppEventBus {

    private static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(AppEventListener listener, AppEvent e) {
        EventBus.getInstance().subscribe(listener, e);
    }

    public void post(AppEvent e, Object message) {
        EventBus.getInstance().post(e, message);
    }
}
