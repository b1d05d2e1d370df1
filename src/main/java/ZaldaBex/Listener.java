/*
 * Callback that EventBus.post calls with each posted event and message.
 */
package ZaldaBex;

/**
 * 事件监听
 */

public interface Listener {

    void onEvent(Event e, Object message);
}
