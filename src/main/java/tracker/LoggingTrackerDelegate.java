/*
 * Stands in as a delegate that only logs each call at error level under one shared tag, with some
 * methods adding their argument to the message. Every boolean method returns true whatever it is
 * given, so a caller that keeps rejected values for a later resend never keeps anything while this
 * delegate is in place.
 */
package tracker;

import android.util.Log;

import com.appsflyer.Entitlement;
import com.appsflyer.OrderEntry;
import com.appsflyer.SkuInfo;

import java.util.List;

public class LoggingTrackerDelegate implements TrackerDelegate {
    /**
     * Every method logs under this one tag, so changing it moves all of this class's log lines to
     * a new tag.
     */
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");

    @Override
    public void logStart() {
        // The no-argument and error calls log a fixed message only, so the string passed to
        // logError does not appear in the log.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logError(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onStatusSwitch(boolean b) {
        // The boolean is added to the message text, so the log shows "true" or "false" after the
        // fixed text.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + b);
        // Returning true reports the switch as accepted no matter which value arrived.
        return true;
    }

    @Override
    public boolean onUserId(String s) {
        // The id string is added to the message text; a null argument shows up as the text "null"
        // because of string concatenation.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
        return true;
    }

    @Override
    public void onEventOne(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onEventTwo(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onEventThree(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onEventFour(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onEventFive(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + s);
    }

    @Override
    public void onEventSix(String s) {
        // Unlike events one to five, events six to eight drop their argument and log only the
        // fixed message.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onEventSeven(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onEventEight(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean sendInstallData(List<SkuInfo> list) {
        // The list is neither read nor logged, so its size and contents never reach the log, and a
        // null list is accepted too.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        // Returning true tells a caller such as TrackerProxy that the data was accepted, so
        // TrackerProxy stores nothing to resend.
        return true;
    }

    @Override
    public boolean sendDataList(List<OrderEntry> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendLaunchData(List<SkuInfo> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendRevenueData(List<Entitlement> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendUserId(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendDeepLink(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendReferrer(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendCustomerId(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendAppId(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean checkValue(String s) {
        // The checked string is not logged, and the method returns true for every input, including
        // null or empty.
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
}
