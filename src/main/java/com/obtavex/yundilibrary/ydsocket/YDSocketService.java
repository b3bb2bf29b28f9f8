/*
 * An Android Service that does not support binding and is registered with YDEventBusManager from
 * onCreate until onDestroy, so its EventBus subscriber methods receive socket and general events.
 * Socket messages go to two subscribers, one on the main thread and one async, and both pass them
 * to parse.
 */
package com.obtavex.yundilibrary.ydsocket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.OnRegistYDSocketEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDSocketService extends Service implements OnRegistYDEventListener,OnRegistYDSocketEventListener{


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is paired with unRegistEvent in onDestroy.
        YDEventBusManager.instance.registEvent(this);
        Log.d("ydsocketservice","oncreate service");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YDEventBusManager.instance.unRegistEvent(this);
    }

    /**
     * EventBus calls both subscribers for each posted YDSocketEventMsg: this one on the main
     * thread and the ASYNC one below on a background thread. So parse can run twice per message,
     * on different threads.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDSocketMsgReceived(YDSocketEventMsg data) {
            parse(data);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg data) {
        parse(data);
    }

    /**
     * Both subscribers share this method, so anything added here must cope with running on the
     * main thread and, at the same time, on an async thread.
     */
    protected void parse(YDSocketEventMsg data) {
        if (data.requestOK()) {

        }
    }

    /**
     * No threadMode is given, so EventBus uses its default POSTING mode and calls this on the
     * thread that posted the event.
     */
    @Subscribe
    @Override
    public void onYDEventMain(YDEvent data) {
       Log.d("ydsocketservice","onYDEventMain");
    }

    @Override
    public void onYDEventAsync(YDEvent data) {

    }

    @Override
    public void onYDEventBackgound(YDEvent data) {

    }

    @Override
    public void onYDEventPosting(YDEvent data) {

    }
}
