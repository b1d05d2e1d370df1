/*
 * Plain holder for an order's receipt, type, id and purchase token, each field tagged with a Field
 * annotation.
 */
package com.appsflyer;

public class OrderData {
    @Field(value = "")
    public String receipt;
    @Field("")
    public String type;

    @Field(value = "")
    public String id;
    @Field(value = "")
    public String purchaseToken;
}
