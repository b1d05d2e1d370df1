package priority;

/**
 * Priority lists of the remote config: each item names an ad network with its two show limits.
 */
public class PriorityConfig {

    public static class PriorityItem {
        public String name;
        public int appid;
        public int priority;
    }
}
