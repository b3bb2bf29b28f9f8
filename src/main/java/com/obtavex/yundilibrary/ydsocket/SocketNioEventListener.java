/*
 * Events a transport reports back: login success, socket closed, connected, and heartbeat time.
 */
package com.obtavex.yundilibrary.ydsocket;

public interface SocketNioEventListener {
    void onLoginSucess();
    void onSocketClose();
    void onSocketConnSuccess();
    void onGetHeartBeatTime(long last_heart_beat);
}
