package com.galsarex.olympic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（SharedPreferences）
 */
public class LocalStorage {

    private static final String NAME = "local_storage";

    private SharedPreferences preferences;

    public LocalStorage(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the key.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The value stored under the key, or null.
     */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Same as {@link #get(String)}.
     */
    public String getValue(String key) {
        return get(key);
    }
}
