package com.obtavex.yundilibrary.utils.event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * YDEvent的注册事例
 */
public interface OnRegistYDEventListener {

    /**
     * 主线程；如果要指定线程，就在前面加上注解
     * @param event
     */
    void onYDEventMain(YDEvent event);

    /**
     * 子线程
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    void onYDEventBackgound(YDEvent event);

    /**
     * 起子线程
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    void onYDEventAsync(YDEvent event);

    /**
     * 和发送事件为同一个线程
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    void onYDEventPosting(YDEvent event);





}
