package lanritix;

import callback_hunter.ReportCallback;

/**
 * Callbacks a reporter implements to follow start, stop, pause, resume and flush, and to handle
 * report requests either for a message id with a callback and an outside-site flag, or by a flush
 * flag.
 */
public interface ReportLifecycle {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onFlush();
    void onReport(String msgId,ReportCallback callback,boolean isOutSite);
    void onReport(boolean flush);
}
