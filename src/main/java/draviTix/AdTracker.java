package draviTix;

import BelnoTia.TrackerApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.daldeNo_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class AdTracker {
    private static String TAG = melmeLin.melmeLin_2.draviTix(new byte[]{}, "");


    // Maps the mediation network name to the name used for reporting; unknown names are returned unchanged.
    public static String normalizeNetwork(String network) {
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        if (network.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            return melmeLin.melmeLin_2.draviTix(new byte[]{}, "");
        }
        Log.e(TAG, melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + network);
        return network;
    }


    public static void report(String eventName, String type, Object ad) {
        report(eventName, type, (MaxAd) ad);
    }

    public static void report(String eventName, String type, MaxAd ad) {
        String connectNetworkName = normalizeNetwork(ad.getNetworkName());
        TrackerApi.trackValue(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), type,
                ad.getAdUnitId(),
                melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), eventName,
                ad.getRevenue(),
                melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), ad.getAdUnitId(),
                connectNetworkName, ad.getNetworkPlacement()
        );


        dispatch(type, eventName,connectNetworkName);

        try {
            if (TextUtils.equals(eventName, melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
                JSONObject params = new JSONObject();
                params.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), type);
                params.put(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), ad.getRevenue());
                daldeNo_2.melriRix(params.toString());
            }
        }catch (Exception e)
        {

        }
    }

    private static void dispatch(String adType, String eventType,String connectNetworkName) {

        logEvent(
                eventType, adType);


        String eventmeta = adType + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + eventType;
        try {
             com.appsflyer.melmeLin_2.draviTix(eventmeta);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Class<?> cls = Class.forName(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            Method method = cls.getMethod(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), Context.class, String.class, String.class);
            method.invoke(null,brisaRix.melmeLin_2.getContext(), eventmeta,connectNetworkName);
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
