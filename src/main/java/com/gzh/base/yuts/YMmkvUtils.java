/*
 * One static map is shared by every caller; values keep their own type and are converted only when
 * read.
 */
package com.gzh.base.yuts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's key-value store, held for the life of the process.
 */
public final class YMmkvUtils {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private YMmkvUtils() {
    }

    public static void set(String key, Object value) {
        // ConcurrentHashMap rejects a null key or value with NullPointerException, so storing null
        // cannot clear a key.
        values.put(key, value);
    }

    /**
     * The stored value as text, or null when nothing is stored under key.
     */
    public static String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        // A value stored as the text "true" is not a Boolean, so it gives defaultValue.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
