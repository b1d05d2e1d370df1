package cydeNex;

import WelvoLio.nf6l3ed_hunter_2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.cydeNex_2;

/**
 * 服务器时间同步与管理
 */
public class garteVel_2 implements ZaldaBex.garteVel_2 {

    private static garteVel_2 instance;

    private long serverTimeMillis;
    private long offsetMillis = 0;
    public static final long INTERVAL_MS = 6000;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable requestTimeRunnable = new Runnable() {
        @Override
        public void run() {
            nf6l3ed_hunter_2 request = new nf6l3ed_hunter_2();
            KyMyDGJ_hunter.melriRix_2.uwDAKw4_hunter()
                    .melmeLin(request);

            handler.postDelayed(requestTimeRunnable, INTERVAL_MS);
        }
    };

    public void init() {
        // 注册事件监听
        ZaldaBex.melmeLin_2.I5vrtHN_hunter()
                .melmeLin(this, ZaldaBex.draviTix_2.BsP3Ppg_hunter);
        // 初始化服务器时间
        setServerTime((int)(System.currentTimeMillis()/ 1000));
        // 定期从服务器获取
        handler.postDelayed(requestTimeRunnable, INTERVAL_MS);
    }

    public static garteVel_2 qlie7NA_hunter(){
        if(instance == null){
            instance = new garteVel_2();
        }
        return instance;
    }

    private garteVel_2() {

    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * 服务器对时
     * @param seconds 服务器时间（秒）
     */
    public void setServerTime(int seconds) {
        serverTimeMillis = seconds * 1000L;
        offsetMillis = now() - serverTimeMillis;
    }

    public long edPmRxd_hunter() {
        return now() - offsetMillis;
    }

    @Override
    public void draviTix(ZaldaBex.draviTix_2 type, Object obj) {
        switch (type) {
            case BsP3Ppg_hunter:
                handleEvent((BelteRix.Packet)obj);
                break;
            default:
                break;
        }

    }

    private void handleEvent(BelteRix.Packet event){
        if (event.type.equals(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
            handleTimeResponse(event.json);
        }
    }

    private void handleTimeResponse(String json){
        Log.v(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""), melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        quameDor.nf6l3ed_hunter_2 time = cydeNex_2.OwrxBRV_hunter().fromJson(json, quameDor.nf6l3ed_hunter_2.class);
        if(!TextUtils.isEmpty(time.c0XerwJ_hunter)){
            return;
        }
        setServerTime(time.data.time);
    }

}
