package com.obtavex.yundilibrary.ydsocket.utils;

import java.lang.reflect.Proxy;

/**
 * 把带 SOCKET_OPERATION_TYPE / SOKCET_PARAMS 注解的接口变成 socket 请求：
 * 每次调用由 SocketUtil 组成 DataPacket，经 SocketClient 发出；结果以 YDSocketEventMsg 事件回来
 */
public class SocketHelper {

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        // api must be an interface; one SocketUtil serves every call made on the returned proxy.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new SocketUtil());
    }
}
