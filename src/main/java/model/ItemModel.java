/*
 * Plain data entry for one item: a numeric id and owner id plus five text fields.
 */
package model;

public class ItemModel {
    public static class Entry {
        public long id;
        public long ownerId;
        public String type;
        public String title;
        public String description;
        public String statusText;
        public String remark;
    }
}
