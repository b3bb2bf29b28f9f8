/*
 * Collects a message body of totalLength bytes across as many buffers as it takes, copying each
 * chunk into data at readOffset. When the last byte arrives it hands the whole array to the
 * manager, resets itself and switches the manager back to header parsing.
 */
package com.obtavex.yundilibrary.ydsocket.parse;

import com.obtavex.yundilibrary.utils.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SocketBodyParse extends BaseSocketParse {
    int readCount=0;

    SocketBodyParse(SocketParseManager manager) {
        super(manager);
    }

    @Override
    public void parser(ByteBuffer bytebuffer) {
        try {
            // A new body starts sized to what this buffer holds rather than to totalLength, so a
            // large length only costs memory as bytes arrive; e.g. length 1000 with 300 bytes
            // remaining allocates 300.
            if(readOffset==0){
                data=new byte[Math.min(totalLength, bytebuffer.remaining())];
            }
            //剩下没读取的字节数
            int leftsize=totalLength-readOffset;
            //看bytebuffer剩下可读的字节数是否不小于【剩余未读】，如果是则说明这次可以全部读完
            if(bytebuffer.remaining()>=leftsize){
                Log.d("ydsocket", "一次性读完  还需要读取的数据有=" + leftsize + "个字节     目前所读取到的（偏移所在位置）=" + readOffset + "    总共需要读取的字节=" + totalLength+ "    bytebuffer.postion="+bytebuffer.position()+"      bytebuffer.remaining="+bytebuffer.remaining());
                ensureCapacity(totalLength);
                bytebuffer.get(data,readOffset,leftsize);
                //准备好这个包内容了，返回
                try {
                    // The finally makes the reset and the switch back to header parsing happen
                    // even if delivery throws.
                    parseManager.sendData(data);
                } finally {
                    clear();    // 清理数据
                    changeState(SocketParseManager.HEAD_PARSE, 0);
                }
            }
            else{
                //包内容还没读完
                readCount++;
                Log.d("ydsocket","第"+readCount+"次读  还需要读取的数据有="+leftsize+"字节     目前所读取到的（偏移所在位置）="+readOffset+"    总共需要读取的字节="+totalLength+"     bytebuffer.postion="+bytebuffer.position()+"      bytebuffer.remaining="+bytebuffer.remaining());
                //这里要注意，刚才是判断剩下没读完的缓冲区是否大于bytebuffer可读字节数，这里是要全部读完bytebuffer可读部分
                int remain = bytebuffer.remaining();
                ensureCapacity(readOffset+remain);
                bytebuffer.get(data,readOffset,remain);
                readOffset+=remain;

            }

        }catch (Exception e){
            Log.d("ydsocket", "body parse error: " + e);

        }
    }

    /**
     * Grows data to at least needed, doubling where that is larger but never past totalLength,
     * using long math so doubling cannot overflow; e.g. length 1000 and data 300 give 700 for
     * needed 700 and 600 for needed 500.
     */
    private void ensureCapacity(int needed) {
        if(data.length<needed){
            long grown=Math.max((long)needed,(long)data.length*2);
            data=Arrays.copyOf(data,(int)Math.min(grown,(long)totalLength));
        }
    }

    @Override
    public void clear() {
        super.clear();
        readCount=0;
    }
}
