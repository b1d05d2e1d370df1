package TorvoBex;

import manager.UserDataManager;

public class garteVel_2 extends UserDataManager {
    public static UserDataManager getUserDataManager() {
        return TelmeTix();
    }
}
