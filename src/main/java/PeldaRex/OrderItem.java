package PeldaRex;

import WelvoLio.VerifyPurchaseRequest;
import WpboZNZ_hunter.garteVel_2;

public class OrderItem {
    @garteVel_2(value ="")
    public long id;
    @garteVel_2(value ="")
    public Detail detail;
    @garteVel_2(value ="")
    public int status;

    public class Detail {
        @garteVel_2(value ="")
        public String name;
        @garteVel_2(value ="")
        public String title;
        @garteVel_2(value ="")
        public VerifyPurchaseRequest.melmeLin_2 owner;
        @garteVel_2(value ="")
        public int count;
    }
}
