/*
 * Process-wide session holding a single Config object; its public environment field starts as an
 * empty string and any caller can reassign it.
 */
package config;

public class AppSession {
    private static final AppSession INSTANCE = new AppSession();
    private final Config config = new Config();

    public static AppSession instance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String environment = "";
    }
}
