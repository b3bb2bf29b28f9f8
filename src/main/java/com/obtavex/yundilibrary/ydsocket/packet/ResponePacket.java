/*
 * Holds one server reply as fastjson parses it in sendMsg. The data field stays a JSON string,
 * which sendMsg parses into the type registered for opType.
 */
package com.obtavex.yundilibrary.ydsocket.packet;

public class ResponePacket {
    /**
     * sendMsg compares this with YDNET_STATUS.OK to choose the reported status.
     */
    private int code;// 状态码
    private String data;
    private String msg;
    private String responseId;
    private int opType;


    public String getResposeId() {
        return responseId;
    }

    public void setResposeId(String resposeId) {
        this.responseId = resposeId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

}
