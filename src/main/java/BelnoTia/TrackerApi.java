/*
 * Static facade that records analytics events and hands them to one backend. init stores the key,
 * records the init time, hooks session callbacks, picks RequestSender or FallbackBackend through
 * TrackerConfig.usePrimaryBackend and sends start-up events. Each public tracking method checks
 * that a backend exists, rejects an empty name or key, wraps the arguments in an event type and
 * passes it to dispatch, which ends in backend.enqueue. The static backend is the only gate: calls
 * made before init succeeds are logged and dropped. The two login methods validate at once, then
 * normalise and store the server data on the AppContextHolder handler before telling the backend
 * the account changed.
 */
package BelnoTia;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import bradeTra.AppUtils;

import com.appsflyer.AFLogger;
import com.appsflyer.AdjustAnalytics;
import com.appsflyer.AppContextHolder;
import com.umeng.analytics.MobclickAgent;
import dAC1O0I_hunter.TrackedEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import events.AttributeEvent;
import events.CountEvent;
import events.JsonEvent;
import events.KeyValueEvent;
import events.MapEvent;
import events.PageEvent;
import events.PairEvent;
import events.TextEvent;
import events.ValueEvent;
import daldeNo.ValueFilter;
import tracking.Strings;

public class TrackerApi {

    /**
     * Set once by init and never replaced; while it is null the tracking methods log an error and
     * drop the call, and flush returns silently.
     */
    private static TrackerBackend backend;

    /**
     * Decoded once when the class loads and used as the tag for every log line here.
     */
    private static String TAG = Strings.Decoder.decode(new byte[]{}, "");

    /**
     * Forwards an event name to AdjustAnalytics; any exception is printed and swallowed, so
     * logEvent and logTextEvent finish normally even if that call fails.
     */
    private static void trackEvent(String key) {
        try {
            AdjustAnalytics.trackEvent(key);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
    /**
     * Uses the key held by TrackerConfig when it is non-empty, which is only the case after an
     * earlier init(Application, String) in this process; otherwise it falls back to the decoded
     * default key.
     */
    public static void init(Application application) {
        String configKey = TrackerConfig.getAppKey();
        String key = TextUtils.isEmpty(configKey) ? Strings.Decoder.decode(new byte[]{}, "") : configKey;
        init(application, key);
    }

    public static void init(Application application, String apiKey) {
        // Runs before the guard, so a repeated init still refreshes the context holder while
        // keeping the first backend and key.
        AppContextHolder.init(application);

        if (null != backend) {
            // Already initialized
            return;
        }

        // Saved before the backend is built; from here TrackerConfig.getAppKey returns this key,
        // including to later init(Application) calls.
        TrackerConfig.saveKey(apiKey);

        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + apiKey);

        // Record the init time
        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""),
                System.currentTimeMillis());

        // Initialize session tracker
        try {
            // Session setup is wrapped in a catch-all, so a failure here leaves tracking working
            // without session callbacks.
            TalroRio.SessionManager session = new TalroRio.SessionManager();
            // The session callbacks reach back into this class: session start goes to the backend,
            // pause completion calls onPause, and session end and report send values to
            // MobclickAgent and a map event through logMapEvent.
            session.init(application, new TalroRio.SessionListener() {
                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onSessionStart() {
                    // The session manager is started before a backend is chosen, so a session
                    // start reported during init finds no backend and is skipped.
                    if (null != backend) {
                        backend.onSessionStart();
                    }

                }

                @Override
                public void onPauseComplete() {
                    // onPause logs an error if there is no backend yet; otherwise the backend
                    // decides what a pause means, and FallbackBackend schedules a send.
                    onPause();
                }

                @Override
                public void onSessionEnd(String name, long start, long end) {
                    try {
                        MobclickAgent.onEventValue(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) end);

                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }

                @Override
                public void onReport(String name, long start, long end, long duration) {
                    try {
                        // Reports the session duration as the event value; each MobclickAgent call
                        // has its own try, so a failure in one does not stop the rest of this
                        // callback.
                        MobclickAgent.onEventValue(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), new HashMap<String, String>(), (int)duration);

                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    try {
                        MobclickAgent.onEvent(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""));
                    } catch (Exception ignore) {}

                    //track active time
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Name, start and end are written first; if any put throws, the callback
                    // returns before anything is logged as a map event.
                    JSONObject jo = new JSONObject();
                    String durationKey;
                    try {
                        jo.put(Strings.Decoder.decode(new byte[]{}, ""), name);
                        jo.put(Strings.Decoder.decode(new byte[]{}, ""), start);
                        jo.put(Strings.Decoder.decode(new byte[]{}, ""), end);
                        durationKey = Strings.Decoder.decode(new byte[]{}, "");
                    } catch (Exception e) {
                        return;
                    }

                    // The duration arrives in milliseconds and is sent in seconds, so 90500
                    // becomes 90.5.
                    double seconds = duration / 1000.0;
                    try {
                        jo.put(durationKey, seconds);
                        // The JSON object is nested under one map key and sent with filter false,
                        // so ValueFilter never drops it, and with the immediate flag set.
                        map.put(Strings.Decoder.decode(new byte[]{}, ""), jo);

                        logMapEvent(Strings.Decoder.decode(new byte[]{}, ""), map, true, false);

                        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + seconds);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onPageEnd(String customType, long customStartAt, String customId, long allCount, long customEndAt) {

                }
            });
        } catch (Exception ignore) {}

        try {
            // TrackerConfig.usePrimaryBackend delegates to EnvironmentChecks.checkAllChannel; if
            // building either backend throws, backend stays null and every later tracking call is
            // dropped.
            if (usePrimaryBackend()) {
                backend = new RequestSender();
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + apiKey);
            } else {
                backend = new FallbackBackend();
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + apiKey);
            }
        } catch (Exception ignore) {}

            try {
                // An anonymous HashMap subclass filled with two decoded entries, sent unfiltered
                // and without the immediate flag.
                HashMap<String, Object> map = new HashMap<String, Object>() {{
                    put(Strings.Decoder.decode(new byte[]{}, ""), Strings.Decoder.decode(new byte[]{}, ""));
                    put(Strings.Decoder.decode(new byte[]{}, ""), Strings.Decoder.decode(new byte[]{}, ""));
                }};
                logMapEvent(Strings.Decoder.decode(new byte[]{}, ""), map, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        // Sent with a null map and the immediate flag; filter is false, so ValueFilter is not
        // consulted.
        logMapEvent(Strings.Decoder.decode(new byte[]{}, ""), (Map<String, Object>) null, true, false);

        try {
            // Runs last, after the backend is chosen; its exception is printed and does not undo
            // anything above.
            MobclickAgent.onEvent(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""));
            Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    // *************************************** Public APIs ********************************************

    public static void track(String item, String method, String
            action, String label, String unit, double value) {
        // The four extra fields are null, so the JSON copy built in the private track omits them.
        trackValue(item,method,action,label,unit,value,null,null,null,null);
    }
    public static void track(String item, String method, String
            action, String label, String unit, float value) {
        // The float is widened to double before sending, so 0.1f is recorded as
        // 0.10000000149011612.
        trackValue(item,method,action,label,unit,value,null,null,null,null);
    }
    /**
     * Each value event is sent twice: once as a JSON event through the private track with state
     * and oid null, then as a ValueEvent with the immediate flag set.
     */
    public static void trackValue(String item, String method, String
            action, String label, String unit, double value, String name, String ext2, String key, String note) {

        if (null == backend) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + item + Strings.Decoder.decode(new byte[]{}, "") + method + Strings.Decoder.decode(new byte[]{}, "") + unit + Strings.Decoder.decode(new byte[]{}, "") + value);
        // The JSON copy goes out first; if building it fails, the ValueEvent below is still
        // dispatched.
        track(method,unit,value,name, ext2,key,note,null,null);
        ValueEvent event = new ValueEvent(item,method, action, label, unit,value,name, ext2,key,note);
        dispatch(Strings.Decoder.decode(new byte[]{}, ""), event);

    }

    /**
     * Same two-step send as trackValue, but state and oid reach both the JSON copy and the
     * ValueEvent.
     */
    public static void track(String item, String method, String
            action, String label, String unit, double value,String name, String ext2,String key,String note,String state,String oid) {
        if (null == backend) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }

        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + item + Strings.Decoder.decode(new byte[]{}, "") + method + Strings.Decoder.decode(new byte[]{}, "") + unit + Strings.Decoder.decode(new byte[]{}, "") + value+Strings.Decoder.decode(new byte[]{}, "")+name+Strings.Decoder.decode(new byte[]{}, "")+state);
        track(method,unit,value,name, ext2,key,note,state,oid);
        ValueEvent event = new ValueEvent(item,method, action, label, unit,value,name, ext2,key,note,state,oid);
        dispatch(Strings.Decoder.decode(new byte[]{}, ""), event);
    }


        // Sends the value event once more as a JSON event
        private static void track(String method, String
                unit, double value,String name, String ext2,String key,String note,String state,String oid) {
                  // Builds a body of nine fields, wraps it with a type marker and sends it through
                  // track(String, JSONObject), so it becomes a JsonEvent without the immediate
                  // flag. JSONObject.put removes a key when given null, so null arguments are
                  // absent from the body, and a NaN or infinite value makes put throw, which is
                  // printed and skips only this JSON copy.
                  try {
                    JSONObject jo = new JSONObject();
                    JSONObject jbody = new JSONObject();
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),unit);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),method);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),name);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),ext2);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),key);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),note);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),value);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),state);
                    jbody.put(Strings.Decoder.decode(new byte[]{}, ""),oid);
                    jo.put(Strings.Decoder.decode(new byte[]{}, ""), Strings.Decoder.decode(new byte[]{}, ""));
                    jo.put(Strings.Decoder.decode(new byte[]{}, ""),  jbody);
                    track(Strings.Decoder.decode(new byte[]{}, ""), jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * Empty overload: it sets nothing up, so only the init methods that take an
             * Application create a backend.
             */
            public static void init() {
                // Do nothing here
            }

            /**
             * Shorthand for logEvent with the immediate flag cleared.
             */
            public static void dispatch(String name, int value) {
                logEvent(name, value, false);
            }

            /**
             * Track user operations, which use 'count' to describe the frequency
             */
            public static void logEvent(String name, int count, boolean includeFirstrun) {

                // Steps run in this order: backend check, log, empty-name check, CountEvent, then
                // Adjust. An empty name therefore stops the Adjust call as well.
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + name);

                if (TextUtils.isEmpty(name)) {
                    return;
                }

                CountEvent event = new CountEvent(name, count);
                // The includeFirstrun argument becomes the immediate flag of backend.enqueue;
                // FallbackBackend ignores that flag.
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, includeFirstrun);

                // TrackEvent
                trackEvent(name);
            }


            /**
             * Track user operations, which use 'value' to describe the value of target
             */
            public static void trackText(String name, String value) {
                // Text events through this entry never carry the immediate flag.
                logTextEvent(name, value, false);
            }

            // The bridge's name for the same text event
            public static void logEvent(String name, String value, boolean includeFirstrun) {
                // Delegates unchanged, so both names share the same checks and Adjust rule.
                logTextEvent(name, value, includeFirstrun);
            }

            /**
             * Like logEvent with a count, but only names that end with the decoded suffix are also
             * sent to Adjust.
             */
            public static void logTextEvent(String name, String value, boolean includeFirstrun) {

                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + name);

                if (TextUtils.isEmpty(name)) {
                    return;
                }

                TextEvent event = new TextEvent(name, value);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, includeFirstrun);

                // TrackEvent
                if(name.endsWith(Strings.Decoder.decode(new byte[]{}, "")))
                    trackEvent(name);
            }

            /**
             * Map events through this path are always checked by ValueFilter.allows.
             */
            public static void track(String name, Map<String, Object> map) {
                logEvent(name, map, false);
            }

            public static void logEvent(String name, Map<String, Object> map, boolean includeFirstrun) {
                // Public map events pass filter true; only init and the session report call
                // logMapEvent with filter false.
                logMapEvent(name, map, includeFirstrun, true);
            }

            /**
             * When filter is set and ValueFilter.allows rejects the name and map, the event is
             * logged by name and dropped before any MapEvent is built.
             */
            public static void logMapEvent(String name, Map<String, Object> map, boolean includeFirstrun, boolean filter) {

                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));

                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (filter) {
                    if (!ValueFilter.getInstance().allows(name, map)) {
                        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + name);
                        return;
                    }
                }

                MapEvent event = new MapEvent(name, map);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, includeFirstrun);
            }

            /**
             * Defaults the immediate flag to false; the private track and logEventNormal both end
             * here.
             */
            public static void track(String name, JSONObject jo) {
                track(name, jo, false);
            }

            /**
             * Unlike the other entries there is no empty-name check; the name goes into JsonEvent
             * as given.
             */
            public static void track(String name, JSONObject jo, boolean includeFirstrun) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                JsonEvent event = new JsonEvent(name, jo);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, includeFirstrun);
            }

            /**
             * Shorthand for dispatch with the immediate flag cleared.
             */
            public static void dispatchPair(String key, String value) {
                dispatch(key, value, false);
            }

            /**
             * Each pair must pass ValueFilter.accepts; a rejected pair is logged by key and
             * dropped.
             */
            public static void dispatch(String key, String value, boolean includeFirstrun) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }

                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                if (!ValueFilter.getInstance().accepts(key, value)) {
                    Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + key);
                    return;
                }

                PairEvent event = new PairEvent(key, value);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, includeFirstrun);
            }

            /**
             * Parses the value as JSON text before sending it.
             */
            public static void trackJson(String name, String value) {
                logEventNormal(name, value, false);
            }

            /**
             * The value string is parsed with new JSONObject; any parse failure, such as for the
             * text abc, is printed and nothing is sent, while text like {"a":1} becomes a
             * JsonEvent.
             */
            public static void logEventNormal(String name, String value, boolean includeFirstrun) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }

                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                try {
                    track(name, new JSONObject(value), includeFirstrun);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }


            /**
             * Key-value events always carry the immediate flag, whatever the caller wants.
             */
            public static void trackKeyValue(String key, String value) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }

                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + key);

                if (TextUtils.isEmpty(key)) {
                    return;
                }

                KeyValueEvent event = new KeyValueEvent(key, value);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, true);

            }

            /**
             * Same checks as trackKeyValue; attribute events also always carry the immediate flag.
             */
            public static void trackAttribute(String key, String value) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }

                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + key);

                if (TextUtils.isEmpty(key)) {
                    return;
                }

                AttributeEvent event = new AttributeEvent(key, value);
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, true);
            }

            /**
             * A page event carries no arguments, so there is nothing to validate beyond the
             * backend.
             */
            public static void trackPage() {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }

                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                PageEvent event = new PageEvent();
                dispatch(Strings.Decoder.decode(new byte[]{}, ""), event, true);
            }

            /**
             * The first argument is the event type name passed to backend.enqueue; this overload
             * sets the immediate flag.
             */
            private static void dispatch(String url, TrackedEvent event) {
                dispatch(url, event, true);
            }

            /**
             * Every event path ends here; the backend check repeats the callers' check because the
             * event is built between the two.
             */
            private static void dispatch(String url, TrackedEvent event, boolean immediate) {
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                backend.enqueue(url, event, immediate);
            }


            /**
             * Unlike the other entries, a call before init returns without logging.
             */
            public static void flush() {
                if (null == backend) {
                    // Not initialized
                    return;
                }

                backend.flush();
            }


            /**
             * Called when user has logged one account
             */
            public static void onLoginSuccess(final String uid, final String serverUrl) {
                // Validation runs on the caller's thread; everything that stores data runs later,
                // in order, on the AppContextHolder handler.
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                // Both values must be non-empty, which also guarantees serverUrl has a last
                // character to test below.
                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(serverUrl)) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));

                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                AppContextHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AFLogger.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + uid + Strings.Decoder.decode(new byte[]{}, "") + serverUrl);

                        // Remove the last char '/'
                        String server = serverUrl;
                        // Only one trailing slash is removed: x/ becomes x, but x// becomes x/.
                        int index = server.length() - 1;
                        if (server.charAt(index) == '/') {
                            server = server.substring(0, index);
                        }

                        // Stored before the replacement below, so this key keeps the trimmed URL
                        // while the later key gets the rewritten one.
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), server);


                        // Replace necessary
                        server = server.replace(Strings.Decoder.decode(new byte[]{}, ""), Strings.Decoder.decode(new byte[]{}, ""));

                        AFLogger.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + server);

                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), uid);
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), server);

                        // Runs after all prefs are committed, so the backend sees the new account
                        // data; FallbackBackend answers with the same scheduled send as flush.
                        backend.onAccountChanged();
                    }
                });
            }
            /**
             * Records a login given by numeric id, token and server URL; id must be positive and
             * both strings non-empty.
             */
            public static void track(final long id, final String token, final String url){
                if (null == backend) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                if (id <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
                    Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                    return;
                }
                Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
                AppContextHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The token is written to the log as *** and never in clear.
                        AFLogger.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + id + Strings.Decoder.decode(new byte[]{}, "") + "***" + Strings.Decoder.decode(new byte[]{}, "") + url);

                        // Remove the last char '/'
                        String server = url;
                        // url was checked non-empty, so index is at least 0; one trailing slash is
                        // removed, as in onLoginSuccess.
                        int index = server.length() - 1;
                        if (server.charAt(index) == '/') {
                            server = server.substring(0, index);
                        }

                        // Replace necessary
                        server = server.replace(Strings.Decoder.decode(new byte[]{}, ""), "")
                                .replace(Strings.Decoder.decode(new byte[]{}, ""), Strings.Decoder.decode(new byte[]{}, ""));

                        AFLogger.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + server);

                        // The rewritten server, the id as a number, the id as text and the token
                        // are each committed under their own key before the backend is told.
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), server);
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), id);
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), id+ "");//字符串
                        AppUtils.putAndCommitKey(AppContextHolder.getContext(), Strings.Decoder.decode(new byte[]{}, ""), token);

                        // Same follow-up as in onLoginSuccess: the backend is told the account
                        // changed once all values are stored.
                        backend.onAccountChanged();
                    }
                });
            }


    /**
     * The flag is logged before the backend check, so it appears in the log even when there is no
     * backend; FallbackBackend ignores enqueue while it is false.
     */
    public static void setEnabled(boolean enabled) {
        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, "") + enabled);

        if (null == backend) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }

        backend.setEnabled(enabled);
    }

    /**
     * Writes StateFlags.enabled without checking for a backend, so it works before init.
     */
    public static void setActive(boolean active) {
        StateFlags.enabled = active; // Write directly
    }


    // *********************************** Internal Event **********************************************

    private static void onResume() {
        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));

        if (null != backend) {
            backend.onResume();
        }
    }

    /**
     * Reached from the session manager's pause completion callback.
     */
    private static void onPause() {
        Log.v(TAG, Strings.Decoder.decode(new byte[]{}, ""));
        if (null == backend) {
            Log.e(TAG, Strings.Decoder.decode(new byte[]{}, ""));
            return;
        }
        backend.onPause();
    }


    // *******************************************************************************************

    public static void setLogDebug(boolean debug) {
    }


    /**
     * The same check init uses when choosing RequestSender over FallbackBackend.
     */
    public static boolean usePrimaryBackend() {
        return TrackerConfig.usePrimaryBackend();
    }

}
