/*
 * Plain data holder pairing a type string with a sku.
 */
package analytics;

public class AnalyticsEvent {
    public String type;
    public String sku;
}
