// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
// initializeSdk finishes on the main looper; ads load only once it has. The mediation debugger is a dialog with the SDK's state.
package com.applovin.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialization here only posts to the main looper and then flags the SDK initialized, without
 * contacting any server; the mediation debugger is a plain dialog of stored settings, not MAX's
 * debugger screen.
 */
public class AppLovinSdk {
    public static final String VERSION = "standin-1.0";

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private static boolean initialized;

    private Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String userIdentifier;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        instance.context = context;
        return instance;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        getInstance(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void showMediationDebugger() {
        new AlertDialog.Builder(context).setTitle("MAX mediation debugger")
                .setMessage("sdk " + VERSION + "\ninitialized " + initialized + "\nprovider " + mediationProvider
                        + "\nuser " + userIdentifier + "\nverbose " + settings.isVerboseLoggingEnabled())
                .show();
    }
}
