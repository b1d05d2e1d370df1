/*
 * Thin static wrappers over Umeng's MobclickAgent for counted and valued events, plus timed
 * events. startTimedEvent stores a start time per event id in a shared map, and endTimedEvent
 * later reads it, reports the elapsed milliseconds as the event value and removes the entry.
 * endTimedEvent needs an earlier startTimedEvent for the same id; without one it returns 0 and
 * reports nothing.
 */
package priteVio;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import decoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class UmengEvents {
    /**
     * Start time in epoch milliseconds per event id; starting the same id again overwrites the
     * first time. Every access synchronizes on this map.
     */
    private static final Map<String, Long> eventStartTimes = new HashMap<>();

    public static void onEvent(Context context, String eventId, String str) {
        MobclickAgent.onEvent(context, eventId, str);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** 只统计事件次数*/
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    /** 统计数值型事件*/
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, eventId, map, value);
    }

    /** 值须大于0且小于上限，否则只输出错误日志*/
    public static void onEventValueWithin(Context context, String eventId, Map<String, String> map, int value, int maxSeconds) {
        // Both bounds are exclusive and the value is compared in whatever unit the caller passes:
        // with a bound of 60000, a value of 0 or 60000 is only logged, while 59999 is reported.
        if (value > 0 && value < maxSeconds) {
            MobclickAgent.onEventValue(context, eventId, map, value);
        } else {
            // The error log carries the event id and the rejected value.
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + eventId + StringDecoder.decode(new byte[]{}, "") + value);
        }
    }

    /** 开始计时的事件，当endTimedEvent()被调用后，会计算这个事件过去的时长，作为event的值进行统计。*/
    public static void startTimedEvent(Context context, String eventId) {
        synchronized (eventStartTimes) {
            eventStartTimes.put(eventId, System.currentTimeMillis());
        }
    }

    /** 结束时间事件，这个方法会根据开始事件的时间和结束事件的时间计算出一个时长(毫秒)，并将其作为事件值进行统计
     * @param context 上下文。
     * @param eventId 时长事件 ID。*/
    public static long endTimedEvent(Context context, String eventId) {
        // 2147483 is Integer.MAX_VALUE / 1000, so this default bound lets through nearly any
        // duration that fits in an int.
        return endTimedEvent(context, eventId, 2147483);
    }

    /** @param maxSeconds 秒。过滤有效事件值。 */
    public static long endTimedEvent(Context context, String eventId, int maxSeconds) {
        try {
            synchronized (eventStartTimes) {
                Long startTime = eventStartTimes.get(eventId);
                int duration = 0;
                if (startTime == null) {
                    return duration;
                }
                // The cast to int keeps spans up to Integer.MAX_VALUE milliseconds, about 24.8
                // days.
                duration = (int) (System.currentTimeMillis() - startTime);
                // Whole seconds are checked against the bound, but the value sent is in
                // milliseconds: 1500 ms gives 1500 / 1000 = 1, which is under the bound, and 1500
                // is reported.
                if (duration > 0 && duration / 1000 < maxSeconds) {
                    onEventValue(context, eventId, null, duration);
                }
                // The entry is removed whether or not the value was reported, so a second end call
                // for the same id returns 0.
                eventStartTimes.remove(eventId);
                return duration;
            }
        } catch (Exception e) {
            // Any exception inside yields 0 instead of propagating; if it is thrown before the
            // removal, the start entry stays in the map.
            return 0L;
        }
    }
}
