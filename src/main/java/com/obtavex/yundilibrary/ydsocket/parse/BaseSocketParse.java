/*
 * Shared state for one stage of a length-prefixed socket reader: expected length, bytes read so
 * far and the buffer, which clear resets, plus the manager that switches stages.
 */
package com.obtavex.yundilibrary.ydsocket.parse;

import java.nio.ByteBuffer;

public abstract class BaseSocketParse {
    int totalLength;
    boolean complete = false;
    int readOffset=0;
    byte[] data=null;
    SocketParseManager parseManager;
    BaseSocketParse(SocketParseManager manager){
        this.parseManager=manager;
    }
    public void clear(){
        this.data=null;
        this.readOffset=0;
        this.complete=false;
        this.totalLength=0;
    }
    void changeState(int type,int totallength){
        parseManager.changeState(type,totallength);
    }
    public abstract void parser(ByteBuffer bytebuffer);
}
