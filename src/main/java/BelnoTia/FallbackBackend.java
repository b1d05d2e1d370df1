package BelnoTia;

import dAC1O0I_hunter.TrackedEvent;

/**
 * The backend used when the primary one (RequestSender) is not: EventUploader asks the server for a uid base
 * and uploads the events in batches.
 */
class FallbackBackend implements TrackerBackend {

    private final EventUploader uploader = new EventUploader();
    private boolean enabled = true;

    FallbackBackend() {
        uploader.init();
    }

    @Override
    public void onPause() {
        uploader.scheduleMessage(1);
    }

    @Override
    public void onResume() {}

    @Override
    public void onSessionStart() {}

    @Override
    public void onAccountChanged() {
        uploader.scheduleMessage(1);
    }

    @Override
    public void flush() {
        uploader.scheduleMessage(1);
    }

    @Override
    public void enqueue(String name, TrackedEvent event, boolean immediate) {
        if (enabled) {
            uploader.enqueue(name, event);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
