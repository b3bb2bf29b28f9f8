/*
 * Returns a dynamic proxy implementing the given interface, and every call on that proxy goes to
 * one new NetUtil built from the client and context.
 */
package ricky.oknet.utils;

import android.content.Context;

import com.obtavex.yundilibrary.utils.http.net.NetUtil;

import java.lang.reflect.Proxy;

import ricky.oknet.OkHttpUtils;

/**
 * 把注解描述的接口变成请求：接口方法的调用由 NetUtil 组织成 NetRequest
 */
public class ApiHelper {

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api, OkHttpUtils okHttpUtils, Context context) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                new NetUtil(okHttpUtils, context));
    }
}
