/*
 * Callback interface that delivers a single error string through onError.
 */
package lormeLio;

public interface ErrorListener {

    void onError(String error);

}
