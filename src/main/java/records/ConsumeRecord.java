/*
 * Consume record whose Data starts out empty, so callers fill its fields directly.
 */
package records;

public class ConsumeRecord {
    public Data data = new Data();

    public static class Data {
        public String orderId, packageName, purchaseToken, developerPayload;
    }
}
