package RkNFK5C_hunter;

/**
 * The second set's login answer and settings payload; the settings' readable copy is model.PlacementResponse.Settings.
 */
public class StatusAnswer {
    public static class garteVel_2 {
        public User v4dmNb8_hunter;
        public long mhP9B6d_hunter;
        public String m9fIE4x_hunter;
        public melriRix_2 iOUq61m_hunter;
    }

    public static class User {
        public String n61Ao7e_hunter;
    }

    public static class melmeLin_2 extends model.PlacementResponse.Settings {
    }

    public static class melriRix_2 {
    }
}
