/*
 * Six event types for the app-wide bus, usable wherever ZaldaBex.Event is expected.
 */
package ZaldaBex;

/**
 * 事件：恢复、暂停、网络变化、服务器消息
 */
public enum AppEvent implements ZaldaBex.Event {
    LKVjz1A_hunter, ZQ8ezJt_hunter, N9WoGvf_hunter, BsP3Ppg_hunter, STORE_EVENT, PURCHASES_CHANGED
}
