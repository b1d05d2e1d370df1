/*
 * Holds Store.Event, whose only constant SETUP_COMPLETE names a setup event.
 */
package store;

public class Store {
    public enum Event {
        SETUP_COMPLETE
    }
}
