package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's start settings: the token, environment and attribution listener the program sets. */
public class AdjustConfig {

    final String appToken;
    final String environment;
    OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }
}
