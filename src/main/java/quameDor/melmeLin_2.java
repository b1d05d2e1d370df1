package quameDor;

/**
 * The remote config record (settings and version) under the name the main version uses; its readable copy is ConfigResponse.Response.
 */
public class melmeLin_2 {
    public static class OwrxBRV_hunter_2 extends ConfigResponse.Response {
    }
}
