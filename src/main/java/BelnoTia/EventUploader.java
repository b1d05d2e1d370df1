/*
 * Queues tracked events in memory and uploads them in batches from a dedicated background
 * HandlerThread. enqueue adds an event under the list's lock and posts message 1, which the
 * handler turns into flushPending. flushPending moves the whole queue into a local copy, but only
 * when the network is connected and an app key is set, and then hands it to sendBatch.
 * buildRequestJson numbers events from a persisted counter and fetches a starting value from the
 * server when none is stored. init must run before enqueue, because scheduleMessage uses the
 * handler that init creates.
 */
package BelnoTia;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import bradeTra.AppUtils;
import dAC1O0I_hunter.TrackedEvent;
import melmeLin.TextDecoder;

import priteVio.NetworkHelper;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventUploader {
    private static String TAG = TextDecoder.decode(new byte[]{}, "");

    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Shared between the threads that call enqueue and the handler thread, so every read and write
     * of this list is synchronized on it.
     */
    private final List<QueuedEvent> pendingEvents = new LinkedList<>();
    private Context mContext;

    EventUploader() {
        mContext = AppContextHolder.getContext();
    }

    public void init() {
        handlerThread = new HandlerThread(TextDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        // Handler bound to the background looper, so flushes and all network calls run off the
        // caller's thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        flushPending();
                        break;
                }
            }
        };
    }

    void close() {
        if (handler != null) {
            // Drops any pending flush before the looper quits, so events still queued stay in
            // pendingEvents unsent.
            handler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            handlerThread.quit();
        }

    }

    void enqueue(String msg, TrackedEvent type) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new QueuedEvent(msg, type));
        }

        AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, ""));
        // Each enqueue triggers a flush attempt, which is also how events left behind by an
        // earlier failed flush get retried.
        scheduleMessage(1);
    }

    void scheduleMessage(int id) {
        // Removing the message before sending collapses rapid enqueues into one pending flush. For
        // example, three enqueues before the handler runs produce one flush that sends all three.
        this.handler.removeMessages(id);
        this.handler.sendEmptyMessage(id);
    }

    private void flushPending() {
        // When offline or without an app key the events simply stay queued until a later message
        // runs this again.
        if (!NetworkHelper.isNetworkConnected(this.mContext) || TextUtils.isEmpty(TrackerConfig.getAppKey())) {
            AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, ""));
        } else {
            List<QueuedEvent> pending;
            synchronized (this.pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }

                // Copy and clear under the lock so the slow network work runs without holding it,
                // and new events can be queued meanwhile.
                pending = new LinkedList<>(pendingEvents);
                pendingEvents.clear();
            }

            sendBatch(pending);
        }
    }

    private void sendBatch(List<QueuedEvent> list) {
        // Captured before buildRequestJson runs, because afterwards every event carries a nonzero
        // sequence number and these could no longer be told apart.
        List<QueuedEvent> uidNullEvents = new LinkedList<>();
        Iterator<QueuedEvent> iter;
        for (iter = list.iterator(); iter.hasNext(); ) {
            QueuedEvent event = iter.next();
            if (event.getSeq() == 0L) {
                uidNullEvents.add(event);
            }
        }

        JSONObject requestObject = this.buildRequestJson(list);
        if (requestObject == null) {
            AFLogger.e(TAG, TextDecoder.decode(new byte[]{}, ""));
            synchronized (pendingEvents) {
                // The batch goes back to the front of the queue, so these older events stay ahead
                // of anything queued since.
                pendingEvents.addAll(0, list);
            }

        } else {
            String requestString = requestObject.toString();
            AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + requestString);
            String eventUrl = this.buildUrl(TextDecoder.decode(new byte[]{}, ""));
            String recvString = AppUtils.postHttp(eventUrl, requestString);
            if (recvString == null) {
                AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + requestString);
                synchronized (pendingEvents) {
                    // Requeued events keep the sequence numbers already assigned, so a retry
                    // reuses them instead of drawing new ones.
                    pendingEvents.addAll(0, list);
                }
            } else {
                try {
                    JSONObject responseObject = new JSONObject(recvString);
                    // getInt throws when the field is missing. The catch below then only logs, and
                    // the batch is not requeued.
                    int ret = responseObject.getInt(TextDecoder.decode(new byte[]{}, ""));
                    AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + recvString);
                    if (ret != 0) {
                        Log.e(TAG, TextDecoder.decode(new byte[]{}, "") + recvString);
                    }

                    // The stored uid was rejected: reset it and requeue the events that had no id before this batch.
                    if (ret == -1) {
                        // With the stored counter at 0, the next buildRequestJson asks the server
                        // for a new starting value.
                        this.saveUid(0L);

                        for (iter = uidNullEvents.iterator(); iter.hasNext(); ) {
                            QueuedEvent event = iter.next();
                            // Events that already had a number before this batch are not requeued
                            // here and are dropped.
                            event.setSeq(0L);
                        }

                        synchronized (pendingEvents) {
                            pendingEvents.addAll(0, uidNullEvents);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    private JSONObject buildRequestJson(List<QueuedEvent> list) {
        JSONObject out = new JSONObject();
        long nowUid;
        String appId = TrackerConfig.getAppKey();
        int nowTime = AppUtils.getCurrentTime();
        JSONArray contents = new JSONArray();

        try {
            nowUid = getStoredUid();

            // No uid stored yet: request one from the server first.
            if (nowUid == 0L) {
                JSONObject initUidObject = new JSONObject();
                initUidObject.put(TextDecoder.decode(new byte[]{}, ""), appId);
                AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, ""));
                String uidUrl = this.buildUrl(TextDecoder.decode(new byte[]{}, ""));
                String recvString = AppUtils.postHttp(uidUrl, initUidObject.toString());
                // Returning null makes sendBatch requeue the whole batch.
                if (recvString == null) {
                    AFLogger.e(TAG, TextDecoder.decode(new byte[]{}, ""));
                    return null;
                }

                JSONObject uidObject = new JSONObject(recvString);
                // optInt yields 0 when the field is absent, so such a reply counts as success;
                // optLong then yields 0 as the start too.
                int ret = uidObject.optInt(TextDecoder.decode(new byte[]{}, ""));
                if (ret != 0) {
                    AFLogger.e(TAG, TextDecoder.decode(new byte[]{}, "") + ret);
                    return null;
                }

                nowUid = uidObject.optLong(TextDecoder.decode(new byte[]{}, ""));
            }

            // Example: stored counter 41 gives firstUid 42. Three unnumbered events then get 42,
            // 43 and 44, and 44 is saved. Events that already carry a number keep it and do not
            // advance the counter.
            long firstUid = nowUid + 1L;
            out.put(TextDecoder.decode(new byte[]{}, ""), firstUid);
            AFLogger.v(TAG, TextDecoder.decode(new byte[]{}, "") + firstUid + TextDecoder.decode(new byte[]{}, "") + list.size());
            Iterator<QueuedEvent> iter = list.iterator();

            JSONObject singleContentObj;
            while(iter.hasNext()) {
                QueuedEvent event = iter.next();
                if (event.getSeq() == 0L) {
                    ++nowUid;
                    event.setSeq(nowUid);
                }

                singleContentObj = new JSONObject();
                singleContentObj.put(TextDecoder.decode(new byte[]{}, ""), event.getSeq());
                singleContentObj.put(TextDecoder.decode(new byte[]{}, ""), event.getType());
                singleContentObj.put(TextDecoder.decode(new byte[]{}, ""), event.getCreateTime());
                singleContentObj.put(TextDecoder.decode(new byte[]{}, ""), event.getEvent().toJSONObject());
                contents.put(singleContentObj);
            }

            // Saved before the upload is attempted, so numbers handed out here are not given to
            // other events even if sending fails.
            saveUid(nowUid);

            out.put(TextDecoder.decode(new byte[]{}, ""), nowTime);
            out.put(TextDecoder.decode(new byte[]{}, ""), appId);
            out.put(TextDecoder.decode(new byte[]{}, ""), contents);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return out;
    }



    private long getStoredUid() {
        // A default of 0 is what buildRequestJson treats as having no stored counter.
        return AppUtils.getByKey(mContext, TextDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveUid(long uid) {
        AppUtils.putAndCommitKey(mContext, TextDecoder.decode(new byte[]{}, ""), uid);
    }

    private String buildUrl(String relativePath) {
        // The relative path is appended directly to the stored prefix, with no separator added.
        return AppUtils.getByKey(mContext, TextDecoder.decode(new byte[]{}, ""), "") + relativePath;
    }
}
