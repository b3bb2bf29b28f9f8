package com.obtavex.user.base.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 精确的加减乘运算 (through BigDecimal, so 0.1 + 0.2 gives 0.3).
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        // Double.toString gives the short decimal text, so 0.1 becomes "0.1". new BigDecimal(0.1)
        // would keep the binary error. The result is still a double.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double add(String v1, String v2) {
        // A non-numeric string throws NumberFormatException, and a null throws
        // NullPointerException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 数字格式, e.g. "#0.0".
     */
    public static DecimalFormat getDF(String pattern) {
        // Makes a new format on each call. A DecimalFormat must not be shared across threads.
        return new DecimalFormat(pattern);
    }
}
