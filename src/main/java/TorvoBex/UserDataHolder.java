/*
 * Exposes UserDataManager's shared instance through a static getter on this subclass.
 */
package TorvoBex;

import manager.UserDataManager;

public class UserDataHolder extends UserDataManager {
    public static UserDataManager getUserDataManager() {
        return getInstance();
    }
}
