package com.appsflyer;

public class PurchaseInfo {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public String orderId;
}
