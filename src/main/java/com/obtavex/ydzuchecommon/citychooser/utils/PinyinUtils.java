/*
 * Maps a pinyin string to an index letter: the trimmed first character, upper-cased, when it lies
 * in A to Z.
 */
package com.obtavex.ydzuchecommon.citychooser.utils;

/**
 * 拼音工具
 */
public class PinyinUtils {

    /**
     * 拼音的首字母(大写)，不以字母开头时为 "#"
     */
    public static String getFirstLetter(String pinyin) {
        String s = pinyin == null ? "" : pinyin.trim();
        if (s.length() > 0) {
            // " beijing" gives "B"; null, blank, "123" or an accented first letter all give "#".
            char c = Character.toUpperCase(s.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
