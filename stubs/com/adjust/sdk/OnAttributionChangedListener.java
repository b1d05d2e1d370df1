// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The attribution callback.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
