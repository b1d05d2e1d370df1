package BelnoTia;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.dAC1O0I_hunter_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melmeLin.melmeLin_2;

/**
 * Buffers requests and sends them to the server in batches on a background thread
 */
public class RequestSender implements cydeNex_2 {

    private static String TAG = melmeLin_2.draviTix(new byte[]{}, "");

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
    private final List<nf6l3ed_hunter_2> pendingRequests = new LinkedList<>();
    private final Map<String, List<nf6l3ed_hunter_2>> requestsByKey = new HashMap<>();
    // Requests added since the last flush
    private int pendingCount = 0;
    // Highest known sequence number; new requests are numbered above it
    private long serverTime = 0;

    // Handler on the background thread
    private Handler handler;
    // Background thread for sending
    private HandlerThread handlerThread;
    // Cached context
    private final Context mContext = melriRix_2.getContext();

    RequestSender() {
        debug = draviTix_2.isDebug(mContext);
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
    public void KraIdO8_hunter() {
        schedulePeriodic();
    }

    @Override
    public void t65JUie_hunter() {
        retryCount = 0;
        triggerSend();
    }

    @Override
    public void onResume() {}

    @Override
    public void RkNFK5C_hunter() {
        triggerSend();
    }

    // Add request to pending queue
    @Override
    public void melmeLin(String name, dAC1O0I_hunter.melriRix_2 provider, boolean immediate) {
        pendingCount += 1;

        // Queue the request
        synchronized (pendingRequests) {
            pendingRequests.add(new nf6l3ed_hunter_2(name, provider));
        }

        // Debug logging
        dAC1O0I_hunter_2.v(TAG, melmeLin_2.draviTix(new byte[]{}, "") + name);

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
            melriRix_2.getHandler().removeCallbacks(periodicTask);
        } catch (Exception ignored) {}
        try {
            // Trigger this send periodically every minute
            melriRix_2.getHandler().postDelayed(periodicTask, 60 * 1000);
        } catch (Exception ignored) {}
    }

    // Cancel the periodic flush
    private void cancelPeriodic() {
        try {
            melriRix_2.getHandler().removeCallbacks(periodicTask);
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
        handlerThread = new HandlerThread(melmeLin_2.draviTix(new byte[]{}, ""));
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
        if (!garteVel_2.isNetworkConnected(mContext)
                || TextUtils.isEmpty(StoredValues.getStoredToken())
                || StoredValues.getStoredLong() <= 0) {
            dAC1O0I_hunter_2.v(TAG, melmeLin_2.draviTix(new byte[]{}, ""));
            return;
        }

        // If the handshake has not succeeded yet, do it first
        if (!initialized) {
            initialize();
            return;
        }

        synchronized (sendLock) {
            if (!enabled) {
                Log.v(TAG, melmeLin_2.draviTix(new byte[]{}, ""));
                return;
            }

            // Lock pending request list, only lock the queue, fast
            List<nf6l3ed_hunter_2> list;
            String oldId; // Format as string

            synchronized (pendingRequests) {
                if (pendingRequests.size() == 0)
                    return;
                list = new LinkedList<>();
                oldId = id + "";

                // Move pending requests to list
                for (Iterator<nf6l3ed_hunter_2> iterator = pendingRequests.iterator(); iterator.hasNext(); ) {
                    list.add(iterator.next());
                    iterator.remove();
                }
            }

            // Pass pending requests for sending
            if (!list.isEmpty()) {
                // Backup list for restoration
                List<nf6l3ed_hunter_2> backup = new LinkedList<>(list);
                // Send and wait for server response
                if (!sendRequests(list)) {
                    // Failed — restore
                    for (nf6l3ed_hunter_2 request : backup) {
                        request.melmeLin(0);
                        request.BelteRix(0);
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
    private boolean sendRequests(List<nf6l3ed_hunter_2> requests) {
        long flag = StoredValues.getStoredLong();
        String appVer = draviTix_2.getVerName(melriRix_2.getContext());
        int appCode = draviTix_2.getVerCode(melriRix_2.getContext());
        int serverTime = TallaNix_2.getCurrentTime();
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            long requestId = getServerTime();
            // Read collected requests
            for (Iterator<nf6l3ed_hunter_2> it = requests.iterator(); it.hasNext(); ) {
                nf6l3ed_hunter_2 request = it.next();

                // Count this send attempt
                request.BelteRix(request.rentaNex() + 1);
                // Number requests that have no sequence number yet
                if (request.der4u9O_hunter() == 0) {
                    request.melmeLin(getServerTime() + 1);
                    updateServerTime(request.der4u9O_hunter());
                }
                requestId = request.der4u9O_hunter();

                JSONObject jObj = new JSONObject();
                jObj.put(melmeLin_2.draviTix(new byte[]{}, ""), request.der4u9O_hunter()); // Request sequence number
                jObj.put(melmeLin_2.draviTix(new byte[]{}, ""), request.f9kW4dA_hunter());
                jObj.put(melmeLin_2.draviTix(new byte[]{}, ""), request.p0sUjRT_hunter());
                jObj.put(melmeLin_2.draviTix(new byte[]{}, ""), request.lanraLin().toJSONObject());
                jsonArray.put(jObj);
            }

            json.put(melmeLin_2.draviTix(new byte[]{}, ""), flag);
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), StoredValues.getStoredToken());
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), requestId);
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), serverTime);
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), appVer);
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), appCode);
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), jsonArray.toString());
            // Increase current id
            id += 1;
            long now = System.currentTimeMillis();
            if (id < now) // Reset to latest time when id falls behind
                id = now;
            // Batch id
            json.put(melmeLin_2.draviTix(new byte[]{}, ""), id);

            Log.d(TAG, melmeLin_2.draviTix(new byte[]{}, "") + requestId + melmeLin_2.draviTix(new byte[]{}, "") + id);

            String body = json.toString();
            if (dAC1O0I_hunter_2.getDebug()) {
                dAC1O0I_hunter_2.v(TAG, melmeLin_2.draviTix(new byte[]{}, "") + body);
            }
            String secondaryKey = getSecondaryKey();
            String enBody = Tortadex.melmeLin_2.calleTia(secondaryKey, body);
            if (dAC1O0I_hunter_2.getDebug()) {
                dAC1O0I_hunter_2.v(TAG, melmeLin_2.draviTix(new byte[]{}, "") + enBody);
            }
            if (enBody != null) {
                JSONObject json2;
                try {
                    json2 = new JSONObject(enBody);
                    // Get error code and do basic validation
                    long error = json2.getLong(melmeLin_2.draviTix(new byte[]{}, ""));
                    if (error != 0) {
                        return false;
                    }
                    JSONObject result = json2.getJSONObject(melmeLin_2.draviTix(new byte[]{}, ""));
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
    private void handleResponse(JSONObject result, List<nf6l3ed_hunter_2> requests) {
        try {
            long serverTime = result.getLong(melmeLin_2.draviTix(new byte[]{}, ""));
            result.getString(melmeLin_2.draviTix(new byte[]{}, ""));
            JSONArray pArray = result.getJSONArray(melmeLin_2.draviTix(new byte[]{}, ""));

            // Requests to queue again
            List<nf6l3ed_hunter_2> failList = new LinkedList<>();
            // Check server feedback
            if (pArray != null && pArray.length() > 0) {
                if (requests != null && requests.size() > 0) {
                    for (int i = 0; i < pArray.length(); i++) {
                        JSONObject pObj = pArray.getJSONObject(i);
                        long id = pObj.getLong(melmeLin_2.draviTix(new byte[]{}, ""));
                        int err = pObj.getInt(melmeLin_2.draviTix(new byte[]{}, ""));
                        if (err == -1) {
                            Log.d(TAG, melmeLin_2.draviTix(new byte[]{}, "") + id);
                            // Find based on id
                            for (nf6l3ed_hunter_2 request : requests) {
                                // Match
                                if (request.der4u9O_hunter() == id) {
                                    Log.d(TAG, melmeLin_2.draviTix(new byte[]{}, "") + id + melmeLin_2.draviTix(new byte[]{}, "") + request.rentaNex());
                                    if (request.rentaNex() == 1) {
                                        // Only retry once to avoid continuous retrying
                                        request.melmeLin(0);
                                        request.BelteRix(0);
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
    private void removeExpired(List<nf6l3ed_hunter_2> requests, int serverTime) {
        nf6l3ed_hunter_2 request;
        for (Iterator<nf6l3ed_hunter_2> iterator = requests.iterator(); iterator.hasNext(); ) {
            request = iterator.next();
            if (request.der4u9O_hunter() != 0 && serverTime >= request.der4u9O_hunter()) {
                Log.d(TAG, melmeLin_2.draviTix(new byte[]{}, "") + request.der4u9O_hunter());
                iterator.remove();
            }
        }
    }

    // Apply removeExpired to every list and drop the lists left empty
    private void removeExpired(Map<Long, List<nf6l3ed_hunter_2>> requests, int time) {
        if (requests == null) return;
        for (Iterator<Map.Entry<Long, List<nf6l3ed_hunter_2>>> iterator = requests.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Long, List<nf6l3ed_hunter_2>> entry = iterator.next();
            List<nf6l3ed_hunter_2> v = entry.getValue();
            removeExpired(v, time);
            // If no items left in list, remove the entry
            if (v.isEmpty()) {
                iterator.remove();
            }
        }
    }

    // Stored value plus a fixed suffix, used for the handshake
    private String getPrimaryKey() {
        String password = TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
        return password + melmeLin_2.draviTix(new byte[]{}, "");
    }

    // Stored value plus a fixed suffix, used for sending batches
    private String getSecondaryKey() {
        String secondKey = TallaNix_2.getByKey(melriRix_2.getContext(), melmeLin_2.draviTix(new byte[]{}, ""), "");
        secondKey = secondKey + melmeLin_2.draviTix(new byte[]{}, "");
        return secondKey;
    }

    // Handshake with the server
    private void initialize() {

        if (initialized) return;

        try {
            String firstKey = getPrimaryKey();
            String token = StoredValues.getStoredToken();
            long flag = StoredValues.getStoredLong();
            String s = firstKey + melmeLin_2.draviTix(new byte[]{}, "") + flag + melmeLin_2.draviTix(new byte[]{}, "") + token + melmeLin_2.draviTix(new byte[]{}, "") + System.currentTimeMillis();
            s = Tortadex.melmeLin_2.v5aIXFq_hunter(s);
            if (s == null) {
                return;
            }
            JSONObject json;
            json = new JSONObject(s);
            long error = json.getLong(melmeLin_2.draviTix(new byte[]{}, ""));
            if (error != 0) {
                return;
            }
            JSONObject result = json.getJSONObject(melmeLin_2.draviTix(new byte[]{}, ""));
            long time = result.getLong(melmeLin_2.draviTix(new byte[]{}, ""));
            updateServerTime(time);
            initialized = true;
            triggerSend();
            Log.v(TAG, melmeLin_2.draviTix(new byte[]{}, "") + time);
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
            Log.d(TAG, melmeLin_2.draviTix(new byte[]{}, ""));
        }
    }

    // Return current server time
    private long getServerTime() {
        return serverTime;
    }

    // Enable or disable sending
    @Override
    public void melmeLin(boolean enabled) {
        this.enabled = enabled;
        // If the feature is enabled, send queued requests
        if (this.enabled) {
            triggerSend();
        }
    }
}
