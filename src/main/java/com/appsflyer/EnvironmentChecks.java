/*
 * Republishes four checks inherited from AppEnvironment as public static methods; each one returns
 * the inherited result unchanged, and only checkSamePackage needs a Context.
 */
package com.appsflyer;

import android.content.Context;

public class EnvironmentChecks extends AppEnvironment {

    public static boolean checkSamePackage(Context context) {
        return isSamePackage(context);
    }

    public static boolean checkAllChannel() {
        return isAllChannel();
    }

    public static boolean checkSecondaryChannel() {
        return matchesSecondaryChannel();
    }

    public static boolean checkMarker() {
        return containsMarker();
    }
}
