package obviRia;

/**
 * The second set's name for the remote config: both sets read the one store, pelriVik.RemoteConfig.
 */
public class melmeLin_2 {
    public static pelriVik.melmeLin_2 JhtSVAM_hunter() {
        return pelriVik.melmeLin_2.zPbFPcs_hunter();
    }
}
