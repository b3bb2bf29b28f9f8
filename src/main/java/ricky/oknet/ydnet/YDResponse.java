/*
 * Holds the server's code, msg and data and turns them back into text: getData either rebuilds the
 * whole envelope or extracts only data.
 */
package ricky.oknet.ydnet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 通用返回格式：{"code":"","data":"","msg":""}
 */
public class YDResponse {
    private int code;
    private String msg;
    private Object data;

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

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * @param withEnvelope true:连同 code、msg 一起返回整个 {"code","data","msg"} 的JSON；
     *                     false:只返回 data 的内容(字符串原样，对象/数组为其JSON)
     */
    public String getData(boolean withEnvelope) {
        if (withEnvelope) {
            // Order-keeping JSONObject, so the output always lists code, data, msg in that order.
            JSONObject envelope = new JSONObject(true);
            envelope.put("code", code);
            envelope.put("data", data);
            envelope.put("msg", msg);
            return envelope.toJSONString();
        }
        if (data == null) {
            // Null data gives Java null, not the text "null".
            return null;
        }
        // Example: data "abc" returns abc unchanged, while a map holding a=1 returns {"a":1}.
        return data instanceof String ? (String) data : JSON.toJSONString(data);
    }
}
