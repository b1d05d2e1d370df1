package com.appsflyer;

import BelnoTia.bradeTra_2;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of a type carrying one named value, sent through the tracker.
 */
public class Events {
    public static void track(String eventType, String eventName, Object eventValue) {
        Map<String, Object> map = new HashMap<>();
        map.put(eventName, eventValue);
        bradeTra_2.track(eventType, map);
    }
}
