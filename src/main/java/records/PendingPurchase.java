/*
 * Pending purchase record holding original JSON, signature and package name in prebuilt Data.
 */
package records;

public class PendingPurchase {
    public Data data = new Data();

    public static class Data {
        public String originalJson, signature, packageName;
    }
}
