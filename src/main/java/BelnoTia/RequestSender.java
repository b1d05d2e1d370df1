package BelnoTia;

import Tortadex.HttpUtils;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import bradeTra.AppUtils;
import dAC1O0I_hunter.TrackedEvent;
import melmeLin.TextDecoder;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import priteVio.AppInfoUtils;
import priteVio.NetworkHelper;

/**
 * Buffers requests and sends them to the server in batches on a background thread
 */
public class RequestSender implements TrackerBackend {

    private static String TAG = TextDecoder.decode(new byte[]{}, "");

    // Guards a send pass
    private final Object sendLock = new Object();

    long lastCheckTime = 0;
    int retryCount = 0;

    // Whether sending is enabled
    private boolean enabled = true;
    // Whether debug is enabled
    private boolean debug = false;
    // Whether the handshake with the server has succeeded
    private boolean initialized = false;
    // Batch id, advanced on each send and kept at least at the current time
    private long id = System.currentTimeMillis();
    // Pending requests, sent in batch
    private final List<QueuedEvent> pendingRequests = new LinkedList<>();
    private final Map<String, List<QueuedEvent>> requestsByKey = new HashMap<>();
    // Requests added since the last flush
    private int pendingCount = 0;
    // Highest known sequence number; new requests are numbered above it
    private long serverTime = 0;

    // Handler on the background thread
    private Handler handler;
    // Background thread for sending
    private HandlerThread handlerThread;
    // Cached context
    private final Context mContext = AppContextHolder.getContext();

    RequestSender() {
        debug = AppInfoUtils.isDebug(mContext);
        initHandler();
        schedulePeriodic(); // Initiate the first 1-minute periodic send

        // Run the handshake right away when the stored values are present
        long flag = StoredValues.getStoredLong();
        String key = StoredValues.getStoredToken();
        if (flag >= 0 && !TextUtils.isEmpty(key)) {
            initialize();
        }
    }

    // Flush pending requests when paused
    @Override
    public void onPause() {
        triggerSend();
    }

    // Restart the periodic flush
    @Override
    public void onSessionStart() {
        schedulePeriodic();
    }

    @Override
    public void onAccountChanged() {
        retryCount = 0;
        triggerSend();
    }

    @Override
    public void onResume() {}

    @Override
    public void flush() {
        triggerSend();
    }

    // Add request to pending queue
    @Override
    public void enqueue(String name, TrackedEvent provider, boolean immediate) {
        pendingCount += 1;

        // Queue the request
        synchronized (pendingRequests) {
            pendingRequests.add(new QueuedEvent(name, provider));
        }

        // Debug logging
        AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + name);

        // Send the collected requests directly every 10 times
        if (pendingCount >= 10 || immediate) {
            pendingCount = 0;
            triggerSend();
        }
    }

    // Send message to background thread
    public void sendMessage(int messageId) {
        handler.removeMessages(messageId);
        handler.sendEmptyMessage(messageId);
    }

    // Trigger a background send
    public void triggerSend() {
        // Send message with what=1
        sendMessage(1);
    }

    // Periodically send all data every minute
    private void schedulePeriodic() {
        try {
            AppContextHolder.getHandler().removeCallbacks(periodicTask);
        } catch (Exception ignored) {}
        try {
            // Trigger this send periodically every minute
            AppContextHolder.getHandler().postDelayed(periodicTask, 60 * 1000);
        } catch (Exception ignored) {}
    }

    // Cancel the periodic flush
    private void cancelPeriodic() {
        try {
            AppContextHolder.getHandler().removeCallbacks(periodicTask);
        } catch (Exception ignored) {}
    }

    // One-minute timed sending task
    private final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            triggerSend();
            schedulePeriodic();
        }
    };

    // Initialize background thread
    private void initHandler() {
        handlerThread = new HandlerThread(TextDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    handleSend();
                }
            }
        };
    }

    // Send pending requests
    private void handleSend() {
        // Send only when the check passes and the stored values are present
        if (!NetworkHelper.isNetworkConnected(mContext)
                || TextUtils.isEmpty(StoredValues.getStoredToken())
                || StoredValues.getStoredLong() <= 0) {
            AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, ""));
            return;
        }

        // If the handshake has not succeeded yet, do it first
        if (!initialized) {
            initialize();
            return;
        }

        synchronized (sendLock) {
            if (!enabled) {
                Log.v(TAG, TextDecoder.decode(new byte[]{}, ""));
                return;
            }

            // Lock pending request list, only lock the queue, fast
            List<QueuedEvent> list;
            String oldId; // Format as string

            synchronized (pendingRequests) {
                if (pendingRequests.size() == 0)
                    return;
                list = new LinkedList<>();
                oldId = id + "";

                // Move pending requests to list
                for (Iterator<QueuedEvent> iterator = pendingRequests.iterator(); iterator.hasNext(); ) {
                    list.add(iterator.next());
                    iterator.remove();
                }
            }

            // Pass pending requests for sending
            if (!list.isEmpty()) {
                // Backup list for restoration
                List<QueuedEvent> backup = new LinkedList<>(list);
                // Send and wait for server response
                if (!sendRequests(list)) {
                    // Failed — restore
                    for (QueuedEvent request : backup) {
                        request.setSeq(0);
                        request.setSendCount(0);
                    }
                    synchronized (pendingRequests) {
                        pendingRequests.addAll(0, backup);
                    }
                    list.clear();
                }
            }
        }
    }

    // Submit a batch and process the reply
    private boolean sendRequests(List<QueuedEvent> requests) {
        long flag = StoredValues.getStoredLong();
        String appVer = AppInfoUtils.getVerName(AppContextHolder.getContext());
        int appCode = AppInfoUtils.getVerCode(AppContextHolder.getContext());
        int serverTime = AppUtils.getCurrentTime();
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            long requestId = getServerTime();
            // Read collected requests
            for (Iterator<QueuedEvent> it = requests.iterator(); it.hasNext(); ) {
                QueuedEvent request = it.next();

                // Count this send attempt
                request.setSendCount(request.getSendCount() + 1);
                // Number requests that have no sequence number yet
                if (request.getSeq() == 0) {
                    request.setSeq(getServerTime() + 1);
                    updateServerTime(request.getSeq());
                }
                requestId = request.getSeq();

                JSONObject jObj = new JSONObject();
                jObj.put(TextDecoder.decode(new byte[]{}, ""), request.getSeq()); // Request sequence number
                jObj.put(TextDecoder.decode(new byte[]{}, ""), request.getType());
                jObj.put(TextDecoder.decode(new byte[]{}, ""), request.getCreateTime());
                jObj.put(TextDecoder.decode(new byte[]{}, ""), request.getEvent().toJSONObject());
                jsonArray.put(jObj);
            }

            json.put(TextDecoder.decode(new byte[]{}, ""), flag);
            json.put(TextDecoder.decode(new byte[]{}, ""), StoredValues.getStoredToken());
            json.put(TextDecoder.decode(new byte[]{}, ""), requestId);
            json.put(TextDecoder.decode(new byte[]{}, ""), serverTime);
            json.put(TextDecoder.decode(new byte[]{}, ""), appVer);
            json.put(TextDecoder.decode(new byte[]{}, ""), appCode);
            json.put(TextDecoder.decode(new byte[]{}, ""), jsonArray.toString());
            // Increase current id
            id += 1;
            long now = System.currentTimeMillis();
            if (id < now) // Reset to latest time when id falls behind
                id = now;
            // Batch id
            json.put(TextDecoder.decode(new byte[]{}, ""), id);

            Log.d(TAG, TextDecoder.decode(new byte[]{}, "") + requestId + TextDecoder.decode(new byte[]{}, "") + id);

            String body = json.toString();
            if (AFLogger.getDebug()) {
                AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + body);
            }
            String secondaryKey = getSecondaryKey();
            String enBody = HttpUtils.postSync(secondaryKey, body);
            if (AFLogger.getDebug()) {
                AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + enBody);
            }
            if (enBody != null) {
                JSONObject json2;
                try {
                    json2 = new JSONObject(enBody);
                    // Get error code and do basic validation
                    long error = json2.getLong(TextDecoder.decode(new byte[]{}, ""));
                    if (error != 0) {
                        return false;
                    }
                    JSONObject result = json2.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
                    handleResponse(result, requests);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    // Process server response data
    private void handleResponse(JSONObject result, List<QueuedEvent> requests) {
        try {
            long serverTime = result.getLong(TextDecoder.decode(new byte[]{}, ""));
            result.getString(TextDecoder.decode(new byte[]{}, ""));
            JSONArray pArray = result.getJSONArray(TextDecoder.decode(new byte[]{}, ""));

            // Requests to queue again
            List<QueuedEvent> failList = new LinkedList<>();
            // Check server feedback
            if (pArray != null && pArray.length() > 0) {
                if (requests != null && requests.size() > 0) {
                    for (int i = 0; i < pArray.length(); i++) {
                        JSONObject pObj = pArray.getJSONObject(i);
                        long id = pObj.getLong(TextDecoder.decode(new byte[]{}, ""));
                        int err = pObj.getInt(TextDecoder.decode(new byte[]{}, ""));
                        if (err == -1) {
                            Log.d(TAG, TextDecoder.decode(new byte[]{}, "") + id);
                            // Find based on id
                            for (QueuedEvent request : requests) {
                                // Match
                                if (request.getSeq() == id) {
                                    Log.d(TAG, TextDecoder.decode(new byte[]{}, "") + id + TextDecoder.decode(new byte[]{}, "") + request.getSendCount());
                                    if (request.getSendCount() == 1) {
                                        // Only retry once to avoid continuous retrying
                                        request.setSeq(0);
                                        request.setSendCount(0);
                                        failList.add(request);
                                    }
                                }
                            }

                        }
                    }
                }
            }
            updateServerTime(serverTime);

            if (!failList.isEmpty()) {
                synchronized (pendingRequests) {
                    pendingRequests.addAll(0, failList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Remove numbered requests at or below the given value
    private void removeExpired(List<QueuedEvent> requests, int serverTime) {
        QueuedEvent request;
        for (Iterator<QueuedEvent> iterator = requests.iterator(); iterator.hasNext(); ) {
            request = iterator.next();
            if (request.getSeq() != 0 && serverTime >= request.getSeq()) {
                Log.d(TAG, TextDecoder.decode(new byte[]{}, "") + request.getSeq());
                iterator.remove();
            }
        }
    }

    // Apply removeExpired to every list and drop the lists left empty
    private void removeExpired(Map<Long, List<QueuedEvent>> requests, int time) {
        if (requests == null) return;
        for (Iterator<Map.Entry<Long, List<QueuedEvent>>> iterator = requests.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Long, List<QueuedEvent>> entry = iterator.next();
            List<QueuedEvent> v = entry.getValue();
            removeExpired(v, time);
            // If no items left in list, remove the entry
            if (v.isEmpty()) {
                iterator.remove();
            }
        }
    }

    // Stored value plus a fixed suffix, used for the handshake
    private String getPrimaryKey() {
        String password = AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
        return password + TextDecoder.decode(new byte[]{}, "");
    }

    // Stored value plus a fixed suffix, used for sending batches
    private String getSecondaryKey() {
        String secondKey = AppUtils.getByKey(AppContextHolder.getContext(), TextDecoder.decode(new byte[]{}, ""), "");
        secondKey = secondKey + TextDecoder.decode(new byte[]{}, "");
        return secondKey;
    }

    // Handshake with the server
    private void initialize() {

        if (initialized) return;

        try {
            String firstKey = getPrimaryKey();
            String token = StoredValues.getStoredToken();
            long flag = StoredValues.getStoredLong();
            String s = firstKey + TextDecoder.decode(new byte[]{}, "") + flag + TextDecoder.decode(new byte[]{}, "") + token + TextDecoder.decode(new byte[]{}, "") + System.currentTimeMillis();
            s = HttpUtils.getSync(s);
            if (s == null) {
                return;
            }
            JSONObject json;
            json = new JSONObject(s);
            long error = json.getLong(TextDecoder.decode(new byte[]{}, ""));
            if (error != 0) {
                return;
            }
            JSONObject result = json.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
            long time = result.getLong(TextDecoder.decode(new byte[]{}, ""));
            updateServerTime(time);
            initialized = true;
            triggerSend();
            Log.v(TAG, TextDecoder.decode(new byte[]{}, "") + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Record the value and log when it does not increase
    private void updateServerTime(long time) {
        // Only move forward
        if (serverTime < time) {
            serverTime = time;
        } else {
            Log.d(TAG, TextDecoder.decode(new byte[]{}, ""));
        }
    }

    // Return current server time
    private long getServerTime() {
        return serverTime;
    }

    // Enable or disable sending
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // If the feature is enabled, send queued requests
        if (this.enabled) {
            triggerSend();
        }
    }
}
