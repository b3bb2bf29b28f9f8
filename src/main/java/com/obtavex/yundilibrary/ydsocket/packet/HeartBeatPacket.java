/*
 * Builds the heartbeat request with opType 2000, a constant requestId and an isNewIp flag, framed
 * like DataPacket with a four-byte length header before the JSON bytes. PacketFactory passes 0 or
 * 1 for the flag.
 */
package com.obtavex.yundilibrary.ydsocket.packet;

import com.alibaba.fastjson.JSON;
import com.obtavex.yundilibrary.ydsocket.SocketTool;

import java.util.HashMap;
import java.util.Map;

public class HeartBeatPacket extends Packet {
    public Map<String, Object> params = new HashMap<>();

    /**
     * The constructor takes userId before userType; PacketFactory passes its arguments in this
     * order.
     */
    public HeartBeatPacket(int clientType, int userId, int userType, int isNewIp) {
        params.put("clientType", clientType);
        params.put("userType", userType);
        params.put("userId", userId);
        params.put("requestId", "sss");
        params.put("opType", 2000);
        params.put("isNewIp", isNewIp);
    }

    @Override
    public byte[] getPacket() {

        // The header holds the byte length of the JSON body, not its character count.
        byte[] data = JSON.toJSONString(params).getBytes();
        int len = data.length;
        byte[] header = SocketTool.IntToByte(len);
        byte[] result = new byte[len + 4];
        System.arraycopy(header, 0, result, 0, 4);
        System.arraycopy(data, 0, result, 4, len);
        return result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(params);
    }
}
