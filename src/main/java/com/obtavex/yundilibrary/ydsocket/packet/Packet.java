/*
 * Base packet: each instance takes a new id from AtomicIntegerUtil when created, pack stores raw
 * bytes, and getPacket returns them behind a four-byte length header. Subclasses override
 * getPacket and build their bytes from their own maps.
 */
package com.obtavex.yundilibrary.ydsocket.packet;

import com.obtavex.yundilibrary.ydsocket.AtomicIntegerUtil;
import com.obtavex.yundilibrary.ydsocket.SocketTool;

import java.util.Arrays;

public class Packet {
    private byte[] bytes;

    /**
     * Assigned once per instance; sendPacket returns it and cancel matches on it.
     */
    private int id = AtomicIntegerUtil.getIncrementID();

    public int getId() {
        return id;
    }

    public void pack(String data) {
        bytes = data.getBytes();
    }

    public void pack(byte[] data) {
        bytes = data;
    }

    /**
     * pack must be called first, because bytes is unset until then.
     */
    public byte[] getPacket() {
        int len = bytes.length;

        byte[] header = SocketTool.IntToByte(len);
        byte[] result = new byte[len + 4];
        System.arraycopy(header, 0, result, 0, 4);
        System.arraycopy(bytes, 0, result, 4, len);
        return result;
    }

    @Override
    public String toString() {
        if (bytes != null)
            return Arrays.toString(bytes);
        else
            return super.toString();
    }
}
