/*
 * Starts the billing router, Adjust and Umeng analytics and the ad manager in a fixed order when
 * the process creates its Application. It then routes activity create, resume, pause and destroy
 * callbacks, and changes in internet-capable networks, to the router. SdkState's activity field is
 * written on create and resume, so it holds the last activity that reached either.
 */
package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.TextUtils;
import lanraLin.SdkState;

import java.util.HashMap;

import solneNo.BillingManager;

import com.appsflyer.AdjustAnalytics;
import com.appsflyer.UmengAnalytics;

/**
 * The program's start: the host creates it before the game's activity. It sets the router and its services going,
 * hands the game's activity lifecycle and network changes to the router, and keeps the game's current activity.
 */
public class GameApplication extends Application {

    // A setting the host gives in its manifest's meta-data, or null
    private String setting(String name) {
        // An empty value counts as missing; AdjustAnalytics.init skips all Adjust setup when it
        // gets the resulting null.
        String value = bradeTra.AppUtils.getMetaData(this, name);
        return TextUtils.isEmpty(value) ? null : value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final BillingManager router = BillingManager.getInstance();
        // The router's init precedes both analytics init calls, and initSdk follows them.
        router.init(this);
        AdjustAnalytics.init(this, setting("adjust_app_token"));
        UmengAnalytics.init(this, setting("umeng_app_key"));
        router.initSdk(this);
        // The ad manager is started with an empty parameter map.
        garteVel.AdManager.getInstance().init(this, new HashMap<String, String>());

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Stored before the router is told, so router code that reads SdkState during this
                // callback already sees this activity.
                SdkState.getInstance().activity = activity;
                router.onActivityCreated(activity, savedInstanceState);
            }

            // Started, stopped and save-state callbacks are not forwarded.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                SdkState.getInstance().activity = activity;
                router.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pausing does not clear SdkState's activity, so it still points at the paused
                // activity.
                router.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                router.onActivityDestroyed(activity);
            }
        });

        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // Gaining and losing a network both call the same method without the
                        // Network, so the router is not told which happened.
                        router.onNetworkChanged();
                    }

                    @Override
                    public void onLost(Network network) {
                        router.onNetworkChanged();
                    }
                });
    }
}
