/*
 * Holds one order entry: a numeric id, an integer status, and a nested detail with name, title,
 * owner and count.
 */
package PeldaRex;

import WelvoLio.VerifyPurchaseRequest;
import WpboZNZ_hunter.JsonField;

public class OrderItem {
    @JsonField(value ="")
    public long id;
    @JsonField(value ="")
    public Detail detail;
    @JsonField(value ="")
    public int status;

    /**
     * Inner, not static, so each Detail instance needs an enclosing OrderItem.
     */
    public class Detail {
        @JsonField(value ="")
        public String name;
        @JsonField(value ="")
        public String title;
        @JsonField(value ="")
        public VerifyPurchaseRequest.melmeLin_2 owner;
        @JsonField(value ="")
        public int count;
    }
}
