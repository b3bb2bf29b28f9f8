/*
 * Static getters give each service's HTTP host, socket IP and socket port, read from four config
 * objects that are built once when the class loads. Every getter reads a field of one of those
 * shared instances on each call and stores no state of its own.
 */
package com.obtavex.user.base.utils.gradleconfig;

/**
 * 获取各服务的访问地址
 */

public class UrlUtils {

    /**
     * All four config instances are static, so every caller reads the same objects.
     */
    private static UrlConfig urlConfig = new UrlConfig();
    private static UrlDdtConfig ddtUrlConfig = new UrlDdtConfig();
    private static UrlWycConfig wycUrlConfig = new UrlWycConfig();
    private static UrlNewConfig newUrlConfig = new UrlNewConfig();

    public static String getHttpUrl() {
        return urlConfig.httpHost;
    }

    public static String getSocketIP() {
        return urlConfig.socketIp;
    }

    public static int getSocketPort() {
        return urlConfig.port;
    }

    /**
     * Only the default config exposes a hybrid value; no other config has an accessor for it here.
     */
    public static String getHybrid() {
        return urlConfig.hybrid;
    }

    public static String getDdtHttpUrl() {
        return ddtUrlConfig.httpHost;
    }

    public static String getDdtSocketIP() {
        return ddtUrlConfig.socketIp;
    }

    public static int getDdtSocketPort() {
        return ddtUrlConfig.port;
    }

    public static String getWycHttpUrl() {
        return wycUrlConfig.httpHost;
    }

    public static String getWycSocketIP() {
        return wycUrlConfig.socketIp;
    }

    public static int getWycSocketPort() {
        return wycUrlConfig.port;
    }


    public static String getNewHttpUrl() {
        return newUrlConfig.httpHost;
    }

    public static String getNewSocketIP() {
        return newUrlConfig.socketIp;
    }

    public static int getNewSocketPort() {
        return newUrlConfig.port;
    }

}
