package events;

/**
 * A key with a text value.
 */
public class AttributeEvent extends TextEvent {

    public AttributeEvent(String key, String value) {
        super(key, value);
    }
}
