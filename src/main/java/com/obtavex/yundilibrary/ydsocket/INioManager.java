/*
 * Contract for a socket transport: open and close a connection, check whether it is connected,
 * send or cancel packets, and report events to one listener.
 */
package com.obtavex.yundilibrary.ydsocket;

import com.obtavex.yundilibrary.ydsocket.packet.Packet;

public interface INioManager {
    void open(String serverHost, int port);

    void close();

    boolean isSocketConnected();

    int sendPacket(Packet packet);

    void cancel(int sendReqCode);

    void setSocketNioEventListener(SocketNioEventListener listener);
}
