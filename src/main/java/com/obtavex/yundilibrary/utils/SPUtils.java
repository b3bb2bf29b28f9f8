/*
 * Reads and writes the private preferences file "yd_share_data" of AppController's instance,
 * choosing the typed getter or setter from the runtime class of the value. AppController must have
 * been created first.
 */
package com.obtavex.yundilibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：按默认值/存入值的类型读写
 */
public class SPUtils {

    public static final String FILE_NAME = "yd_share_data";

    private static SharedPreferences sp() {
        return AppController.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as strings: a Double 1.5 becomes "1.5", and null becomes
            // "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 读出的类型由默认值的类型决定
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // Reading a key that was stored under another type makes SharedPreferences throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or an unlisted type reads the value as a String, with null as the
        // default.
        return sp.getString(key, null);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
