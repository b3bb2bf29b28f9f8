/*
 * Keeps one non-blocking TCP connection on a background thread and turns its traffic into
 * callbacks and event-bus messages. open stores host and port and calls reconn, which stops any
 * running threads through close and starts ConnectLoop. ConnectLoop opens the selector and
 * channel, waits for the connect, then loops on select: readable keys go to readData, which feeds
 * bytes to the SocketParseManager, and writable keys go to writePending. sendPacket queues packets
 * under lock and wakes the selector so the loop can switch the key to write interest. The state
 * field is read and written by both caller threads and the connect thread; sendMsg turns a decoded
 * reply into an event-bus message.
 */
package com.obtavex.yundilibrary.ydsocket.oldsocket;

import com.alibaba.fastjson.JSON;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsgBuilder;
import com.obtavex.yundilibrary.ydsocket.INioManager;
import com.obtavex.yundilibrary.ydsocket.SocketClient;
import com.obtavex.yundilibrary.ydsocket.SocketNioEventListener;
import com.obtavex.yundilibrary.ydsocket.packet.Packet;
import com.obtavex.yundilibrary.ydsocket.packet.ResponePacket;
import com.obtavex.yundilibrary.ydsocket.parse.SocketParseManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.ArrayList;
import java.util.Iterator;

public class SocketNioManager implements INioManager {
    public final static int HeartBeatCycle = 10000;// 发送心跳间隔时间
    /**
     * Guards pendingPackets between callers of sendPacket and the loop thread, which checks the
     * queue and drains it in writePending.
     */
    private final Object lock = new Object();
    /**
     * Reused for every read; readData clears it before each read call, so nothing carries over
     * between calls.
     */
    ByteBuffer readBuffer = ByteBuffer.allocate(8192);
    /**
     * Filled by sendPacket, drained by writePending, emptied by close.
     */
    private ArrayList<Packet> pendingPackets = new ArrayList<Packet>();
    /**
     * Set by ConnectLoop for each connect attempt; sendPacket uses it to wake a blocked select.
     */
    Selector selector;
    SocketChannel channel;
    SocketNioEventListener listener;
    private Thread connectThread = null;
    private Thread workerThread = null;
    private String host = "192.168.1.211 ";
    private int port = 60000;
    // 状态: 1 准备重连, 2 已关闭, 4 连接中, 8 已连接
    private int state = 4;

    /**
     * Time of the last accepted reconn call, used for its 2000 ms throttle.
     */
    private long lastReconnTime = 0;

    /**
     * Protocol Parser
     */
    SocketParseManager parser = null;

    /**
     * The parser keeps a reference to this manager.
     */
    public SocketNioManager() {
        parser = new SocketParseManager(this);
    }


    @Override
    public void setSocketNioEventListener(SocketNioEventListener lis) {
        listener = lis;
    }

    /**
     * Returns the packet id, which cancel accepts; if no selector exists yet the packet simply
     * waits in the queue.
     */
    @Override
    public int sendPacket(Packet data) {
        synchronized (lock) {
            pendingPackets.add(data);

        }
        if (selector != null)
            selector.wakeup();
        Log.d("[YDSocket]", "地址：ip-->" + host + ",Port--》" + port);
        Log.d("[YDSocket]", "发送消息：" + (data != null ? data.toString() : ""));
        return data.getId();
    }

    @Override
    public void open(String ip, int port) {
        Log.d("[YDSocket]", "open:ip port:" + ip + " " + port);
        this.host = ip;
        this.port = port;
        reconn();
    }

    /**
     * Socket 链接判断
     *
     * @return 是否连接
     */
    @Override
    public boolean isSocketConnected() {
        return state == 8;
    }

    /**
     * Removes every queued packet with this id; a packet already handed to writePending is not
     * affected.
     */
    @Override
    public void cancel(int id) {
        Iterator<Packet> ie = pendingPackets.iterator();
        while (ie.hasNext()) {
            Packet pack = ie.next();
            if (pack.getId() == id) {
                ie.remove();
            }
        }

    }

    /**
     * After the first call, state is 2 and the state check skips the interrupts, so a repeated
     * call only clears the queue; an interrupt also makes a blocked select return, and the loop
     * then sees the flag and exits.
     */
    @Override
    public void close() {
        try {
            if (state != 2) {
                try {
                    if (connectThread != null && connectThread.isAlive())
                        connectThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    connectThread = null;
                }
                try {
                    if (workerThread != null && workerThread.isAlive())
                        workerThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    workerThread = null;
                }
                state = 2;
            }
            pendingPackets.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls within 2000 ms of the last accepted one are ignored: if open runs at t=0 and again at
     * t=1500, the second updates host and port but starts no new connection.
     */
    public void reconn() {
        if (System.currentTimeMillis() - lastReconnTime < 2000) {
            return;
        }
        lastReconnTime = System.currentTimeMillis();
        close();
        // State 1 holds until the new thread sets 4 at the start of run.
        state = 1;
        connectThread = new Thread(new ConnectLoop());
        connectThread.start();
    }

    /**
     * Uses local copies of selector and channel so the finally block releases the ones this run
     * opened, even if a later run has replaced the fields.
     */
    private class ConnectLoop implements Runnable {
        @Override
        public void run() {
            Log.v("[YDSocket]", "开始链接");
            Selector selector = null;
            SocketChannel channel = null;
            try {
                state = 4;
                selector = SocketNioManager.this.selector = SelectorProvider.provider().openSelector();
                channel = SocketNioManager.this.channel = SocketChannel.open();
                channel.configureBlocking(false);
                InetSocketAddress address = new InetSocketAddress(host, port);
                // connect returns true only when the connection completes at once; otherwise it is
                // finished by polling below.
                boolean ready = channel.connect(address);

                // Registered for OP_READ because finishConnect is polled below; the selector is
                // only used once that loop has connected the channel.
                channel.register(selector, SelectionKey.OP_READ);

                if (!ready) {
                    // finishConnect is called at most 10 times with 9 sleeps of 500 ms, about 4.5
                    // s; if still unconnected, isConnected is false and the run goes straight to
                    // the finally block. A refused connect throws from finishConnect and lands in
                    // the catch.
                    int count = 0;
                    while (!channel.finishConnect()) {
                        if (++count >= 10)
                            break;// 最多尝试10次，每次间隔500毫秒
                        Thread.sleep(500);
                    }
                }
                if (channel.isConnected()) {
                    if (listener != null)
                        listener.onSocketConnSuccess();
                    // State becomes 8 only after the success callback returns.
                    state = 8;
                    // Runs until state is 2, the thread is interrupted or an exception leaves the
                    // loop; the finally block then reports the close and releases the channel.
                    while (true) {
                        if (state == 2 || Thread.currentThread().isInterrupted()) {
                            break;
                        }
                        // block here to select the actived select keys
                        selector.select();
                        // Each key is removed from the selected set so it is not handled again on
                        // the next pass.
                        Iterator<SelectionKey> ite = selector.selectedKeys().iterator();
                        while (ite.hasNext()) {
                            SelectionKey selKey = ite.next();
                            ite.remove();
                            if (selKey.isValid()) {
                                if (selKey.isConnectable()) {
                                    // ready connect!
                                    finishConnect2(selKey);
                                } else if (selKey.isReadable()) {
                                    // ready to read
                                    SocketNioManager.this.readData(selKey);
                                } else if (selKey.isWritable()) {
                                    // ready to writ
                                    SocketNioManager.this.writePending(selKey);
                                }
                            }
                        }
                        // register for writing while packets are pending
                        synchronized (lock) {
                            // Replaces read interest with write interest until writePending
                            // restores OP_READ.
                            if (pendingPackets.size() > 0) {
                                SelectionKey sk = channel.keyFor(selector);
                                if (sk != null)
                                    sk.interestOps(SelectionKey.OP_WRITE);
                            }
                        }
                    }
                }

            } catch (AssertionError e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including a failed connect, so listeners get onSocketClose
                // even when onSocketConnSuccess never fired.
                if (listener != null)
                    listener.onSocketClose();
                if (channel != null) {
                    SelectionKey key = channel.keyFor(selector);
                    if (key != null) {
                        key.cancel();
                    }
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (selector != null) {
                    try {
                        selector.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("[ydsocket]", "连接断开!!!!");
            }
        }
    }

    /**
     * Completes a pending connect; on success switches to read interest, reports success and sets
     * state 8, and returns whether the connect finished.
     */
    private boolean finishConnect2(SelectionKey key) throws IOException {
        SocketChannel sc = (SocketChannel) key.channel();
        boolean done = sc.finishConnect();
        if (done) {
            key.interestOps(SelectionKey.OP_READ);
            if (listener != null)
                listener.onSocketConnSuccess();
            state = 8;
        }
        return done;
    }

    /**
     * Reads until read returns 0 (no more data for now) or -1 (end of stream); each chunk is
     * flipped and passed to the parser until drained, which relies on every parse call consuming
     * bytes.
     */
    private void readData(SelectionKey key) throws IOException {
        SocketChannel ch = (SocketChannel) key.channel();

        readBuffer.clear();
        int length = 0;
        while ((length = ch.read(readBuffer)) > 0) {
            readBuffer.flip();
            while (readBuffer.hasRemaining()) {
                parser.parse(readBuffer);
            }
            readBuffer.clear();
        }
        // End of stream closes the channel and throws, which leaves the select loop and runs the
        // finally block of ConnectLoop.
        if (length == -1) {
            key.channel().close();
            key.cancel();
            throw new IOException();
        }

    }

    /**
     * Takes one decoded message. "login success" reports a heartbeat time; anything else is read
     * as a JSON ResponePacket and posted on the event bus. A reply that cannot be read is posted
     * as an error, with its operation once that has been read.
     */
    public void sendMsg(byte[] data) {
        // Created outside the try so the catch can post whatever was filled in before the failure.
        YDSocketEventMsgBuilder mg = new YDSocketEventMsgBuilder();
        try {
            String rStr = new String(data);
            Log.d("[ydsocket]", rStr);
            if (rStr.equals("login success")) {//请求成功
                if (listener != null)
                    listener.onGetHeartBeatTime(System.currentTimeMillis());
            } else {
                ResponePacket rp = JSON.parseObject(rStr, ResponePacket.class);
                // A null parse result posts nothing.
                if (rp != null) {
                    Log.d("[YDSocket]", "socket返回结果： " + " content=" + rp.getData());
                    // The expected type of the data field is looked up by the reply's opType.
                    Type returnType = SocketClient.getInstance().getReturnType(rp.getOpType());
                    mg.repMsg(rp.getMsg()).opType(rp.getOpType());
                    Class<Object> returnClass = (Class<Object>) returnType;
                    // A String type takes the data as is; any other type parses it from JSON, and
                    // null or empty data leaves the object unset.
                    if (returnType == String.class) {
                        mg.obj(rp.getData());
                    } else {
                        if (rp.getData() != null && !rp.getData().isEmpty()) {
                            Object obj = JSON.parseObject(rp.getData(), returnClass);
                            mg.obj(obj);
                        }
                    }
                    // Any code other than the OK value is reported as YD_UNKOWN_ERROR.
                    if (rp.getCode() == YDNET_STATUS.OK.getValue()) {
                        mg.netStatus(YDNET_STATUS.OK);
                    } else {
                        mg.netStatus(YDNET_STATUS.YD_UNKOWN_ERROR);
                    }
                    YDEventBusManager.instance.postSocket(mg.createYDSocketEventMsg());
                }
            }
        } catch (Exception e) {
            mg.netStatus(YDNET_STATUS.YD_UNKOWN_ERROR);
            YDEventBusManager.instance.postSocket(mg.createYDSocketEventMsg());
        }
    }

    /**
     * Each queued packet gets its framed bytes passed to one write call and is then removed from
     * the queue, all under lock.
     */
    private void writePending(SelectionKey key) throws IOException {
        SocketChannel sc = (SocketChannel) key.channel();
        synchronized (lock) {
            Iterator<Packet> ie = pendingPackets.iterator();
            while (ie.hasNext()) {
                Packet pack = ie.next();
                byte[] data = pack.getPacket();
                ByteBuffer writeBuffer = ByteBuffer.wrap(data);
                if (writeBuffer != null) {
                    sc.write(writeBuffer);
                }
                ie.remove();
            }
        }
        // Back to read interest, so write interest is set again only when the loop finds new
        // packets queued.
        key.interestOps(SelectionKey.OP_READ);
    }
}
