/*
 * Works out the HTTP host and socket address for this service: test defaults first, then release
 * values, then any non-empty saved overrides. The setters save under keys shared with the sibling
 * config classes, so a saved URL also overrides their hosts when they are next constructed.
 */
package com.obtavex.user.base.utils.gradleconfig;

import android.text.TextUtils;

import com.obtavex.user.base.C;
import com.obtavex.yundilibrary.utils.SPUtils;

/**
 * Ddt 服务的 URL 配置
 */

public class UrlDdtConfig {
    /**
     * These key strings match those in UrlConfig, UrlNewConfig and UrlWycConfig, so all four read
     * and write the same saved overrides.
     */
    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";

     public static int PORT = 8081;

    // 本地开发
    public static String HTTP_DEVELOP = "http://192.168.1.211:8888";
    public static String SOCKET_DEVELOP = "192.168.1.71";
    // 测试
    public static String HTTP_FORTEST = "http://192.168.1.142:801/ddt-api";
    public static String SOCKET_FORTEST = "192.168.1.161";
    // 生产环境
    public static String HTTP_RELEASE = "https://t.server.example/ddt-api";
    public static String SOCKET_RELEASE = "192.168.1.161";

    /**
     * Assigned once in the constructor. Reassigning PORT afterwards leaves existing instances
     * unchanged.
     */
    public int port;
    public String httpHost;
    public String socketIp;

    public UrlDdtConfig() {
        port = PORT;
        httpHost = HTTP_FORTEST;
        socketIp = SOCKET_FORTEST;


        // 构建类型固定为 release
        if ("debug".equals("release")) {
            httpHost = HTTP_DEVELOP;
            socketIp = SOCKET_DEVELOP;
            if (!TextUtils.isEmpty(C.NET.setDDTHttpHostForDebug()))
                httpHost = C.NET.setDDTHttpHostForDebug();
            if (!TextUtils.isEmpty(C.NET.setDDTSocketIpForDebug()))
                socketIp = C.NET.setDDTSocketIpForDebug();
        }
        if ("forTest".equals("release")) {
            httpHost = HTTP_FORTEST;
            socketIp = SOCKET_FORTEST;
        }
        // This literal comparison is the only true one, so the release host and socket replace the
        // test values.
        if ("release".equals("release")) {
            httpHost = HTTP_RELEASE;
            socketIp = SOCKET_RELEASE;
        }

        // A stored non-empty value wins over the build-time address. An empty or null result keeps
        // the value chosen above.
        String httpUrl = (String) SPUtils.get(HTTP_URL_CONFIG, "");
        String socketUrl = (String) SPUtils.get(SOCKET_URL_CONFIG, "");
        if (!TextUtils.isEmpty(httpUrl))
            httpHost = httpUrl;
        if (!TextUtils.isEmpty(socketUrl))
            socketIp = socketUrl;
    }

    /**
     * The saved value is applied only when a new instance is constructed.
     */
    public static void setDefaultHttpURL(String url) {
        SPUtils.put(HTTP_URL_CONFIG, url);
    }

    public static void setDefaultSocketURL(String url) {
        SPUtils.put(SOCKET_URL_CONFIG, url);
    }
}
