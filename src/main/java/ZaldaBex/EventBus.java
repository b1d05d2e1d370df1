/*
 * A process-wide publish/subscribe registry that maps each Event to its listeners. subscribe and
 * post lock the shared map. post copies the listener list under the lock and runs the callbacks
 * outside it, so a callback may subscribe without blocking or breaking the loop. A listener added
 * during dispatch first hears the next post.
 */
package ZaldaBex;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 事件总线
 */

public class EventBus {

    /**
     * 监听列表
     */
    final Map<Event, List<Listener>> listeners;

    private static EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }

        return instance;
    }

    protected EventBus() {
        listeners = new ArrayMap<>();
    }

    /**
     * 注册事件监听
     *
     * @param listener 事件监听
     * @param e        事件类型
     */
    public void subscribe(Listener listener, Event e) {
        synchronized (listeners) {
            List<Listener> listenerList;
            if (!listeners.containsKey(e)) {
                listenerList = new LinkedList<>();
                listeners.put(e, listenerList);
            } else {
                listenerList = listeners.get(e);
            }

            // A listener already present (by equals) is not added again, so it is called once per
            // post; calls follow subscription order.
            if (!listenerList.contains(listener)) {
                listenerList.add(listener);
            }
        }
    }

    /**
     * 分发事件
     *
     * @param e       事件
     * @param message 消息内容
     */
    public void post(Event e, Object message) {
        List<Listener> copied = null;
        synchronized (listeners) {
            List<Listener> itemList = listeners.get(e);
            if (itemList != null) {
                copied = new LinkedList<>(listeners.get(e));
            }
        }

        // Events with no subscribers are dropped without notice.
        if (copied == null) {
            return;
        }

        for (Listener callback : copied) {
            callback.onEvent(e, message);
        }
    }

    public void init() {

    }
}
