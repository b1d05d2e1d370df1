/*
 * Callbacks that receive session and page tracking events, including session start and end,
 * periodic interval reports, page durations, and activity pause and resume notifications.
 */
package TalroRio;

import android.app.Activity;

public interface SessionListener {
    void onSessionStart();

    void onActivityPaused(Activity activity);

    void onPauseComplete();

    void onActivityResumed(Activity activity);

    void onSessionEnd(String sessionId, long sessionStart, long duration);

    void onReport(String sessionId, long sessionStart, long intervalStart, long duration);

    void onPageEnd(String sessionId, long sessionStart, String pageName, long beginTime, long duration);
}
