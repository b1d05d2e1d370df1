package tracker;

import android.util.Log;

import com.appsflyer.BelteRix_2;
import com.appsflyer.OwrxBRV_hunter_2;
import com.appsflyer.quameDor_2;

import java.util.List;

public class LoggingTrackerDelegate implements TrackerDelegate {
    private static String TAG = decoder.StringDecoder.decode(new byte[]{}, "");

    @Override
    public void logStart() {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void logError(String s) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean mmejS2Z_hunter(boolean b) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, "") + b);
        return true;
    }

    @Override
    public boolean W4MxoN2_hunter(String s) {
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
    public boolean sendInstallData(List<OwrxBRV_hunter_2> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendDataList(List<BelteRix_2> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendLaunchData(List<OwrxBRV_hunter_2> list) {
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendRevenueData(List<quameDor_2> list) {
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
        Log.e(TAG, decoder.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
}
