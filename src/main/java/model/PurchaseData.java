/*
 * Holds purchase entries whose equality and hash depend only on id, so two entries with null ids
 * count as equal; orderId and expireSeconds are ignored.
 */
package model;

import android.text.TextUtils;

public class PurchaseData {

    public static class Entry {
        public String id;
        public String orderId;
        public long expireSeconds;

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && TextUtils.equals(id, ((Entry) o).id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
