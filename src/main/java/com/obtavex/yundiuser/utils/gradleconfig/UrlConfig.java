/*
 * Picks the HTTP host and socket IP this app talks to. The constructor starts from the test values
 * and replaces them with the set chosen by comparing fixed strings. Any value saved in preferences
 * then overrides them. The static setters only write those saved values, so they affect only
 * instances built afterwards.
 */
package com.obtavex.yundiuser.utils.gradleconfig;

import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.user.base.C;

public class UrlConfig {

    //端口号
    public static int PORT = 8081;

    //本地测试接口
    public static String HTTP_DEVELOP = "http://192.168.1.211:8888";
    public static String SOCKET_DEVELOP = "192.168.1.71";


    //测试接口
    public static String HTTP_FORTEST = "http://192.168.1.78:8080/ydp-api";
    public static String SOCKET_FORTEST = "192.168.1.161";


    //正式接口
    public static String HTTP_RELEASE = "https://www.carrental.example/ydp-api";
    public static String SOCKET_RELEASE = "192.168.1.161";





    public int port = PORT;
    public String httpHost = HTTP_FORTEST;
    public String socketIp = SOCKET_FORTEST;

    public static String HTTP_URL_CONFIG = "HTTP_URL_CONFIG";
    public static String SOCKET_URL_CONFIG = "SOCKET_URL_CONFIG";

    public UrlConfig() {
        port = PORT;
        // Each of these checks compares two string literals, so only the third block, which
        // matches, ever assigns; the first two leave the fields untouched.
        if ("debug".equals("release")) {
            httpHost = HTTP_DEVELOP;
            socketIp = SOCKET_DEVELOP;
            if (!TextUtils.isEmpty(C.NET.setHttpHostForDebug())) {
                httpHost = C.NET.setHttpHostForDebug();
            }
            if (!TextUtils.isEmpty(C.NET.setSocketIpForDebug())){
                socketIp = C.NET.setSocketIpForDebug();
            }
        }
        if ("forTest".equals("release")) {
            httpHost = HTTP_FORTEST;
            socketIp = SOCKET_FORTEST;
        }
        if ("release".equals("release")) {
            httpHost = HTTP_RELEASE;
            socketIp = SOCKET_RELEASE;
        }

        // Read after the branches so a saved value beats the build choice; the empty default means
        // nothing is saved, and the non-empty checks then keep the earlier host and IP.
        String httpDebug = (String) SPUtils.get(HTTP_URL_CONFIG, "");
        String socketDebug = (String) SPUtils.get(SOCKET_URL_CONFIG, "");
        if (!TextUtils.isEmpty(httpDebug)) {
            httpHost = httpDebug;
        }
        if (!TextUtils.isEmpty(socketDebug)) {
            socketIp = socketDebug;
        }
    }

    public static void setDefaultHttpURL(String httpHost) {
        SPUtils.put(HTTP_URL_CONFIG, httpHost);
    }

    public static void setDefaultSocketURL(String ip) {
        SPUtils.put(SOCKET_URL_CONFIG, ip);
    }

}
