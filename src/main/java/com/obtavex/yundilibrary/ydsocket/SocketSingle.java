/*
 * Runs a TCP client on two worker threads. init starts a connect thread that opens the socket and
 * starts a reader thread, then loops on its own Looper to serve sendHandler, so sendMsg has effect
 * only once that handler exists. The reader thread wraps each chunk of received text in a TCP_MSG
 * Message for the caller's handler. destroy clears running, quits the send looper and closes the
 * socket. The running flag, reader, outputStream and both handlers are shared across these
 * threads.
 */
package com.obtavex.yundilibrary.ydsocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

public class SocketSingle {
    Socket             socket;
    InputStreamReader    reader;
    OutputStream       outputStream;
    Handler            receiveHandler;
    Handler            sendHandler;
    boolean            running;
    Thread             connectThread;
    Thread             receiveThread;
    /**
     * The same code tags outgoing Messages handled by sendHandler and incoming ones posted to
     * receiveHandler.
     */
    public static final int TCP_MSG = 0x555;
    public static final String TAG = SocketSingle.class.getSimpleName();

    public void init(final String host, final int port, final Handler handler) {
        //读取信息的子线程执行的内容
        receiveThread = new Thread() {
            @Override
            public void run() {
                // Each read fills at most 1024 chars. A read that fills the whole buffer is taken
                // to mean more data follows, so the inner loop keeps appending: 1024 chars then
                // 300 chars become one 1324-char message.
                char[] buff = new char[1024];
                int nowLine = 0;
                try {
                    while (running) {
                        StringBuilder stringBuilder = new StringBuilder();
                        Log.e("i'm alive!!!!!!!!!!!!!!!!!!!!!");
                        int readCount;
                        do {
                            readCount = reader.read(buff);
                            if(readCount == -1)
                                break;
                            stringBuilder.append(buff, 0, readCount);
                        } while (readCount>=1024);
                        // End of stream with nothing buffered ends the loop. Text that arrived
                        // before -1 is still delivered once, and the next read then returns -1
                        // with an empty builder and breaks.
                        if (readCount == -1 && stringBuilder.length() == 0)
                            break;
                        // A '+' and a per-thread counter are appended, so a first chunk "abc" is
                        // delivered as "abc+0" and the next chunk ends in "+1".
                        StringBuilder resultText = stringBuilder.append("+" + (nowLine++));
                        Message message = new Message();
                        message.what = TCP_MSG;
                        message.obj = resultText;
                        receiveHandler.sendMessage(message);

                    }
                    Log.d(TAG, "reciver thread close");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        //1.尝试连接服务器并获得其socket及其IO流
        //然后开启循环，接收服务器消息；
        //最后开启handler，准备发送消息
        connectThread = new Thread() {
            @Override
            public void run() {
                try {
                    // This is a blocking connect. If it throws, the catch leaves running false and
                    // receiveHandler unset.
                    socket = new Socket(host, port);
                    reader = new InputStreamReader(socket.getInputStream(), "UTF-8");
                    outputStream = socket.getOutputStream();
                    // running becomes true only after both streams exist, so the reader loop runs
                    // only on a connected socket.
                    running = true;
                    receiveHandler = handler;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The reader thread is started after the fields are assigned, so it sees the
                // reader. If connecting failed, running is false and the thread exits at once.
                receiveThread.start();
                // prepare must come before the Handler is created, because the handler binds to
                // this thread's looper. Looper.loop then blocks this thread serving writes until
                // destroy quits it.
                Looper.prepare();
                sendHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == TCP_MSG && outputStream != null) {
                            byte[] outboundBuff = MiscTool.ObjectToByte(msg.obj);
                            try {
                                outputStream.write(outboundBuff);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // When the connection failed, the looper is quit first, so Looper.loop returns at
                // once and the thread ends.
                if (!running) {
                    Looper.myLooper().quit();
                }
                Looper.loop();

            }
        };
        connectThread.start();
    }


    //销毁线程方法
    public void destroy() {
        // Quitting the send looper lets the connect thread's Looper.loop return.
        if (sendHandler != null) {
            sendHandler.getLooper().quit();
        }
        // running is false here if the connection never succeeded or destroy already ran, so no
        // socket is closed. Closing the socket makes a read blocked in the reader thread throw,
        // which ends that thread through its catch.
        if (running) {
            running = false;
            try {
                receiveThread.interrupt();
                connectThread.interrupt();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "socket destroy");
        } else {
            Log.d(TAG, "socket 被阻塞了，可能服务器地址错误或服务器挂了");
        }
    }

    //使用线程的sendHandler发送消息
    public void sendMsg(String s) {
        // Messages are dropped without notice until the connect thread has created sendHandler.
        // The write itself happens on that thread, using the bytes MiscTool.ObjectToByte makes
        // from the string.
        if (sendHandler != null) {
            Message msg = new Message();
            msg.what = TCP_MSG;
            msg.obj = s;
            sendHandler.sendMessage(msg);
        }
    }
}
