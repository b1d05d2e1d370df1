/*
 * Response shape that can carry a list of orders, a single order, or an id with a status, all as
 * public mutable fields.
 */
package PeldaRex;

import WpboZNZ_hunter.JsonField;

import java.util.List;

public class OrderListResponse {
    @JsonField(value ="")
    public List<Order> orders;
    @JsonField(value ="")
    public Order order;
    @JsonField(value ="")
    public long id;
    @JsonField(value ="")
    public int status;

    /**
     * Non-static inner class, so each Order is bound to an enclosing OrderListResponse instance.
     */
    public class Order {
        @JsonField(value ="")
        public String name;
        @JsonField(value ="")
        public long time;
        @JsonField(value ="")
        public String title;
        @JsonField(value ="")
        public int count;
        @JsonField(value ="")
        public String desc;
    }
}
