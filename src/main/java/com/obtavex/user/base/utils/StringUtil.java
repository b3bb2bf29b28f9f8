package com.obtavex.user.base.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * True when the text holds an emoji or another symbol outside the basic plane.
     */
    public static boolean containEmoji(String source) {
        if (TextUtils.isEmpty(source)) return false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Any surrogate means a character outside the basic plane. 0x2600 to 0x27BF covers
            // symbols and dingbats; FE0F and 200D are the emoji selector and joiner.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }

    /**
     * 手机号中间四位变成星号: "13812345678" gives "138****5678"; a shorter text is returned as it is.
     */
    public static String formatToStar(String tel) {
        if (tel == null || tel.length() < 11) return tel;
        // Keeps the first 3 characters and everything from index 7 on, so a 12-character text
        // keeps its last 5.
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
