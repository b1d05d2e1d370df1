/*
 * Process-wide user state whose public snapshot carries the list of purchase entries; the snapshot
 * stays null until someone assigns it.
 */
package config;

import java.util.List;

import model.PurchaseData;

public class UserState {
    private static final UserState CURRENT = new UserState();
    public Snapshot snapshot;

    public static UserState current() {
        return CURRENT;
    }

    public static class Snapshot {
        public List<PurchaseData.Entry> purchases;
    }
}
