/*
 * Converts between dp, px and sp using the display metrics of the context's resources: dp uses
 * density, sp uses scaledDensity.
 */
package com.obtavex.user.base.utils;

import android.content.Context;

/**
 * dp, px, sp 的转换 by the screen's density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive input: 3dp at density 1.5 is
        // 4.5 + 0.5, giving 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
