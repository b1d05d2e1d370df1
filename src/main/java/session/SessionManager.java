/*
 * Holds a session state enum whose only value is CONNECTED.
 */
package session;

public class SessionManager {
    public enum State {
        CONNECTED
    }
}
