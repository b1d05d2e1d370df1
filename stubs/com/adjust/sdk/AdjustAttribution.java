// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The attribution: the fields the program reads, as a test fills them.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;
    public String costCurrency;
}
