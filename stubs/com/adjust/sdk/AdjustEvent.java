// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The event: the token, revenue and order id the program sets.
package com.adjust.sdk;

public class AdjustEvent {

    final String eventToken;
    Double revenue;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
