package com.appsflyer;

import android.content.Context;

public class bradeTra_2 extends AppEnvironment {

    public static boolean melmeLin(Context context) {
        return isSamePackage(context);
    }

    public static boolean TallaNix() {
        return isAllChannel();
    }

    public static boolean BelteRix() {
        return matchesSecondaryChannel();
    }

    public static boolean nf6l3ed_hunter() {
        return containsMarker();
    }
}
