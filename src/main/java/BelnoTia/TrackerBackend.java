package BelnoTia;

import dAC1O0I_hunter.TrackedEvent;

/**
 * The tracker's backend: queues the events and sends them to the event server.
 */
public interface TrackerBackend {

    void onPause();

    void onResume();

    // Back in the foreground
    void onSessionStart();

    // The user or server changed: send again
    void onAccountChanged();

    // Send what is queued now
    void flush();

    // Queue an event of the given type
    void enqueue(String name, TrackedEvent event, boolean immediate);

    // Enable or disable sending
    void setEnabled(boolean enabled);
}
