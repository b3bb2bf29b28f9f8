/*
 * Loads the native KeyValue library once, declares native calls that return private and public key
 * strings and take a Context for setup, and hashes the app's signing certificate with MD5.
 */
package com.obtavex.user.base.utils.jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.obtavex.yundilibrary.utils.http.net.MD5;

/**
 * 从Jni获取公钥，私钥的工具类
 */

public class ObtainKeyFromJni {
    static {
        // Runs once before the class is first used; if the library cannot be loaded, the class
        // fails to initialize.
        System.loadLibrary("KeyValue");
    }

    /**
     * private key.
     */
    public native String obtainKeyPrivate();

    /**
     * public key.
     */
    public native String obtainKeyPublic();

    public native void init(Context ctx);

    public static String getMD5(Context context) {
        // Stays empty when the package is not found or there are no signatures.
        String md5 = "";
        try {
            // GET_SIGNATURES is needed for the signatures field to be filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signs = info.signatures;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < signs.length; i++) {
                Signature sign = signs[i];
                builder.append(sign.toCharsString());
                md5 = MD5.getMessageDigest(sign.toByteArray());
                // Only the first signature is hashed.
                break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return md5;
    }
}
