/*
 * Callback delivering an integer status code and a response string.
 */
package lormeLio;

public interface ResultListener {

    void onResult(int statusCode, String response);

}
