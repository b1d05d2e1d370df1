/*
 * Callback interface that delivers one message string through onMessage.
 */
package lormeLio;

public interface MessageListener {

    void onMessage(String message);

}
