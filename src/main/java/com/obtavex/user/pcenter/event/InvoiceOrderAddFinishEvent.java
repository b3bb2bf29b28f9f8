/*
 * Creates a field-less event instance and posts it on EventBus's default bus through the static
 * post().
 */
package com.obtavex.user.pcenter.event;

import org.greenrobot.eventbus.EventBus;

public class InvoiceOrderAddFinishEvent {
    public static void post(){
        InvoiceOrderAddFinishEvent event = new InvoiceOrderAddFinishEvent();
        EventBus.getDefault().post(event);
    }
}
