/*
 * Record wrapping an order id in a Data object created at construction.
 */
package records;

public class OrderRecord {
    public Data data = new Data();

    public static class Data {
        public String orderId;
    }
}
