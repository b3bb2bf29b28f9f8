package com.obtavex.user.base.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoChineseFilter implements InputFilter {
    private Pattern pattern;

    public NoChineseFilter() {
        pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
    }

    public NoChineseFilter(String regStr) {
        pattern = Pattern.compile(TextUtils.isEmpty(regStr) ? "[\\u4e00-\\u9fa5]" : regStr);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        CharSequence cs = "";
        // 没有值或者长度为0
        if (TextUtils.isEmpty(source)) {
            // Deletions arrive as an empty source, and returning an empty replacement leaves them
            // unchanged.
            return cs;
        }

        // 去掉匹配的字符
        if (pattern != null) {
            // The whole source is matched, not just start to end. replaceAll returns a plain
            // String, so spans on the input are lost when characters are removed. Text with no
            // match is returned with its spans intact.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return matcher.replaceAll("");
            }
        }
        return source;
    }
}
