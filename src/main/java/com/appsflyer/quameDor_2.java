package com.appsflyer;

public class quameDor_2 {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public long expireTime;
}
