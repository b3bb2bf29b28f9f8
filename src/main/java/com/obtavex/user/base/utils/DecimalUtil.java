/*
 * Formats numbers with exactly two decimals using DecimalFormat's default half-even rounding, e.g.
 * 3.14159 gives "3.14" and 2 gives "2.00".
 */
package com.obtavex.user.base.utils;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static String formatSave2Decimal(Float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//保留两位小数
        return decimalFormat.format(value);
    }
    public static String formatSave2Decimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//保留两位小数
        return decimalFormat.format(value);
    }
}
