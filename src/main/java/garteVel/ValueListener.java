package garteVel;

/**
 * Receives the value string handed on after each ad revenue event.
 */
public interface ValueListener {
    void onValue(String value);
}
