/*
 * Runs a two-state machine over incoming buffers, one header parser and one body parser. Each
 * parse call goes to the current parser, which moves the manager to the other state through
 * changeState when its stage ends, and finished bodies reach the socket manager through sendData.
 */
package com.obtavex.yundilibrary.ydsocket.parse;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.ydsocket.oldsocket.SocketNioManager;

import java.nio.ByteBuffer;

public class SocketParseManager {
    public static final int HEAD_PARSE = 0;
    public static final int BODY_PARSE = 1;

    SocketNioManager socketManager = null;
    BaseSocketParse currentParser;
    BaseSocketParse[] parsers;

    public SocketParseManager(SocketNioManager manager) {
        this.socketManager = manager;    //相连 用于main parse 通信   告诉main 开始接受传递数据好了

        parsers = new BaseSocketParse[2];
        parsers[HEAD_PARSE] = new SocketHeadParse(this);    //解析包头     包头为4个字节 写着正文长度
        parsers[BODY_PARSE] = new SocketBodyParse(this);    //解析正文     读取大小为上面所写的长度

        currentParser = parsers[HEAD_PARSE];    //開始解析的parser  预设是head parse      第一個被解析
    }

    /**
     * pares改变状态
     * @param type  状态值
     * @param totalLength 字节长度
     */
    void changeState(int type, int totalLength) {
        // Only HEAD_PARSE and BODY_PARSE are accepted; any other type is logged and the current
        // parser stays as it was.
        if(type<=1 && type>=0) {
            currentParser = parsers[type];    //切换解析器
            //字节长度
            currentParser.totalLength = totalLength;
        }
        else{
            Log.d("yc", "socketstate changestate error");
        }
    }

    /**
     * 调用sendMsg
     * @param data
     */
    public void sendData(byte[] data) {
        socketManager.sendMsg(data);
    }

    /**
     * 调用具体数据解析
     * @param buffer
     */
    public void parse(ByteBuffer buffer) {
        currentParser.parser(buffer);
    }

    /**
     * 清空
     */
    public void clear() {
        // Both parsers are reset so no partial header or body carries over into the next stream.
        parsers[HEAD_PARSE].clear();
        parsers[BODY_PARSE].clear();
        currentParser = parsers[HEAD_PARSE];

    }

}
