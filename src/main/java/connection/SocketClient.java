/*
 * Owns the single current socket endpoint and connects it to MessageHandler. connect builds its
 * list of candidate URLs once, from SORTCsC_hunter_2.hK7S4cB_hunter and a debug or release domain,
 * then cancels any previous endpoint and passes the list to EndpointConnector. The endpoint
 * reported by onConnected becomes current and receives this object as its listener. Each socket
 * callback first compares its endpoint with the current one, so events from cancelled or replaced
 * sockets are dropped. Close and failure clear the endpoint, notify MessageHandler and post a
 * dispatcher event, and sends report false while no endpoint exists.
 */
package connection;

import transport.EndpointConnector;
import transport.SocketEndpoint;

import auth.LoginRequest;
import auth.TokenLoginRequest;

import app.AppConfig;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;
import com.appsflyer.GsonHolder;
import com.appsflyer.SORTCsC_hunter_2;

import websocket.SocketConnection;
import websocket.SocketResponse;
import websocket.SocketListener;

import data.ByteData;

import event.EventDispatcher;
import event.EventType;
import message.BaseMessage;
import protocol.MessageHandler;
import stats.ConnectionTracker;
import text.StringDecoder;
import util.AppUtils;
import util.LogUtils;
import util.NetworkUtils;

public class SocketClient extends SocketListener {
    private static SocketClient instance;
    /**
     * Address of the endpoint that last connected; empty until the first success.
     */
    private String url = "";
    private SocketEndpoint endpoint;

    public String getUrl() {
        return url;
    }

    private boolean urlOverridden = false;
    private String overrideUrl = null;
    /**
     * Built on the first connect and reused by every later one.
     */
    String[] urls;

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }


    public void init() {
        MessageHandler.getInstance().init();

    }

    /**
     * Precedence is the configured address, then the override, then the default; a non-empty
     * configured address that parseUrl rejects yields "" rather than falling through.
     */
    private String resolveUrl() {
        String url = AppConfig.getServerAddress();
        String trimmedUrl;
        if (!TextUtils.isEmpty(url)) {
            trimmedUrl = parseUrl(url);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + trimmedUrl);
        } else {
            if (overrideUrl != null) {
                trimmedUrl = overrideUrl;
                Log.v(TAG,
                        StringDecoder.decode(new byte[]{}, "") + trimmedUrl);
            } else {
                trimmedUrl = NetworkUtils.getDefaultAddress();
                Log.v(TAG,
                        StringDecoder.decode(new byte[]{}, "") + trimmedUrl);
            }
        }
        return trimmedUrl;
    }

    /**
     * Splits on the decoded separator and keeps the last segment only if NetworkUtils accepts it
     * as an address; any other input gives "".
     */
    private String parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmedUrl = "";
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, ""))) {

            String[] s = url.split(StringDecoder.decode(new byte[]{}, ""));
            if (s.length > 1) {
                String maybeUrl = s[s.length - 1];

                if (NetworkUtils.isValidAddress(maybeUrl)) {
                    trimmedUrl = maybeUrl;
                }

            }
        }
        return trimmedUrl;
    }

    public void connect() {
        if (urls == null) {
            urls = new String[SORTCsC_hunter_2.hK7S4cB_hunter.length];

            String domain;
            if (AppUtils.isDebug(AppContextHolder.getContext())) {
                domain = StringDecoder.decode(new byte[]{}, "");
            } else {
                domain = StringDecoder.decode(new byte[]{}, "");

            }

            for (int i = 0; i < urls.length; i++) {
                // Each candidate is its prefix entry followed by the domain and a decoded suffix.
                urls[i] = SORTCsC_hunter_2.hK7S4cB_hunter[i] + domain + StringDecoder.decode(new byte[]{}, "");
                LogUtils.d(TAG, urls[i]);
            }
        }

        // The field is cleared before cancelling, so callbacks still arriving from the old socket
        // fail the identity check.
        SocketConnection old = endpoint;
        endpoint = null;
        if (old != null) {
            old.cancel();
        }

        ConnectionTracker.getInstance().onConnectStart();
        EndpointConnector.getInstance().connect(urls, new EndpointConnector.Callback() {
            @Override
            public void onConnected(SocketEndpoint endpoint, SocketResponse response) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ConnectionTracker.getInstance().onConnectSuccess();
                // A successful connect discards any URL set through setOverrideUrl.
                urlOverridden = false;
                overrideUrl = null;
                url = endpoint.getUrl();
                // Set before onSocketOpen, because that method ignores any endpoint that is not
                // the current one.
                SocketClient.this.endpoint = endpoint;

                endpoint.setListener(SocketClient.this);
                onSocketOpen(endpoint, response);

            }

            @Override
            public void onFailed() {
                // The field is still null here unless another attempt has since connected, so the
                // identity check passes and the normal close path runs with code 0.
                onSocketClosed(null, 0, "");

            }
        });

    }

    boolean send(String data) {
        // A local copy keeps a concurrent close from nulling the endpoint between the check and
        // the send.
        final SocketConnection endpoint = this.endpoint;
        if (endpoint == null) {
            return false;
        }
        return endpoint.send(data);
    }

    public boolean sendObject(BaseMessage obj) {
        // Before authentication, only the two login request types may be sent; anything else
        // returns false without sending.
        if (obj instanceof LoginRequest || obj instanceof TokenLoginRequest || ConnectionManager.getInstance().isAuthenticated()) {

        } else {
            return false;
        }
        return send(GsonHolder.gson().toJson(obj));

    }

    public boolean sendBinary(byte[] data) {
        try {
            if (endpoint == null) {
                return false;
            }
            // Any exception from wrapping or sending is reported as a false result.
            boolean success = endpoint.sendBytes(ByteData.wrap(data));

            return success;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onSocketOpen(SocketConnection endpoint, SocketResponse response) {
        if (this.endpoint != endpoint) {
            return;
        }
        AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageHandler.getInstance().handleOpen();
    }

    @Override
    public void onSocketMessage(SocketConnection endpoint, ByteData bytes) {
        if (this.endpoint != endpoint) {
            return;
        }
        MessageHandler.getInstance().handleMessage(bytes);
    }

    @Override
    public void onSocketClosing(SocketConnection endpoint, int code, String string) {
        if (this.endpoint != endpoint) {
            return;
        }
        AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onSocketClosed(SocketConnection endpoint, int code, String reason) {
        if (this.endpoint != endpoint) {
            return;
        }
        // Cleared before notifying, so handlers reacting to the close see no endpoint and their
        // sends return false.
        onClosed();
        AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageHandler.getInstance().handleClose(code, reason);
        EventDispatcher.getInstance().post(EventType.SOCKET_CLOSED, null);
    }

    private void onClosed() {
        endpoint = null;
    }

    @Override
    public void onSocketFailure(SocketConnection endpoint, Throwable t, @Nullable SocketResponse response) {
        if (this.endpoint != endpoint) {
            return;
        }
        onClosed();
        AFLogger.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageHandler.getInstance().handleFailure(StringDecoder.decode(new byte[]{}, ""));
        // Posted after MessageHandler has handled the failure, so listeners see its updated state.
        EventDispatcher.getInstance().post(EventType.SOCKET_FAILED, null);
    }

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * The stored URL is read only by resolveUrl, when no configured address exists, and is cleared
     * on the next successful connect.
     */
    public void setOverrideUrl(String url) {
        urlOverridden = true;
        overrideUrl = url;
    }



}
