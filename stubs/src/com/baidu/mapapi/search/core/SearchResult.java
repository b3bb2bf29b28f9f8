// Stand-in for Baidu's search result base: the error code of an answer.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NOT_SUPPORT_BUS, NOT_SUPPORT_BUS_2CITY,
        ST_EN_TOO_NEAR, KEY_ERROR, PERMISSION_UNFINISHED, NETWORK_TIME_OUT, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
