/*
 * Starts the tracking components in one fixed sequence, guarded by a static flag. A shared Tracker
 * is built at class load and handed out by getTracker. init passes a decoded key and token to
 * initialize, which runs only on its first call. It sets up logging and the tracker, wires an
 * Adjust attribution listener to Conversion.Manager, and starts Adjust and the referrer receiver.
 * It then applies a decoded JSON configuration, starts one of two module sets chosen by feature
 * flags, and ends by logging an event.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;
import brisaRix.PrefsHelper;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;
import java.util.Map;

public class SdkBootstrap {
    /**
     * Built once in the static block and shared by every caller of getTracker.
     */
    private static final AppsFlyerHolder.Tracker TRACKER;

    private static String TAG = "";

    private static boolean initialized = false;

    static {
        // Replaces the empty default with the decoded tag before any method can log with it.
        TAG = StringCrypt.decode(new byte[]{}, "");

        TRACKER = new AppsFlyerHolder.Tracker();
    }

    public static AppsFlyerHolder.Tracker getTracker() {
        return TRACKER;
    }

    public static void init(final Application app, final boolean debug) {

        initialize(app, debug, StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
    }

    public static void initialize(final Application app, final boolean debug, final String key, String token) {

        // Only the first call initializes; later calls are ignored.
        if (initialized) {
            return;
        }

        // The flag is set before any setup step runs, so if a later step throws, repeat calls
        // still return early.
        initialized = true;

        Logger.setLogDebug(debug);

        Log.d(TAG, StringCrypt.decode(new byte[]{}, ""));

        AppsFlyerHolder.Tracker.configure(StringCrypt.decode(new byte[]{}, ""), false);

        // The listener is registered before AdjustWrapper.init below, and each attribution change
        // is forwarded to the Conversion.Manager singleton.
        AdjustWrapper.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                Conversion.Manager.getInstance().handleAttribution();
            }
        });

        Conversion.Manager.getInstance().start(app);

        // On first run Logger is disabled before the remaining steps run; otherwise its enabled
        // state is left unchanged.
        boolean firstRun = PrefsHelper.getInstance().isFirstRun();
        if (firstRun) {
            Logger.setEnabled(false);
        }

        AdjustWrapper.init(app, token);
        ReferrerReceiver.init(app, key);

        Map<String, String> configurationsStringValue = Helper.parseJsonStrToMap(StringCrypt.decode(new byte[]{}, ""));

        // A null map skips both Configurator and Deeplink setup and only logs an error, while the
        // feature-flag steps below still run.
        if (configurationsStringValue != null) {

            Configurator.configure(app, configurationsStringValue);
            Conversions.Deeplink.getInstance().initialize(app, configurationsStringValue);
        } else {

            Log.e(TAG, StringCrypt.decode(new byte[]{}, ""));
        }


        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().init(app);
        }

        // Only one of the two module sets is started, each initialized in the order listed.
        if (FeatureFlags.isNewFlowEnabled()) {
            Modules.Tracking.getInstance().init();
            Services.Push.getInstance().init();
            Components.Session.getInstance().init();
            Services.Install.getInstance().init();
            Services.Metrics.getInstance().init();
            Components.Device.getInstance().init();
            Components.Timer.getInstance().init();
            Components.Receiver.getInstance().init();
        } else {
            LegacyModules.Tracking.getInstance().init();
            LegacyServices.Metrics.getInstance().init();
            LegacyExtras.Push.getInstance().init();
            LegacyExtras.Device.getInstance().init();
            LegacyExtras.Storage.getInstance().init();
            LegacyServices.Push.getInstance().init();
            LegacyServices.Install.getInstance().init();
            LegacyServices.Session.getInstance().init();
        }

        DebugLogger.v(TAG, StringCrypt.decode(new byte[]{}, "") + Helper.getMetaData(app, StringCrypt.decode(new byte[]{}, "")));

        // Anonymous HashMap subclass whose instance initializer adds two decoded entries.
        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
            put(StringCrypt.decode(new byte[]{}, ""), StringCrypt.decode(new byte[]{}, ""));
        }};

        Logger.logEvent(StringCrypt.decode(new byte[]{}, ""), data);
    }
}
