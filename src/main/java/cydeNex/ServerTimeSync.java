/*
 * Keeps an estimate of server time as a fixed offset from the device clock. init subscribes to
 * packet events, seeds the offset from the device clock and starts a main-thread loop that sends a
 * request every INTERVAL_MS. When a time-response packet arrives, setServerTime resets the offset,
 * and getCurrentServerTime subtracts it from the current device time.
 */
package cydeNex;

import WelvoLio.ItemIdRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import melmeLin.TextDecoder;
import quameDor.TimeAnswer;

import ZaldaBex.AppEvent;

import com.appsflyer.GsonHolder;
import ZaldaBex.AppEventBus;
import ZaldaBex.AppEventListener;

import KyMyDGJ_hunter.GameServerSender;

/**
 * 服务器时间同步与管理
 */
public class ServerTimeSync implements AppEventListener {

    private static ServerTimeSync instance;

    /**
     * Last synced server time in milliseconds; readers use offsetMillis instead, so this value is
     * only written.
     */
    private long serverTimeMillis;
    /**
     * Device time minus server time. For example, a device time of 1,000,500 ms and a server time
     * of 1,000,000 ms give 500, so the current server time is now minus 500.
     */
    private long offsetMillis = 0;
    public static final long INTERVAL_MS = 6000;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run schedules the next one on the main looper, so requests repeat every INTERVAL_MS
     * with no stop condition in this class.
     */
    private Runnable requestTimeRunnable = new Runnable() {
        @Override
        public void run() {
            ItemIdRequest request = new ItemIdRequest();
            GameServerSender.getInstance()
                    .send(request);

            handler.postDelayed(requestTimeRunnable, INTERVAL_MS);
        }
    };

    public void init() {
        // 注册事件监听
        AppEventBus.getInstance()
                .subscribe(this, AppEvent.BsP3Ppg_hunter);
        // 初始化服务器时间
        setServerTime((int)(System.currentTimeMillis()/ 1000));
        // 定期从服务器获取
        handler.postDelayed(requestTimeRunnable, INTERVAL_MS);
    }

    public static ServerTimeSync getInstance(){
        if(instance == null){
            instance = new ServerTimeSync();
        }
        return instance;
    }

    private ServerTimeSync() {

    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * 服务器对时
     * @param seconds 服务器时间（秒）
     */
    public void setServerTime(int seconds) {
        // The 1000L operand forces long arithmetic; for example, 1,700,000,000 seconds times 1000
        // exceeds the int range.
        serverTimeMillis = seconds * 1000L;
        offsetMillis = now() - serverTimeMillis;
    }

    public long getCurrentServerTime() {
        return now() - offsetMillis;
    }

    @Override
    public void onAppEvent(AppEvent type, Object obj) {
        switch (type) {
            case BsP3Ppg_hunter:
                handleEvent((BelteRix.Packet)obj);
                break;
            default:
                break;
        }

    }

    private void handleEvent(BelteRix.Packet event){
        if (event.type.equals(TextDecoder.decode(new byte[]{}, ""))) {
            handleTimeResponse(event.json);
        }
    }

    private void handleTimeResponse(String json){
        Log.v(TextDecoder.decode(new byte[]{}, ""), TextDecoder.decode(new byte[]{}, ""));
        TimeAnswer time = GsonHolder.gson().fromJson(json, TimeAnswer.class);
        // A non-empty value returns early; only answers where this field is null or empty update
        // the clock.
        if(!TextUtils.isEmpty(time.c0XerwJ_hunter)){
            return;
        }
        setServerTime(time.data.time);
    }

}
