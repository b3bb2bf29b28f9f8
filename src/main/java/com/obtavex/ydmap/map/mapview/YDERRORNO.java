/*
 * Lists provider-neutral search error codes whose constants mirror Baidu's SearchResult.ERRORNO
 * one for one. It converts a Baidu code into the same-named constant here, so search results can
 * report outcomes without exposing Baidu types.
 */
package com.obtavex.ydmap.map.mapview;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * 检索结果错误码
 */
public enum YDERRORNO {
    /**
     * * 检索结果正常返回
     */
    NO_ERROR,
    /**
     * * 因POI无检索结果引起的错误
     */
    RESULT_NOT_FOUND,
    /**
     * * 检索关键字有歧义
     */
    AMBIGUOUS_KEYWORD,
    /**
     * * 检索地址有岐义
     */
    AMBIGUOUS_ROURE_ADDR,
    /**
     * * 该城市不支持公交搜索
     */
    NOT_SUPPORT_BUS,
    /**
     * * 不支持跨城市公交
     */
    NOT_SUPPORT_BUS_2CITY,
    /**
     * 起终点距离太近
     */
    ST_EN_TOO_NEAR,
    /**
     * * 无效的key
     */
    KEY_ERROR,
    /**
     * 无权限或权限申请未通过
     */
    PERMISSION_UNFINISHED,
    /**
     * * 检索超时＼请求发送失败
     */
    NETWORK_TIME_OUT,
    /**
     * * 网络错误
     */
    NETWORK_ERROR;

    /**
     * Maps each listed Baidu code to the constant of the same name, for example KEY_ERROR to
     * KEY_ERROR, and returns the mapped constant.
     */
    public static YDERRORNO parseToYDErrorForBaidu(SearchResult.ERRORNO errorno) {
        YDERRORNO ydERRORNO;
        // Switching on a null errorno throws NullPointerException before any case is tried.
        switch (errorno) {
            case NO_ERROR:
                ydERRORNO = NO_ERROR;
                break;
            case RESULT_NOT_FOUND:
                ydERRORNO = RESULT_NOT_FOUND;
                break;
            case AMBIGUOUS_KEYWORD:
                ydERRORNO = AMBIGUOUS_KEYWORD;
                break;
            case AMBIGUOUS_ROURE_ADDR:
                ydERRORNO = AMBIGUOUS_ROURE_ADDR;
                break;
            case NOT_SUPPORT_BUS:
                ydERRORNO = NOT_SUPPORT_BUS;
                break;
            case NOT_SUPPORT_BUS_2CITY:
                ydERRORNO = NOT_SUPPORT_BUS_2CITY;
                break;
            case ST_EN_TOO_NEAR:
                ydERRORNO = ST_EN_TOO_NEAR;
                break;
            case KEY_ERROR:
                ydERRORNO = KEY_ERROR;
                break;
            case PERMISSION_UNFINISHED:
                ydERRORNO = PERMISSION_UNFINISHED;
                break;
            case NETWORK_TIME_OUT:
                ydERRORNO = NETWORK_TIME_OUT;
                break;
            case NETWORK_ERROR:
                ydERRORNO = NETWORK_ERROR;
                break;
            // Reached for any Baidu constant that has no case above, which is then reported as
            // NO_ERROR.
            default:
                ydERRORNO = NO_ERROR;
                break;
        }
        return ydERRORNO;
    }
}
