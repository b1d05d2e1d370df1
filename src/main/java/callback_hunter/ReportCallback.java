package callback_hunter;

/**
 * Told when a queued report was sent; the report backend hands it along with each report.
 */
public interface ReportCallback {
}
