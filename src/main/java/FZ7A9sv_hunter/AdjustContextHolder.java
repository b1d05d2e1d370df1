package FZ7A9sv_hunter;

import java.util.HashMap;
import java.util.Map;

/** The context holder as the Adjust wrapper calls it, with the event-name to Adjust-token map it keeps. */
public class AdjustContextHolder extends com.appsflyer.AppContextHolder {

    private static Map<String, String> eventTokens = new HashMap<>();

    public static Map<String, String> getEventTokens() {
        return eventTokens;
    }

    public static void setEventTokens(Map<String, String> tokens) {
        eventTokens = tokens;
    }
}
