package events;

/**
 * A key with a text value.
 */
public class PairEvent extends TextEvent {

    public PairEvent(String key, String value) {
        super(key, value);
    }
}
