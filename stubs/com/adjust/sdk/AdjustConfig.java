// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The start settings: the token, environment and attribution listener the program sets.
package com.adjust.sdk;

import android.content.Context;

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
