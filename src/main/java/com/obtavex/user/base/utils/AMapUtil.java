/*
 * Offers one static check that treats null or whitespace-only strings as empty.
 */
package com.obtavex.user.base.utils;

public class AMapUtil {

    /**
     * 判断给定字符串是否空白串。
     * 空白串是指由空格、制表符、回车符、换行符组成的字符串
     * 若输入字符串为null或空字符串，返回true
     */
    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

}
