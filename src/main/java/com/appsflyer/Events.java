package com.appsflyer;

import BelnoTia.TrackerApi;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of a type carrying one named value, sent through the tracker.
 */
public class Events {
    public static void track(String eventType, String eventName, Object eventValue) {
        Map<String, Object> map = new HashMap<>();
        map.put(eventName, eventValue);
        TrackerApi.track(eventType, map);
    }
}
