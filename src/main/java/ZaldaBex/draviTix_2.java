package ZaldaBex;

/**
 * 事件：resume, pause, network change, server message
 */
public enum draviTix_2 implements ZaldaBex.Event {
    LKVjz1A_hunter, ZQ8ezJt_hunter, N9WoGvf_hunter, BsP3Ppg_hunter, STORE_EVENT, PURCHASES_CHANGED
}
