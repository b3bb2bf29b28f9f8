/*
 * Static AES helper. Any exception, such as a wrong key length or a null argument, is printed and
 * turned into a null return rather than thrown.
 */
package com.obtavex.yundilibrary.utils.http.net;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密(AES/ECB/PKCS5Padding，结果Base64)
 */
public class AES {

    /**
     * @param data 明文
     * @param key  16位密钥
     * @return Base64 密文，失败时为 null
     */
    public static String encryptToBase64(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used as is, so the key must encode to 16, 24 or 32 bytes.
            // Sixteen ASCII characters give AES-128.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES"));
            byte[] bytes = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
