/*
 * Drives automatic reconnection of the shared connection in response to dispatcher events. init
 * registers for network, connection-state, connect-request and idle events, and records the
 * current network state; onEvent then routes each event to its handler. A disconnect schedules a
 * retry on a main-looper handler with a doubling delay. A successful connect or a real network
 * change resets that delay, and a network change also tries to connect at once. setDelay starts a
 * hold during which retries and connect attempts are skipped; when the hold ends, the backoff is
 * reset and a connect is tried.
 */
package connection;

import app.AppState;

import android.os.Handler;
import android.os.Looper;

import event.EventDispatcher;
import event.EventObserver;
import event.EventType;
import session.SessionManager;
import util.NetworkUtils;

import com.appsflyer.AppContextHolder;

public class ReconnectScheduler implements EventObserver{
    /**
     * Bound to the main looper, so mRunnable and delayRunnable both run on the main thread.
     */
    private Handler mHandler;
    private static ReconnectScheduler instance;
    private boolean connectPending = false;
    /**
     * Last known network state, compared in onNetworkChanged to tell a real change from a repeated
     * notification.
     */
    private boolean networkConnected;
    private int networkType;
    private int failureCount = 0;
    // by sec
    private int backoffSeconds = 1;
    /**
     * Non-zero while a hold from setDelay is in force; cleared by delayRunnable or by a CONNECTED
     * state.
     */
    private int delaySeconds;

    public ReconnectScheduler(){
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Creates the shared instance lazily on first call.
     */
    public static ReconnectScheduler getInstance() {
        if (instance == null) {
            instance = new ReconnectScheduler();
        }
        return instance;
    }


    public void init(){
        EventDispatcher.getInstance().register(this, EventType.NETWORK_CHANGED);
        EventDispatcher.getInstance().register(this, EventType.CONNECTION_STATE_CHANGED);
        EventDispatcher.getInstance().register(this, EventType.CONNECT_REQUESTED);
        EventDispatcher.getInstance().register(this, EventType.IDLE);
        // Snapshot the current network so the first NETWORK_CHANGED event has a baseline to
        // compare against.
        networkConnected = NetworkUtils.isNetworkConnected(AppContextHolder.getContext());
        networkType = NetworkUtils.getNetworkType(AppContextHolder.getContext());
        resetBackoff();
    }

    /**
     * Cancels any pending retry and restores the wait to 1 second, so the next failure starts the
     * doubling sequence over.
     */
    public void resetBackoff(){
        mHandler.removeCallbacks(mRunnable);
        connectPending = false;
        failureCount = 0;
        backoffSeconds = 1;
    }


    @Override
    public void onEvent(EventType evt, Object payload){
        switch(evt){
            case CONNECTION_STATE_CHANGED:
                // The payload is cast directly, so a payload of the wrong type throws
                // ClassCastException; for NETWORK_CHANGED a null payload fails on unboxing.
                onStateEvent((ConnectionManager.State) payload);
                break;

            case NETWORK_CHANGED:
                onNetworkChanged((boolean)payload);
                break;

            case CONNECT_REQUESTED:
                onConnectRequest();
                break;

            case IDLE:
                onIdle();
                break;


        }
    }

    private void onConnectRequest() {
        // Only unauthenticated clients start a connect here; an authenticated one ignores the
        // request.
        if(! ConnectionManager.getInstance().isAuthenticated()){
            tryConnect();
        }
    }

    private void onIdle() {

    }

    private void onStateEvent(ConnectionManager.State evt) {
        switch(evt){
            case CONNECTED:
                resetBackoff();
                delaySeconds = 0;
                break;

            case DISCONNECTED:
                // The app is marked offline only while a session is active, but a retry is
                // scheduled either way.
                if (SessionManager.getInstance().isSessionActive()) {
                    AppState.setOnline(false);
                }
                scheduleRetry();
                break;

        }
    }


    // retries with a doubling delay, capped at 60 seconds
    private void scheduleRetry(){
        // During a hold no retry is queued; delayRunnable reconnects when the hold ends.
        if(isDelayActive()){
            return;
        }
        ConnectionManager.State state = ConnectionManager.getInstance().getState();
        // A connect already in progress or completed needs no retry.
        switch(state){
            case CONNECTING:
            case LOGGING_IN:
            case CONNECTED:
                return;
        }

        // The first failure keeps the 1 s wait, and later ones double it: failures 1 to 7 wait 1,
        // 2, 4, 8, 16, 32 and 60 s (64 is capped).
        failureCount++;
        if(failureCount > 1) {

            backoffSeconds *= 2;
            if (backoffSeconds > 60) {
                backoffSeconds = 60;
            }
        }
        // Removing before posting keeps at most one retry pending.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, backoffSeconds * 1000);
    }
    Runnable mRunnable = new Runnable() {
        @Override public void run() {
            tryConnect();
        }
    };

    Runnable delayRunnable = new Runnable() {
        @Override public void run() {
            delaySeconds = 0;
            // reset
            resetBackoff();
            tryConnect();

        }
    };


    private void tryConnect(){
        if(isDelayActive()){
            return;
        }
        // A connect needs both the AppContextHolder flag P1K76Z0_hunter and a live network; any
        // queued retry is cancelled so it cannot fire a second connect.
        if(AppContextHolder.P1K76Z0_hunter && NetworkUtils.isNetworkConnected(AppContextHolder.getContext())){
            mHandler.removeCallbacks(mRunnable);
            ConnectionManager.getInstance().connect();
        }
    }

    private void onNetworkChanged(boolean connected){
        int networkType = NetworkUtils.getNetworkType(AppContextHolder.getContext());
        // Reconnects only when the network is up and it has just come up, changed type, or the
        // connection is disconnected; a repeated "connected" event with nothing changed does
        // nothing.
        if(connected && (connected != networkConnected || networkType != this.networkType || ConnectionManager.getInstance().isDisconnected())) {
            resetBackoff();
            tryConnect();
        }
        networkConnected = connected;
        this.networkType = NetworkUtils.getNetworkType(AppContextHolder.getContext());
    }

    /**
     * Delay is in seconds; for example, setDelay(30) blocks tryConnect and scheduleRetry for 30 s
     * and then resets and connects, and calling it again restarts the hold.
     */
    public void setDelay(int delay){
        delaySeconds = delay;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, delaySeconds * 1000);
    }

    boolean isDelayActive(){
        return delaySeconds !=0;
    }


    /**
     * Relies on the cached network flag from the last NETWORK_CHANGED event or init, not a fresh
     * query.
     */
    public void retryIfNetworkUp() {
        if (networkConnected){
            resetBackoff();
            tryConnect();
        }
    }
}
