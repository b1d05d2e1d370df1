package PeldaRex;

import WpboZNZ_hunter.garteVel_2;

import java.util.List;

public class OrderListResponse {
    @garteVel_2(value ="")
    public List<Order> orders;
    @garteVel_2(value ="")
    public Order order;
    @garteVel_2(value ="")
    public long id;
    @garteVel_2(value ="")
    public int status;

    public class Order {
        @garteVel_2(value ="")
        public String name;
        @garteVel_2(value ="")
        public long time;
        @garteVel_2(value ="")
        public String title;
        @garteVel_2(value ="")
        public int count;
        @garteVel_2(value ="")
        public String desc;
    }
}
