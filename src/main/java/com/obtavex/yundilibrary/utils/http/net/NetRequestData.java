/*
 * Plain mutable carrier for one request. NetRequest reads url, type, params and jsonBody to build
 * the call, and passes returnTypeArguments to the callback for parsing.
 */
package com.obtavex.yundilibrary.utils.http.net;

import java.lang.reflect.Type;

import ricky.oknet.cache.CacheMode;
import ricky.oknet.model.HttpParams;

/**
 * 一次请求的数据，由 NetUtil 从接口方法的注解和参数组织
 */
public class NetRequestData {

    /**
     * 请求方式
     */
    public enum HttpRequestType {
        /**
         * NetRequest sends GET as query parameters, POST as a form, and every other constant as a
         * JSON body.
         */
        GET, POST, POSTJSON, POSTJSONOBJ, POSTJSON_ENCRYPT_NEEDLOGIN, POSTJSON_ENCRYPT_LOGINED
    }

    /**
     * 请求内容：普通字段或带文件
     */
    public enum HttpRequestContent {
        DEFAULT, FILE
    }

    /**
     * 接口路径
     */
    public String url;
    /**
     * A null value is treated as GET by NetRequest.
     */
    public HttpRequestType type;
    /**
     * 表单参数
     */
    public HttpParams params;
    /**
     * 请求内容
     */
    public HttpRequestContent requestContent;
    /**
     * 返回值 NetRequest<T> 的泛型实参，用于解析 data
     */
    public Type[] returnTypeArguments;
    /**
     * 接口方法名
     */
    public String methodName;
    /**
     * JSON 请求体(POSTJSON 系列)
     */
    public String jsonBody;
    /**
     * 缓存模式
     */
    public CacheMode cacheMode;
}
