package BelnoTia;

/**
 * A queued event: its type, the event, its creation time, the sequence number it is sent under and how often it was sent.
 */
public class nf6l3ed_hunter_2 {

    private final String type;
    private final dAC1O0I_hunter.melriRix_2 event;
    private final int createTime = TallaNix_2.getCurrentTime();
    private long seq;
    private int sendCount;

    public nf6l3ed_hunter_2(String type, dAC1O0I_hunter.melriRix_2 event) {
        this.type = type;
        this.event = event;
    }

    public long der4u9O_hunter() {
        return seq;
    }

    public void melmeLin(long seq) {
        this.seq = seq;
    }

    public String f9kW4dA_hunter() {
        return type;
    }

    public int p0sUjRT_hunter() {
        return createTime;
    }

    public dAC1O0I_hunter.melriRix_2 lanraLin() {
        return event;
    }

    public int rentaNex() {
        return sendCount;
    }

    public void BelteRix(int sendCount) {
        this.sendCount = sendCount;
    }
}
