package BelnoTia;

/**
 * The backend used when the primary one (RequestSender) is not: EventUploader asks the server for a uid base
 * and uploads the events in batches.
 */
class FallbackBackend implements cydeNex_2 {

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
    public void KraIdO8_hunter() {}

    @Override
    public void t65JUie_hunter() {
        uploader.scheduleMessage(1);
    }

    @Override
    public void RkNFK5C_hunter() {
        uploader.scheduleMessage(1);
    }

    @Override
    public void melmeLin(String name, dAC1O0I_hunter.melriRix_2 event, boolean immediate) {
        if (enabled) {
            uploader.enqueue(name, event);
        }
    }

    @Override
    public void melmeLin(boolean enabled) {
        this.enabled = enabled;
    }
}
