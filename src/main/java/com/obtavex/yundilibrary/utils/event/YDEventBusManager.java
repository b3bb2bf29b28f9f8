/*
 * Single shared wrapper over the default EventBus. It posts YD and socket events, registers and
 * unregisters subscribers, and cancels delivery; only objects registered before a post receive it.
 */
package com.obtavex.yundilibrary.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * YD 事件总线的辅助工具
 */
public enum YDEventBusManager {
     instance;

    /**
     * Because this is the process-wide default bus, any other code using EventBus.getDefault()
     * posts to and receives from the same subscribers.
     */
    EventBus eventBus = EventBus.getDefault();

    /**
     * 发送YD事件
     * @param ydEvent
     */
    public void post(YDEvent ydEvent){
        eventBus.post(ydEvent);
    }

    /**
     * 发送YDSocket 事件消息
     * @param ydEvent
     */
    public void postSocket(YDSocketEventMsg ydEvent){
        eventBus.post(ydEvent);
    }

    /**
     * 撤防事件，可以再事件回调没有完成的时候，取消事件的回调。
     * @param ydEvent
     */
    public void cancleEvent(Object ydEvent){
        // EventBus allows this only inside a POSTING-mode handler, while that event is being
        // delivered; otherwise it throws.
        eventBus.cancelEventDelivery(ydEvent);
    }


    public void registEvent(Object ydEvent){
        eventBus.register(ydEvent);
    }

    public void unRegistEvent(Object ydEvent){
        eventBus.unregister(ydEvent);
    }


}
