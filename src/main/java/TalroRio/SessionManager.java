/*
 * Tracks app sessions and page visits from activity lifecycle callbacks and a broadcast receiver,
 * and reports them through a SessionListener. init must run first: it registers the receiver and
 * lifecycle callbacks, starts the first session and posts the periodic report task on the handler
 * from AppContextHolder. A resume records the page start, uses a saved pause timestamp to decide
 * whether a new session id is needed, and restarts an ended session. A pause reports the page
 * duration and an interval. The last stop, or one of the received broadcast actions, ends the
 * session. All times come from currentTime, which is wall-clock time advanced by elapsed realtime.
 */
package TalroRio;

import BelnoTia.TrackerApi;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import melmeLin.TextDecoder;

import bradeTra.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import com.appsflyer.AppContextHolder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionManager {
    private final String TAG = TextDecoder.decode(new byte[]{}, "");

    /**
     * Set from the app's debuggable flag in init; it gates only logDebug, not the direct Log.v
     * calls.
     */
    private boolean DEBUG = false;

    /**
     * Static, so once any instance has run init, every later init call on any instance logs and
     * returns.
     */
    private static boolean isInit;

    /**
     * Starts true so endSession and the report paths work before the first explicit start; cleared
     * by endSession and set again by initSessionState.
     */
    private boolean sessionRunning = true;

    /**
     * When true, the next initSessionState makes a fresh sessionId and sessionStart; otherwise it
     * keeps the current ones and only restarts the timing.
     */
    private boolean newSession = true;

    private boolean isBackground = false;
    private boolean isPaused = false;

    private ScreenReceiver receiver;

    /**
     * Start of the current running stretch, which may be later than sessionStart when a session id
     * is carried across a restart.
     */
    private long sessionStartTime = 0;
    /**
     * elapsedBase and wallClockBase together anchor currentTime; resetClock sets both at once.
     */
    private long elapsedBase = SystemClock.elapsedRealtime();
    private long wallClockBase = System.currentTimeMillis();

    private List<Activity> activityStack = null;
    /**
     * Number of started but not yet stopped activities; reaching zero on a stop ends the session.
     */
    private int startedCount = 0;
    private Activity currentActivity;

    private String sessionId = TextDecoder.decode(new byte[]{}, "");
    /**
     * Start time tied to sessionId and sent with every report, even after the session resumes
     * under the same id.
     */
    private long sessionStart = 0;
    private final Random random = new Random();
    private long lastReportTime = 0;
    /**
     * Used both as the report period, 30 * 1000 ms, and in the 40-second timeout in
     * checkSessionTimeout.
     */
    private long reportIntervalSeconds = 30;
    /**
     * Keyed by activity class name, so two live instances of one class share one entry and the
     * later resume overwrites the start time.
     */
    private final Map<String, Long> pageStartTimes = new LinkedHashMap<String, Long>();

    private SessionListener listener;


    public void init(Context context, SessionListener listener) {
        // Init runs only once.
        if (isInit) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            return;
        }

        // reset the clock base
        resetClock();

        receiver = new ScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TextDecoder.decode(new byte[]{}, ""));
        intentFilter.addAction(TextDecoder.decode(new byte[]{}, ""));
        intentFilter.addAction(TextDecoder.decode(new byte[]{}, ""));
        context.getApplicationContext().registerReceiver(receiver, intentFilter);

        Application application = (Application) context.getApplicationContext();
        // Read after the receiver is registered, so logDebug calls made before this point would
        // still be suppressed.
        DEBUG = isDebug(context);

        if (activityStack != null) {
            activityStack.clear();
        }
        activityStack = new LinkedList<Activity>();

        this.listener = listener;

        // start the first session
        startSession();
        // register lifecycle
        registerLifecycle(application);

        // Posted after startSession has already scheduled reportTask through scheduleReport, and
        // without removing it first.
        AppContextHolder.getHandler().postDelayed(reportTask, reportIntervalSeconds * 1000);
        // Set only after every step succeeds, so an exception earlier in init leaves a later call
        // free to try again.
        isInit = true;
    }

    // =============================================================
    //
    // private methods
    //
    // =============================================================

    private void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                logDebug(TextDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                logDebug(TextDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
                // Activities started before registerLifecycle ran are never counted here.
                startedCount++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityResumed(activity);
                    }


                    Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                    long different;

                    // Defaults to 0 when nothing is stored, so the difference becomes the full
                    // wall-clock time and the check below starts a new session.
                    long lastMilSecond = AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), 0L);
                    // Example: a saved value 45000 ms old gives 45000 > 30000, so a new session
                    // follows; at 20000 ms, newSession stays false and a restart keeps the old
                    // sessionId.
                    different = System.currentTimeMillis() - lastMilSecond;
                    Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, "") + different);
                    newSession = false;

                    // more than 30 seconds since the last pause starts a new session
                    if (different > 30 * 1000) {
                        TrackerApi.logMapEvent(TextDecoder.decode(new byte[]{}, ""), null, true, false);
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                        try {
                            MobclickAgent.onEvent(AppContextHolder.getContext(),  TextDecoder.decode(new byte[]{}, ""));

                            Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        // Set before startSession below, so initSessionState sees this decision
                        // when it chooses between a new id and the old one.
                        newSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                String pageName = activity.getComponentName().getClassName();
                logDebug(TextDecoder.decode(new byte[]{}, "") + pageName);
                // Recorded before any session restart, so endPage can later compute the page
                // duration from it.
                pageStartTimes.put(pageName, currentTime());
                // The session is restarted only after endSession ran, for example on the last stop
                // or on a broadcast.
                if (!sessionRunning)
                    startSession();
                // In this restart path, lastReportTime has just been set, so only a running
                // session with delayed reports trips the timeout.
                checkSessionTimeout();
                // The count can go below zero when an activity started before registration is
                // stopped; a negative count never equals zero, so no session end fires until this
                // reset.
                if (startedCount < 0) {
                    startedCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if (listener != null) {
                        listener.onActivityPaused(activity);
                    }

                    Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
                    // Stores the pause time that a later resume compares against its 30-second
                    // threshold; failures here are ignored silently.
                    AppUtils.putAndCommitKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {

                }
                String pageName = activity.getComponentName().getClassName();
                logDebug(TextDecoder.decode(new byte[]{}, "") + pageName);
                // Pause comes before stop, so the page end and interval report go out while the
                // session is still running.
                endPage(pageName);
                if (listener != null) {
                    // Called after endPage, so the listener sees the page and interval reports
                    // first.
                    listener.onPauseComplete();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                logDebug(TextDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
                startedCount--;
                // Example: A starts (1), B starts (2), A stops (1), B stops (0), and only then
                // does the session end.
                if (startedCount == 0) {
                    endSession(TextDecoder.decode(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                logDebug(TextDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
            }
        });

    }

    private boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void logDebug(String log) {
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, log);
    }

    private Activity topActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    private boolean removeActivity(Activity activity) {
        boolean remove = false;
        if (activityStack != null && activityStack.size() > 0) {
            remove = activityStack.remove(activity);
        }
        return remove;
    }

    private void resetClock() {
        elapsedBase = SystemClock.elapsedRealtime();
        wallClockBase = System.currentTimeMillis();
    }

    /**
     * Example: wallClockBase 1000000 and elapsedBase 500 with elapsedRealtime 2500 give 1002000;
     * wall-clock changes after resetClock don't affect the result.
     */
    private long currentTime() {
        return wallClockBase + (SystemClock.elapsedRealtime() - elapsedBase);
    }


    private void startSession() {
        logDebug(TextDecoder.decode(new byte[]{}, "") + sessionStartTime);
        // do start report
        if (listener != null)
            listener.onSessionStart();

        initSessionState();
    }

    private void initSessionState() {
        sessionStartTime = currentTime();
        // Reseeded from the sum of both clocks every time a session state is set up.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if (newSession) {
            // The decimal start time followed directly by a random 0 to 999 with no padding, for
            // example 1000 and 42 give "100042".
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            sessionStart = sessionStartTime;
        }
        // The first interval report of a running stretch measures from its start.
        lastReportTime = sessionStartTime;
        sessionRunning = true;
        scheduleReport();
    }

    private void checkSessionTimeout() {

        // Reports normally come every 30 seconds, so a gap over 40000 ms means they stalled; this
        // sets up a new id without calling onSessionStart or onSessionEnd.
        if (currentTime() - lastReportTime > (reportIntervalSeconds + 10) * 1000) {
            newSession = true;
            initSessionState();
        }
    }

    private void endSession(String reason) {
        // Guards against a double end, for example a broadcast end followed by the last activity
        // stop.
        if (!sessionRunning)
            return;
        long endTime = currentTime();
        if (listener != null) {
            // Measured from sessionStartTime, so only the latest running stretch is counted, while
            // sessionStart is the id's original start.
            long duration = endTime - sessionStartTime;
            logDebug(TextDecoder.decode(new byte[]{}, "") + reason + TextDecoder.decode(new byte[]{}, "") + duration);
            listener.onSessionEnd(sessionId, sessionStart, duration);
        }
        // Cleared even without a listener; this also stops reportTask from rescheduling and
        // suppresses page reports.
        sessionRunning = false;
    }

    private void endPage(String pageName) {
        try {
            if (!TextUtils.isEmpty(pageName)) {
                // A page with no recorded start returns null, and unboxing it throws; the catch
                // below then skips the page report.
                long beginTime = pageStartTimes.remove(pageName);
                long duration = currentTime() - beginTime;
                if (listener != null) {
                    reportPageEnd(sessionId, sessionStart, pageName, beginTime, duration);
                }
            }
        } catch (Exception e) {

        }


        // Runs even when the page report failed, so each pause closes the current interval and
        // restarts the 30-second countdown.
        reportInterval();
    }

    private void reportPageEnd(String sessionId, long sessionStart, String pageName, long pageStartTime, long pageDuration) {
        // Page ends after the session has ended, for example a pause after a broadcast, are
        // dropped.
        if (!sessionRunning)
            return;
        listener.onPageEnd(sessionId, sessionStart, pageName, pageStartTime, pageDuration);
    }

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Returns without rescheduling, so periodic reports stop until initSessionState
            // schedules them again.
            if (!sessionRunning) {
                return;
            }
            reportInterval();
        }
    };

    private void reportInterval() {
        Log.v(TAG, TextDecoder.decode(new byte[]{}, ""));
        try {
            long now = currentTime();
            if (listener != null) {
                // Consecutive reports cover back-to-back intervals, each starting at the previous
                // lastReportTime.
                long duration = now - lastReportTime;

                listener.onReport(sessionId, sessionStart, lastReportTime, duration);

                // Advances only when a listener exists, so without one the next interval would
                // still measure from the older time.
                lastReportTime = now;
                Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + duration);
            }
        } catch (Exception e) {
            Log.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            e.printStackTrace();
        }
        // Rescheduled after every report, including failed ones and ones run while the session is
        // not running.
        scheduleReport();
    }

    private void scheduleReport() {
        try {
            // Any pending reportTask is removed before posting, so each call restarts the
            // 30-second countdown.
            AppContextHolder.getHandler().removeCallbacks(reportTask);
        } catch (Exception e) {

        }

        try {
            AppContextHolder.getHandler().postDelayed(reportTask, reportIntervalSeconds * 1000);
        } catch (Exception e) {

        }


    }

    private void noop() {

    }

    private void noop(Application application) {

    }


    private class ScreenReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (TextDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));

            } else if (TextDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));

                // Flushes the open interval before ending, so the time up to this broadcast is
                // reported.
                if (sessionRunning) {
                    reportInterval();
                }

                // Ends the session; a later resume restarts it, with a new id only if the pause
                // check or the timeout asks for one.
                endSession(TextDecoder.decode(new byte[]{}, ""));
            } else if (TextDecoder.decode(new byte[]{}, "").equals(action)) {
            }
        }
    }

}
