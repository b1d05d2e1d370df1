// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getAdUnitId();

    double getRevenue();

    String getNetworkPlacement();
}
