/*
 * Holds the envelope's code, msg and data, filled by JSON parsing or by YDNetExceptionParser;
 * parseNetworkResponse then sets orignJson to the extracted result.
 */
package ricky.oknet.ydnet;

public class YDNetInfo {
    private int code;
    private String msg;
    private String data;
    private String orignJson;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrignJson() {
        return orignJson;
    }

    public void setOrignJson(String orignJson) {
        this.orignJson = orignJson;
    }

    @Override
    public String toString() {
        return "NetInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", mOrignJson='" + orignJson + '\'' +
                '}';
    }
}
