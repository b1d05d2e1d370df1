/*
 * Callback interface that hands one melmeLin_3 ad object to onAd.
 */
package lormeLio;

public interface AdListener {
    void onAd(osiDNuv_hunter.melmeLin_2.melmeLin_3 ad);
}
