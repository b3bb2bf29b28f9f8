/*
 * Declares two YDSocketEventMsg handlers, one annotated for EventBus main-thread delivery and one
 * for asynchronous delivery.
 */
package com.obtavex.yundilibrary.utils.event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * YDSocketEventMsg的注册事例
 *
 */
public interface OnRegistYDSocketEventListener {
    @Subscribe(threadMode = ThreadMode.MAIN)
    void onYDSocketMsgReceived(YDSocketEventMsg event);

    @Subscribe(threadMode = ThreadMode.ASYNC)
    void onYDSocketMsgReceivedAsync(YDSocketEventMsg event);


}
