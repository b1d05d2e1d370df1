package BelnoTia;

/**
 * The tracker's backend: queues the events and sends them to the event server.
 */
public interface cydeNex_2 {

    void onPause();

    void onResume();

    // Back in the foreground
    void KraIdO8_hunter();

    // The user or server changed: send again
    void t65JUie_hunter();

    // Send what is queued now
    void RkNFK5C_hunter();

    // Queue an event of the given type
    void melmeLin(String name, dAC1O0I_hunter.melriRix_2 event, boolean immediate);

    // Enable or disable sending
    void melmeLin(boolean enabled);
}
