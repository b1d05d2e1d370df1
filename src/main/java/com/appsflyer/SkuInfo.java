/*
 * Data holder for a SKU: an id, a type and the fields tkA3VaC_hunter and gpWyPoh_hunter, all
 * marked with @Field.
 */
package com.appsflyer;

public class SkuInfo {
    @Field(value = "")
    public String id;
    @Field(value = "")
    public String tkA3VaC_hunter;
    @Field(value = "")
    public String gpWyPoh_hunter;
    @Field(value = "")
    public String type;
}
