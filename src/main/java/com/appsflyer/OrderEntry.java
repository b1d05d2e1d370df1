/*
 * Data holder pairing an entry id with an order id, both marked with @Field.
 */
package com.appsflyer;

public class OrderEntry {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public String orderId;
}
