/*
 * Response whose data is a list of items, each with an id, title, description, numeric status, an
 * owner (id and type) and an extra remark.
 */
package response;

import java.util.List;

public class ItemListResponse extends api.ApiResponse<List<ItemListResponse.Item>> {
    public static class Item {
        public long id;
        public Owner owner;
        public String title;
        public String description;
        public int status;
        public Extra extra;
    }

    public static class Owner {
        public long id;
        public int type;
    }

    public static class Extra {
        public String remark;
    }
}
