/*
 * Wraps an OkHttp WebSocket so that each callback is posted to the main thread and handed to the
 * current listener, with this wrapper as the socket argument rather than the raw socket. State
 * starts as ySwFkLp_hunter and is set to OPEN, inOM3BV_hunter or DTIVbTA_hunter on the main thread
 * just before the matching callback runs; onClosing leaves it unchanged. Sending, closing and
 * cancelling pass straight through to the wrapped socket. setListener lets a new owner take over
 * callbacks after the connection is made.
 */
package TelmeTix;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 一条到某个URL的WebSocket连接：记录连接状态，回调在主线程上交给当前监听者，回调里的socket就是本对象
 */
public class WebSocketConnection implements WebSocket {

  public enum melmeLin_2 {
    /** 连接中 */
    ySwFkLp_hunter,
    OPEN,
    /** 失败 */
    DTIVbTA_hunter,
    /** 已关闭 */
    inOM3BV_hunter
  }

  /**
   * One client shared by every connection, so they share its connection pool and dispatcher
   * threads.
   */
  private static final OkHttpClient client = new OkHttpClient();
  /**
   * Posts keep OkHttp's callback order, because a Handler runs posted runnables in the order they
   * were posted.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  private final WebSocket socket;
  /**
   * Volatile because setListener may run on any thread while the posted runnables read it on the
   * main thread. Each runnable reads the listener when it runs, not when it was posted, so a swap
   * also redirects events already queued.
   */
  private volatile WebSocketListener listener;
  /**
   * Volatile so getState called off the main thread sees the main-thread writes.
   */
  private volatile melmeLin_2 state = melmeLin_2.ySwFkLp_hunter;

  public WebSocketConnection(String url, WebSocketListener listener) {
    this.listener = listener;
    // newWebSocket starts connecting at once; OkHttp may raise callbacks before this constructor
    // returns, but they only reach the listener after posting.
    socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
      @Override
      public void onOpen(WebSocket webSocket, final Response response) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            // OPEN is set before the listener runs, so a send made from inside onOpen already
            // passes an OPEN check such as GameServerSender's.
            state = melmeLin_2.OPEN;
            WebSocketConnection.this.listener.onOpen(WebSocketConnection.this, response);
          }
        });
      }

      @Override
      public void onMessage(WebSocket webSocket, final String text) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            WebSocketConnection.this.listener.onMessage(WebSocketConnection.this, text);
          }
        });
      }

      @Override
      public void onMessage(WebSocket webSocket, final ByteString bytes) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            WebSocketConnection.this.listener.onMessage(WebSocketConnection.this, bytes);
          }
        });
      }

      @Override
      public void onClosing(WebSocket webSocket, final int code, final String reason) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            WebSocketConnection.this.listener.onClosing(WebSocketConnection.this, code, reason);
          }
        });
      }

      @Override
      public void onClosed(WebSocket webSocket, final int code, final String reason) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            state = melmeLin_2.inOM3BV_hunter;
            WebSocketConnection.this.listener.onClosed(WebSocketConnection.this, code, reason);
          }
        });
      }

      @Override
      public void onFailure(WebSocket webSocket, final Throwable t, @Nullable final Response response) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            state = melmeLin_2.DTIVbTA_hunter;
            WebSocketConnection.this.listener.onFailure(WebSocketConnection.this, t, response);
          }
        });
      }
    });
  }

  /**
   * Can lag the real socket: a callback that is posted but has not yet run leaves the earlier
   * state in place.
   */
  public melmeLin_2 getState() {
    return state;
  }

  /** 连接建立后由使用者接管回调 */
  public void setListener(WebSocketListener listener) {
    this.listener = listener;
  }

  @Override
  public Request request() {
    return socket.request();
  }

  @Override
  public long queueSize() {
    return socket.queueSize();
  }

  @Override
  public boolean send(String text) {
    return socket.send(text);
  }

  @Override
  public boolean send(ByteString bytes) {
    return socket.send(bytes);
  }

  @Override
  public boolean close(int code, @Nullable String reason) {
    return socket.close(code, reason);
  }

  @Override
  public void cancel() {
    socket.cancel();
  }
}
