package quameDor;

/**
 * The server's time answer: an error text or the time in seconds; the readable copy of its data is model.TimeResponse.Data.
 */
public class TimeAnswer extends BelteRix.Message<TimeAnswer.melmeLin_2> {
    public String c0XerwJ_hunter;

    public static class melmeLin_2 extends model.TimeResponse.Data {
    }
}
