package com.dm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of one name, for String, int, long, float and boolean values. Saving is
 * asynchronous (apply), reads see the new value at once.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A wrapper over the store of that name; wrappers of the same name share the data.
     */
    public static SPUtils newInstance(String name) {
        return new SPUtils(name);
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void save(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void save(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every value of this store.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
