package events;

/**
 * An event named with how often it happened.
 */
public class CountEvent extends TextEvent {

    public CountEvent(String name, int count) {
        super(name, count);
    }
}
