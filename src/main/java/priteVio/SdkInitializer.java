package priteVio;

import TorvoBex.ServerClock;
import cydeNex.ServerTimeSync;
import solneNo.BillingManager;

/**
 * Starts the services of the set the router uses once the game has called init (AdBridge.init):
 * the server clock with its timed sync, the packet handler, and the request racer that remembers
 * the weights of the game server's addresses.
 */
public class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (BillingManager.getInstance().isUsingPrimary()) {
            ServerTimeSync.getInstance().init();
            cydeNex.SdkEventHandler.getInstance().init();
            TelmeTix.RequestManager.getInstance().init();
        } else {
            ServerClock.getInstance().init();
            telbeVo.SourceRouter.getInstance().init();
        }
        BillingManager.getInstance().refreshState();
    }
}
