package com.appsflyer;

public class BelteRix_2 {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public String orderId;
}
