package com.obtavex.user.base.utils;

import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * 文本匹配: 标点, 姓名, 身份证号.
 */
public class MatcherUtil {

    /**
     * True when the text holds a punctuation mark or a blank (Chinese or western).
     */
    public static boolean isPunctuation(String s) {
        return s != null && Pattern.compile("[\\p{P}\\p{S}\\s\\u3000]").matcher(s).find();
    }

    public static boolean checkName(String name) {
        return CheckRule.checkName(name);
    }

    public static boolean checkIdentificationID(String id) {
        try {
            // An unparsable birth date means the number is invalid, so it gives false rather than
            // an exception.
            return CheckRule.checkIdentificationID(id);
        } catch (ParseException e) {
            return false;
        }
    }
}
