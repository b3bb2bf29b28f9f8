package com.obtavex.yundilibrary.utils.http.net;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;

/**
 * 网络请求事件监听者
 *
 */
public interface OnYDNetEventListener {

    /**
     * 网络请求成功回调
     *
     * @param event 网络请求状态事件
     */
    void netRequestSuccess(YDNetEvent event);

    /**
     * 网络请求失败
     *
     * @param event 网络请求状态事件
     */
    boolean netRequestFail(YDNetEvent event);
}
