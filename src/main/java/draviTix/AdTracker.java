/*
 * Reports ad events from the mediation SDK to several analytics sinks. report takes a MaxAd and
 * maps its network name through normalizeNetwork. It sends the ad unit, revenue, network and
 * placement to TrackerApi, then passes the ad type and event name to dispatch. dispatch forwards a
 * combined event key to AdjustAnalytics and to a static method looked up by reflection. For one
 * particular event name, report also sends a JSON object holding the type and revenue to
 * AppLovinHelper.
 */
package draviTix;

import BelnoTia.TrackerApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import melmeLin.TextDecoder;

import com.appsflyer.AdjustAnalytics;
import com.appsflyer.AppContextHolder;
import com.appsflyer.AppLovinHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class AdTracker {
    /**
     * Log tag, used only by the error logged in normalizeNetwork when no mapping matches.
     */
    private static String TAG = TextDecoder.decode(new byte[]{}, "");


    // Maps the mediation network name to the name used for reporting; unknown names are returned unchanged.
    public static String normalizeNetwork(String network) {
        // Checks run top to bottom and the first match returns, so if two checks compare against
        // the same name only the earlier mapping is used. A null network throws
        // NullPointerException here, since equals is called on it.
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        if (network.equals(TextDecoder.decode(new byte[]{}, ""))) {
            return TextDecoder.decode(new byte[]{}, "");
        }
        // No mapping matched, so the name is logged as an error and returned as is; a non-null
        // input therefore always yields a non-null result.
        Log.e(TAG, TextDecoder.decode(new byte[]{}, "") + network);
        return network;
    }


    /**
     * Overload for callers that hold the ad as an Object. Anything that is not a MaxAd throws
     * ClassCastException before any reporting happens.
     */
    public static void report(String eventName, String type, Object ad) {
        report(eventName, type, (MaxAd) ad);
    }

    public static void report(String eventName, String type, MaxAd ad) {
        // The normalized name is computed once and shared by the TrackerApi call and dispatch, so
        // both sinks receive the same network label.
        String connectNetworkName = normalizeNetwork(ad.getNetworkName());
        TrackerApi.trackValue(TextDecoder.decode(new byte[]{}, ""), type,
                ad.getAdUnitId(),
                TextDecoder.decode(new byte[]{}, ""), eventName,
                ad.getRevenue(),
                TextDecoder.decode(new byte[]{}, ""), ad.getAdUnitId(),
                connectNetworkName, ad.getNetworkPlacement()
        );


        // Runs only after trackValue returns, so an exception thrown by trackValue skips dispatch
        // and the JSON step, while failures caught inside dispatch leave the TrackerApi record in
        // place.
        dispatch(type, eventName,connectNetworkName);

        // The JSON step is guarded as a whole: any exception, including one thrown by
        // JSONObject.put, is discarded and never reaches the ad callback that called report.
        try {
            // TextUtils.equals accepts a null eventName and then returns false, which skips the
            // JSON notification.
            if (TextUtils.equals(eventName, TextDecoder.decode(new byte[]{}, ""))) {
                JSONObject params = new JSONObject();
                params.put(TextDecoder.decode(new byte[]{}, ""), type);
                params.put(TextDecoder.decode(new byte[]{}, ""), ad.getRevenue());
                AppLovinHelper.notifyValue(params.toString());
            }
        }catch (Exception e)
        {

        }
    }

    private static void dispatch(String adType, String eventType,String connectNetworkName) {

        logEvent(
                eventType, adType);


        // The event key is the ad type, then a fixed separator, then the event name. The same key
        // goes to both AdjustAnalytics and the reflected method.
        String eventmeta = adType + TextDecoder.decode(new byte[]{}, "") + eventType;
        try {
             AdjustAnalytics.trackEvent(eventmeta);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The target class is resolved by name at runtime. Every failure, from a missing class or
        // method to an exception thrown inside the method, is printed and swallowed, so this step
        // can never break reporting.
        try {
            Class<?> cls = Class.forName(TextDecoder.decode(new byte[]{}, ""));
            Method method = cls.getMethod(TextDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class);
            // The null receiver means the looked-up method must be static. It receives the
            // application context, the event key and the normalized network name.
            method.invoke(null,AppContextHolder.getContext(), eventmeta,connectNetworkName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logEvent(String eventName, String type) {

    }
}
