package BelnoTia;

import bradeTra.AppUtils;
import dAC1O0I_hunter.TrackedEvent;

/**
 * A queued event: its type, the event, its creation time, the sequence number it is sent under and how often it was sent.
 */
public class QueuedEvent {

    private final String type;
    private final TrackedEvent event;
    private final int createTime = AppUtils.getCurrentTime();
    private long seq;
    private int sendCount;

    public QueuedEvent(String type, TrackedEvent event) {
        this.type = type;
        this.event = event;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getType() {
        return type;
    }

    public int getCreateTime() {
        return createTime;
    }

    public TrackedEvent getEvent() {
        return event;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
