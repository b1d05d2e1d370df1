package com.appsflyer;

/**
 * The Adjust wrapper's front as the tracker calls it. AdjustHelper joins under this name with the Adjust issue
 * (SdkRouter's lifecycle calls); until then an event and the remote config's partner params are not forwarded to Adjust.
 */
public class melmeLin_2 {

    public static void melmeLin(java.util.Map<String, String> params) {
    }

    public static void draviTix(String eventName) {
    }
}
