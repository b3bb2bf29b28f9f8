/*
 * Reads the 4-byte big-endian length prefix, which may arrive split across buffers, then passes
 * that length to the manager to start body parsing. A header whose first two bytes are 'C' 'X', or
 * whose length comes out negative, is dropped and reading restarts at a new header.
 */
package com.obtavex.yundilibrary.ydsocket.parse;

import com.obtavex.yundilibrary.utils.Log;

import java.nio.ByteBuffer;

public class SocketHeadParse extends BaseSocketParse {
    byte[] headBytes;
    SocketHeadParse(SocketParseManager manager) {
        super(manager);
        headBytes=new byte[4];
    }

    @Override
    public void parser(ByteBuffer bytebuffer) {
        while(bytebuffer.hasRemaining() && readOffset<4){
            headBytes[readOffset++]=bytebuffer.get();
            if(readOffset==2){
                if(headBytes[0]=='C'&&headBytes[1]=='X'){
                    clear();
                    return;
                }

            }
            if(readOffset!=4)
                continue;
            int bodyLength=0;
            // Each byte is masked after shifting so sign extension cannot spill into the other
            // bytes; e.g. 00 00 01 02 gives 258.
            bodyLength|=(headBytes[3]&0xFF);
            bodyLength|=((headBytes[2]<<8)&0xFF00);
            bodyLength|=((headBytes[1]<<16)&0xFF0000);
            bodyLength|=((headBytes[0]<<24)&0xFF000000);
            Log.d("yc","内容大小="+bodyLength);
            if(bodyLength<0){
                clear();
                return;
            }

            clear();    // 清理数据
            changeState(SocketParseManager.BODY_PARSE, bodyLength);

            // Stops after the header so any bytes left in the buffer stay unread by this call.
            break;
        }
    }

    @Override
    public void clear() {
        super.clear();
        for(int i=0;i<headBytes.length;i++){
            headBytes[i]=0;
        }
    }
}
