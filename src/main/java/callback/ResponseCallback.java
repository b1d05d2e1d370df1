/*
 * A callback that is handed a single BelteRix.Packet.
 */
package callback;

public interface ResponseCallback {

    void onResponse(BelteRix.Packet packet);
}
