/*
 * Writes an int as four big-endian bytes for socket frames; for example, 258 becomes 00 00 01 02.
 */
package com.obtavex.yundilibrary.ydsocket;

/**
 * socket 帧工具
 */
public class SocketTool {

    /**
     * int 转 4 字节（大端），与 SocketHeadParse 读包头的顺序一致
     */
    public static byte[] IntToByte(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 24) & 0xFF);
        bytes[1] = (byte) ((value >> 16) & 0xFF);
        bytes[2] = (byte) ((value >> 8) & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }
}
