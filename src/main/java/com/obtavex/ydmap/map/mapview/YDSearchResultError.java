/*
 * Lets a search result report its outcome as a provider-neutral YDERRORNO code.
 */
package com.obtavex.ydmap.map.mapview;

/**
 * 地图检索结果的错误码接口
 */
public interface YDSearchResultError {
    YDERRORNO getResultCode();
}
