package BelnoTia;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import bradeTra.AppUtils;
import dAC1O0I_hunter.TrackedEvent;
import priteVio.NetworkHelper;

import com.appsflyer.AppContextHolder;
import com.appsflyer.dAC1O0I_hunter_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventUploader {
    private static String TAG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");

    private Handler handler;
    private HandlerThread handlerThread;
    private final List<QueuedEvent> pendingEvents = new LinkedList<>();
    private Context mContext;

    EventUploader() {
        mContext = AppContextHolder.getContext();
    }

    public void init() {
        handlerThread = new HandlerThread(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        handlerThread.start();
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

        dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        scheduleMessage(1);
    }

    void scheduleMessage(int id) {
        this.handler.removeMessages(id);
        this.handler.sendEmptyMessage(id);
    }

    private void flushPending() {
        if (!NetworkHelper.isNetworkConnected(this.mContext) || TextUtils.isEmpty(TrackerConfig.getAppKey())) {
            dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        } else {
            List<QueuedEvent> pending;
            synchronized (this.pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }

                pending = new LinkedList<>(pendingEvents);
                pendingEvents.clear();
            }

            sendBatch(pending);
        }
    }

    private void sendBatch(List<QueuedEvent> list) {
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
            dAC1O0I_hunter_2.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, list);
            }

        } else {
            String requestString = requestObject.toString();
            dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + requestString);
            String eventUrl = this.buildUrl(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            String recvString = AppUtils.postHttp(eventUrl, requestString);
            if (recvString == null) {
                dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + requestString);
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, list);
                }
            } else {
                try {
                    JSONObject responseObject = new JSONObject(recvString);
                    int ret = responseObject.getInt(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                    dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + recvString);
                    if (ret != 0) {
                        Log.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + recvString);
                    }

                    // The stored uid was rejected: reset it and requeue the events that had no id before this batch.
                    if (ret == -1) {
                        this.saveUid(0L);

                        for (iter = uidNullEvents.iterator(); iter.hasNext(); ) {
                            QueuedEvent event = iter.next();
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
                initUidObject.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), appId);
                dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                String uidUrl = this.buildUrl(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                String recvString = AppUtils.postHttp(uidUrl, initUidObject.toString());
                if (recvString == null) {
                    dAC1O0I_hunter_2.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                    return null;
                }

                JSONObject uidObject = new JSONObject(recvString);
                int ret = uidObject.optInt(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                if (ret != 0) {
                    dAC1O0I_hunter_2.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + ret);
                    return null;
                }

                nowUid = uidObject.optLong(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            }

            long firstUid = nowUid + 1L;
            out.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), firstUid);
            dAC1O0I_hunter_2.v(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + firstUid + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + list.size());
            Iterator<QueuedEvent> iter = list.iterator();

            JSONObject singleContentObj;
            while(iter.hasNext()) {
                QueuedEvent event = iter.next();
                if (event.getSeq() == 0L) {
                    ++nowUid;
                    event.setSeq(nowUid);
                }

                singleContentObj = new JSONObject();
                singleContentObj.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), event.getSeq());
                singleContentObj.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), event.getType());
                singleContentObj.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), event.getCreateTime());
                singleContentObj.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), event.getEvent().toJSONObject());
                contents.put(singleContentObj);
            }

            saveUid(nowUid);

            out.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), nowTime);
            out.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), appId);
            out.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), contents);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return out;
    }



    private long getStoredUid() {
        return AppUtils.getByKey(mContext, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), 0L);
    }

    private void saveUid(long uid) {
        AppUtils.putAndCommitKey(mContext, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), uid);
    }

    private String buildUrl(String relativePath) {
        return AppUtils.getByKey(mContext, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), "") + relativePath;
    }
}
