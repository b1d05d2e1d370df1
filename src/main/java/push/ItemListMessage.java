/*
 * Message carrying a list of items, each a product id and an expire time.
 */
package push;

import java.util.List;

public class ItemListMessage {
    public List<Item> items;

    public static class Item {
        public String productId;
        public long expireTime;
    }
}
