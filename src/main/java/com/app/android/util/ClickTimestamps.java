/*
 * Factory for an empty ConcurrentHashMap, which rejects null keys and values.
 */
package com.app.android.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickTimestamps {

    public static <K, V> Map<K, V> newMap() {
        return new ConcurrentHashMap<>();
    }
}
