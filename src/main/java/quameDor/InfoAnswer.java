package quameDor;

/**
 * The server's info answer: remote config settings, data source and the login values kept by pelriVik.SdkConfigHolder;
 * its readable copy is model.ConfigResponse.Data (the status switch settings and the product catalog).
 */
public class InfoAnswer extends BelteRix.Message<InfoAnswer.draviTix_2> {
    public static class draviTix_2 extends model.ConfigResponse.Data {
        public ConfigResponse.Settings dRIYPdr_hunter;
        public String c98tzbm_hunter;
        public melmeLin_2 JHw2BRk_hunter;
        public String TyI0Ffp_hunter;
        public String Gklybac_hunter;
        public Object aWNDneh_hunter;
    }

    /** Data source: its version and zipped payload */
    public static class melmeLin_2 {
        public String TzJdcEU_hunter;
        public String zip;
    }

    public static class garteVel_2 {
    }
}
