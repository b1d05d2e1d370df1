/*
 * Data holder for an entitlement: its id and expiry time, both marked with @Field.
 */
package com.appsflyer;

public class Entitlement {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public long expireTime;
}
