/*
 * Signing helpers. A parameter map is flattened by createLinkString into a key-sorted string, and
 * text is hashed by MD5Encode through getMessageDigest into lowercase hex.
 */
package com.obtavex.yundilibrary.utils.http.net;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MD5 签名工具
 */
public class MD5 {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 把参数按参数名排序后拼成 "key1=value1&key2=value2"
     */
    public static StringBuilder createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Keys sort in natural String order, so {b=2, A=3, a=1} yields "A=3&a=1&b=2". Values are
        // appended unescaped, a null value appears as the text null, and an empty map gives an
        // empty builder.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(params.get(key));
        }
        return sb;
    }

    /**
     * 字符串(UTF-8)的MD5，32位小写十六进制
     */
    public static String MD5Encode(String origin) {
        return getMessageDigest(origin.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 字节数组的MD5，32位小写十六进制
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // High nibble first, then low. b >>> 4 widens the signed byte to an int first, so
                // & 0xf is needed to drop the sign bits; byte 0xA5 gives 'a' then '5'.
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
