/*
 * One pending report: a message id and its callback, a creation time stamped once from AppUtils,
 * and a send time and retry count that callers update across attempts.
 */
package lanritix;

import bradeTra.AppUtils;
import callback_hunter.ReportCallback;

class ReportTask {
    private String msgId;
    private long sendTime = 0;
    private int retryCount = 0;
    /**
     * An int taken from AppUtils.getCurrentTime in the constructor and never changed; sendTime is
     * a separate long, 0 until setSendTime is called.
     */
    private int createTime;
    private ReportCallback callback;

    ReportTask(String msgId,ReportCallback callback){
        this.msgId = msgId;
        this.createTime = AppUtils.getCurrentTime();
        this.callback = callback;
    }

    long getSendTime() {
        return sendTime;
    }

    void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    int getCreateTime() {
        return createTime;
    }

    String getMsgId() {
        return msgId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    ReportCallback getCallback() {
        return callback;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
