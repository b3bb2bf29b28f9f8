package com.obtavex.yundilibrary.utils.http.net;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;

/**
 * 网络请求事件监听者(失败回调默认返回false)
 *
 */
public abstract class OnDDTNetEventListener implements OnYDNetEventListener {

    /**
     * 网络请求成功回调
     *
     * @param event 网络请求状态事件
     */
    @Override
    public abstract void netRequestSuccess(YDNetEvent event);

    /**
     * 网络请求失败回调
     *
     * @param event 网路请求状态事件
     * @return false
     */
    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }
}
