/*
 * Service that owns the socket connection. onCreate points the shared SocketClient at the host and
 * port from UrlUtils, sets its default parameters, registers SocketApi's return types and then
 * opens the connection; onDestroy closes it. Both message callbacks only pass through to
 * YDSocketService.
 */
package com.obtavex.user.base.service;

import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.gradleconfig.UrlUtils;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.ydsocket.SocketClient;
import com.obtavex.yundilibrary.ydsocket.YDSocketService;

public class SocketService extends YDSocketService {
    @Override
    public void onCreate() {
        super.onCreate();
        SocketClient.getInstance().init(UrlUtils.getSocketIP(), UrlUtils.getSocketPort());
        SocketClient.getInstance().setDefultParams(2, 1);
        // SocketApi is registered before open, so its declared types are in place before the
        // connection starts.
        SocketClient.getInstance().addReturnType(SocketApi.class);
        SocketClient.getInstance().open();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SocketClient.getInstance().close();
    }

    @Override
    public void onYDSocketMsgReceived(YDSocketEventMsg socketEventMsg) {
        super.onYDSocketMsgReceived(socketEventMsg);

    }

    @Override
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg socketEventMsg) {
        super.onYDSocketMsgReceivedAsync(socketEventMsg);
    }

}
