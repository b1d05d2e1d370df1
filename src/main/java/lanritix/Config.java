/*
 * Shared reporting constants, namely a success code, request paths and default values built
 * through StringDecoder, plus one process-wide user message id that callers set and compare
 * against DEFAULT_USER_MSGID.
 */
package lanritix;

import android.text.TextUtils;

import decoder_hunter.StringDecoder;

public class Config {
    public static final int CODE_OK = 1;
    public final static String REPORT_EVENTS_PATH = StringDecoder.decode(new byte[]{}, "");
    public final static String MSG_ID_PATH = StringDecoder.decode(new byte[]{}, "");
    public final static String USER_MSGID_PATH = StringDecoder.decode(new byte[]{}, "");
    public final static String USER_REPORT_PATH = StringDecoder.decode(new byte[]{}, "");
    public static String DEFAULT_USER_MSGID = StringDecoder.decode(new byte[]{}, "");
    public final static String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
    /**
     * Static and shared by every caller; the last setUserMsgId call is what isDefaultUserMsgId and
     * getUserMsgId see.
     */
    private static String userMsgId = "";
    public static boolean isDefaultUserMsgId(){
        return TextUtils.equals(userMsgId, Config.DEFAULT_USER_MSGID);
    }
    public static void setUserMsgId(String userMsgId) {
        Config.userMsgId = userMsgId;
    }
    public static String getUserMsgId() {
        return userMsgId;
    }
}
