/*
 * Reads and writes simple values in the private SharedPreferences file named by prefFileName. Each
 * accessor that takes a Context fills the shared static preferences field lazily from the first
 * Context it gets, and later calls reuse that instance whatever Context they pass. Writes use
 * commit, which saves to disk synchronously before returning.
 */
package com.obtavex.user.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

/**
 * 保存在手机里面的文件名
 */

public class SPUtil {
    private static SharedPreferences preferences;

    private static String prefFileName = "login_config";

    /**
     * 保存历史记录
     */
    public static String PHONEHISTORY = "phoneHistory";

    public static void saveString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        preferences.edit().putString(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        preferences.edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        return preferences.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        return preferences.getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        return preferences.getInt(key, defValue);
    }

    /**
     * 清除 指定字段缓存
     *
     * @param context
     * @param key
     */
    public static void cleanData(Context context, String key) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        // Stores an empty string rather than removing the key, so a later getString returns ""
        // instead of the caller's default.
        preferences.edit().putString(key, "").commit();
    }

    public static void saveInt(Context context, String key, int value) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        preferences.edit().putInt(key, value).commit();
    }

    /**
     * 计算已缓存的sp文件大小
     *
     * @return
     */
    public static long getSpValueSize() {
        // Stays 0 until another method has loaded preferences, because this method takes no
        // Context to load them itself.
        long totalSize = 0;
        if (preferences != null) {
            Map<String, ?> maps = preferences.getAll();
            Iterator<?> iterator = maps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Counts the bytes of each entry's key=value text in the default charset, so key
                // "a" holding "bc" adds 4. This approximates the stored content rather than
                // measuring the file.
                totalSize += entry.toString().getBytes().length;
            }
        }
        return totalSize;
    }
}
