/*
 * Response whose data wraps a list of users, each with id, name and parent texts.
 */
package response;

import java.util.List;

public class UserListResponse extends api.ApiResponse<UserListResponse.Data> {
    public static class Data {
        public List<UserItem> users;
    }

    public static class UserItem {
        public String id;
        public String name;
        public String parent;
    }
}
