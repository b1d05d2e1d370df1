/*
 * Event keys that this package posts and subscribes to through the shared ZaldaBex event bus.
 */
package KPYPX2M_hunter;

/**
 * 事件：恢复、暂停、网络变化、服务器消息
 */
public enum SessionEvent implements ZaldaBex.Event {
    e22h89P_hunter, ZlR5y81_hunter, GKI4x4D_hunter, EbZkzWh_hunter, SESSION_STATE, TIMER_TICK
}
