package quameDor;

/**
 * The remote config record (settings and version) under the name the main version uses; its readable copy is ConfigResponse.Response.
 */
public class RemoteConfigTypes {
    public static class OwrxBRV_hunter_2 extends ConfigResponse.Response {
    }
}
