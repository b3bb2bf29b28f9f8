/*
 * Builds a JSON request from a map that starts with clientType, userType and userId; setOpType and
 * setData add the remaining keys before sending. getPacket turns the map into JSON and frames it
 * with a four-byte length header, the same framing Packet uses, while toString returns the bare
 * JSON for logging.
 */
package com.obtavex.yundilibrary.ydsocket.packet;

import com.alibaba.fastjson.JSON;
import com.obtavex.yundilibrary.ydsocket.SocketTool;

import java.util.HashMap;
import java.util.Map;

public class DataPacket extends Packet {
    public Map<String, Object> params = new HashMap<>();

    public DataPacket(int clientType, int userType, int userId) {
        params.put("clientType", clientType);
        params.put("userType", userType);
        params.put("userId", userId);
    }

    public void setOpType(int type) {
        params.put("opType", type);
    }

    public void setData(Object data) {
        params.put("data", data);
    }

    @Override
    public byte[] getPacket() {
        // The length counts encoded bytes, not characters; a 20-byte JSON body gives a 24-byte
        // result, with the first four bytes of IntToByte(20) in front.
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
