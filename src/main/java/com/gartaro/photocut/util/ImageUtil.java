/*
 * Decodes image files at a power-of-two sample size computed from the file's bounds and a target
 * size.
 */
package com.gartaro.photocut.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 按目标尺寸采样读取图片文件，避免整图载入内存
     *
     * @param path   图片路径
     * @param width  目标宽(px)
     * @param height 目标高(px)
     * @return 图片，读取失败时为 null
     */
    public static Bitmap loadBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass with inJustDecodeBounds only fills outWidth and outHeight; no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 不小于目标尺寸的最大2的幂采样率
     */
    public static int calculateInSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Doubles while both halved sides stay at or above the target: 4000x3000 against 1280x1280
        // gives 2 (2000x1500), since at 4 the width 1000 < 1280 stops the loop.
        while (outWidth / (inSampleSize * 2) >= reqWidth && outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
