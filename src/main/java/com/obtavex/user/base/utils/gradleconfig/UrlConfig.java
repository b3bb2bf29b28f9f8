/*
 * Works out which HTTP host, socket address and hybrid page address to use. It starts from the
 * test defaults, replaces them with the release set, and then with any non-empty value saved under
 * the three preference keys. The static setters save HTTP and socket overrides under those keys,
 * so they only affect instances built afterwards.
 */
package com.obtavex.user.base.utils.gradleconfig;

import android.text.TextUtils;

import com.obtavex.user.base.C;
import com.obtavex.yundilibrary.utils.SPUtils;

/**
 * 本地配置 URL
 */

public class UrlConfig {
    /**
     * These are preference key strings. The other config classes in this package use the same
     * strings, so an override saved through any of them is read by all of them.
     */
    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";
    public static String HYBRID_URL_CONFIG = "HYBRID_URL_CONFIG";

    public static int PORT = 60000;
    // 本地开发
    public static String HTTP_DEVELOP = "http://192.168.1.211:8888";
    public static String SOCKET_DEVELOP = "192.168.1.211";
    // 测试
    public static String HTTP_FORTEST = "http://192.168.1.140:8180/ydp-api";
    public static String SOCKET_FORTEST = "192.168.1.142";
    // 测试环境 Hybrid 地址
    public static String HYBRID_FORTEST = "http://192.168.1.140:800";
    // 生产环境
    public static String HTTP_RELEASE = "https://t.server.example/ydp-api";
    public static String SOCKET_RELEASE = "t.server.example";
    //生产环境 Hybrid 地址
    public static String HYBRID_RELEASE = "https://t.server.example:800";

    /**
     * These are per-instance values filled once by the constructor. Later changes to the static
     * defaults do not reach an existing instance.
     */
    public int port;
    public String httpHost;
    public String socketIp;
    public String hybrid;

    public UrlConfig() {
        port = PORT;
        httpHost = HTTP_FORTEST;
        socketIp = SOCKET_FORTEST;
        hybrid = HYBRID_FORTEST;

        // 构建类型固定为 release
        if ("debug".equals("release")) {
            httpHost = HTTP_DEVELOP;
            socketIp = SOCKET_DEVELOP;
            if (!TextUtils.isEmpty(C.NET.setHttpHostForDebug()))
                httpHost = C.NET.setHttpHostForDebug();
            if (!TextUtils.isEmpty(C.NET.setSocketIpForDebug()))
                socketIp = C.NET.setSocketIpForDebug();
            if (!TextUtils.isEmpty(C.NET.setNewHybridIpForDebug()))
                hybrid = C.NET.setNewHybridIpForDebug();
        }
        if ("forTest".equals("release")) {
            httpHost = HTTP_FORTEST;
            socketIp = SOCKET_FORTEST;
            hybrid = HYBRID_FORTEST;
        }
        // Both sides are literals, so only this comparison holds, and the release addresses
        // replace the test defaults.
        if ("release".equals("release")) {
            httpHost = HTTP_RELEASE;
            socketIp = SOCKET_RELEASE;
            hybrid = HYBRID_RELEASE;
        }

        // The empty default marks an unset key. TextUtils.isEmpty also treats null as unset, so
        // only a non-empty saved value overrides.
        String httpUrl = (String) SPUtils.get(HTTP_URL_CONFIG, "");
        String socketUrl = (String) SPUtils.get(SOCKET_URL_CONFIG, "");
        String hybridUrl = (String) SPUtils.get(HYBRID_URL_CONFIG, "");
        if (!TextUtils.isEmpty(httpUrl))
            httpHost = httpUrl;
        if (!TextUtils.isEmpty(socketUrl))
            socketIp = socketUrl;
        if (!TextUtils.isEmpty(hybridUrl))
            hybrid = hybridUrl;
    }

    public static void setDefaultHttpURL(String url) {
        // Saving an empty string removes the override, because the constructor ignores empty
        // values.
        SPUtils.put(HTTP_URL_CONFIG, url);
    }

    public static void setDefaultSocketURL(String url) {
        SPUtils.put(SOCKET_URL_CONFIG, url);
    }
}
