/*
 * Callback interface with one argument-free onLoaded notification method.
 */
package lormeLio;

public interface LoadListener {

    void onLoaded();
}
