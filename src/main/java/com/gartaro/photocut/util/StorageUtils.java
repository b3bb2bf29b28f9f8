/*
 * Holds a single lookup of the app's cache directory.
 */
package com.gartaro.photocut.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储目录工具
 */
public class StorageUtils {

    /**
     * 应用的缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
     */
    public static File getCacheDirectory(Context context) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted; that case also falls
        // back to the internal cache.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }
}
