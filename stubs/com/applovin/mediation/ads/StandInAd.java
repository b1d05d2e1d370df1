// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
// One served ad of the stand-in network (not a MAX class): what the listeners receive, and the load failure.
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.mediation.MaxError;

class StandInAd implements MaxAd {
    private final String adUnitId;
    private final double revenue;

    StandInAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    // Why a load cannot fill now, or null when it can: the SDK must be initialized and the device online.
    static String loadFailure(Context context) {
        if (!AppLovinSdk.isInitialized()) return "SDK not initialized";
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : "no network";
    }

    static MaxError error(final String info) {
        return new MaxError() {
            @Override
            public String getAdLoadFailureInfo() {
                return info;
            }
        };
    }
}
