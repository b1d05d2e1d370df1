package quameDor;

/**
 * The server's time answer: an error text or the time in seconds; the readable copy of its data is model.TimeResponse.Data.
 */
public class nf6l3ed_hunter_2 extends BelteRix.Message<nf6l3ed_hunter_2.melmeLin_2> {
    public String c0XerwJ_hunter;

    public static class melmeLin_2 extends model.TimeResponse.Data {
    }
}
