package events;

/**
 * A key with a text value.
 */
public class KeyValueEvent extends TextEvent {

    public KeyValueEvent(String key, String value) {
        super(key, value);
    }
}
