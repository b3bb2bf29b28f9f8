/*
 * Two-step public-key encryption: getPublicKey decodes a Base64 X.509 key, then encrypt applies it
 * to UTF-8 text and returns unwrapped Base64. Failures propagate to the caller as exceptions.
 */
package com.obtavex.yundilibrary.utils.http.net;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密(RSA/ECB/PKCS1Padding，结果Base64)
 */
public class RSA {

    /**
     * @param key Base64 编码的 X.509 公钥
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding takes 11 bytes of each block, so a 2048-bit key accepts at most 245 bytes
        // of UTF-8 input; longer data makes doFinal throw.
        byte[] bytes = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
