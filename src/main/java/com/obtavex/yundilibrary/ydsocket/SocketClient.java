/*
 * Keeps one process-wide socket connection tied to the page lifecycle: open on resume, close on
 * pause or destroy. It watches the link with a heartbeat. On connect it sends queued packets and
 * one heartbeat, then every 5 s checks the last heartbeat time reported by the transport. If that
 * time is at least 10 s old, it closes the socket, and the close callback reconnects after 2 s
 * while needReconnect holds. It also maps operation codes to reflected return types and passes
 * user defaults to PacketFactory.
 */
package com.obtavex.yundilibrary.ydsocket;

import android.os.Handler;
import android.os.Message;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsgBuilder;
import com.obtavex.yundilibrary.utils.lifecycle.EmptyYDLifeCycle;
import com.obtavex.yundilibrary.ydsocket.annotation.SOCKET_OPERATION_TYPE;
import com.obtavex.yundilibrary.ydsocket.oldsocket.SocketNioManager;
import com.obtavex.yundilibrary.ydsocket.packet.HeartBeatPacket;
import com.obtavex.yundilibrary.ydsocket.packet.Packet;
import com.obtavex.yundilibrary.ydsocket.packet.PacketFactory;

import java.lang.reflect.GenericSignatureFormatError;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SocketClient extends EmptyYDLifeCycle {

    private static SocketClient instance = null;

    public static final String TAG = "[YDSocket]";

    public static final int SOCKET_UNUSE = -1;

    public static final int SOCKET_CLOSED = 0;

    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;
    public static final int STATE_CONNECT_START = 4;
    public static final int STATE_CONNECT_SUCCESS = 8;
    public static final int STATE_CONNECT_FAILED = 16;
    public static final int STATE_CONNECT_WAIT = 32;

    /**
     * Created in init. open and close skip when it is null; send dereferences it directly.
     */
    private INioManager socketManager;

    private String host;
    private int port;

    public static final int clientAndroid = 2;
    public static final int user = 1;
    public static final int driver = 2;

    // 主页面在pause的时候 关闭 再恢复的时候 不要重连
    private boolean needReconnect;


    private SocketClient() {
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the transport with a new SocketNioManager and wires the listener. Returns the
     * singleton for chaining.
     */
    public SocketClient init(String url, int port) {
        host = url;
        this.port = port;
        socketManager = new SocketNioManager();
        socketManager.setSocketNioEventListener(new SocketNioEventListener() {
            @Override
            public void onLoginSucess() {
                Log.d(TAG, "登录成功!");
            }


            @Override
            public void onSocketClose() {
                stopHeartBeatTimer();
                // The stale timestamp is cleared, so after reconnecting checkHeartBeat skips the
                // age test until the transport reports a new time.
                heartBeatSendLastTime = 0l;
                Log.d(TAG, "needReconn = " + needReconnect);
                // 只有主动close的时候 才发送socket的关闭事件
                if (!needReconnect) {
                    // Only an explicit close reaches here. It publishes SOCKET_CLOSED, drops the
                    // queue and cancels any scheduled reopen.
                    YDSocketEventMsgBuilder builder = new YDSocketEventMsgBuilder();
                    builder.what(SOCKET_CLOSED);
                    YDEventBusManager.instance.postSocket(builder.createYDSocketEventMsg());
                    pendingPackets.clear();
                    reopenHandler.removeCallbacksAndMessages(null);
                } else {
                    // Unplanned close, including one forced by checkHeartBeat: retry in 2000 ms.
                    reopenHandler.sendEmptyMessageDelayed(0, 2 * 1000);
                }
            }


            @Override
            public void onSocketConnSuccess() {
                Log.d(TAG, "连接成功");
                try {
                    for (Packet packet : pendingPackets) {
                        socketManager.sendPacket(packet);
                    }
                    // The first beat is the NetIp heartbeat, sent right away. Later beats from
                    // checkHeartBeat use the regular heartbeat packet.
                    sendHeartBeat();//需要在连接成功的时候一次
                    startHeartBeatTimer();//需要在连接成功的时候发送一次
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared outside the try, so the queue empties even if a send threw partway.
                pendingPackets.clear();
            }


            @Override
            public void onGetHeartBeatTime(long last_heart_beat) {
                // The transport reports the heartbeat time here, and checkHeartBeat measures
                // staleness from it.
                heartBeatSendLastTime = last_heart_beat;
            }
        });
        return instance;
    }

    /**
     * Zero means no time has been recorded. checkHeartBeat then skips the age test and just sends.
     */
    public long heartBeatSendLastTime = 0l;
    public static final int HeartBeatCycle = 5 * 1000;  //5s
    public static final int HeartBeatDelay = 5 * 1000; //5s
    /**
     * All values are in milliseconds. Checks run 5000 ms after connect and every 5000 ms after
     * that. A silence of 10 000 ms or more forces a reconnect.
     */
    public static final int MaxHeartBeat = 10 * 1000; // 10s没有响应就重连

    private void sendHeartBeat() {
        HeartBeatPacket hearBeatPacket = PacketFactory.getInstance().getNetIpHearBeatPacket();
        socketManager.sendPacket(hearBeatPacket);
    }

    private Timer heartBeatTimer = null;

    /**
     * Runs checkHeartBeat on the Timer's own thread. A cancelled Timer cannot be reused, so each
     * connect creates a new one.
     */
    private void startHeartBeatTimer() {
        try {
            heartBeatTimer = new Timer();

            heartBeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkHeartBeat();
                }
            }, HeartBeatDelay, HeartBeatCycle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkHeartBeat() {
        // Example: last = 100000 and now = 110000 gives 10000, which is not less than
        // MaxHeartBeat, so the socket is closed. At now = 109999 a heartbeat is sent instead.
        if(heartBeatSendLastTime!=0 &&System.currentTimeMillis() - heartBeatSendLastTime >= MaxHeartBeat) {
            // The stale time is cleared and the socket closed; onSocketClose then posts the reopen,
            // and open() is only called while needReconnect is true.
            heartBeatSendLastTime = 0l;
            stopHeartBeatTimer();
            socketManager.close();
        }else{
            HeartBeatPacket hearBeatPacket = PacketFactory.getInstance().getHearBeatPacket();
            socketManager.sendPacket(hearBeatPacket);
        }
    }


    private void stopHeartBeatTimer() {
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
        }
    }


    /**
     * Drained and cleared on connect; cleared on an explicit close.
     */
    private List<Packet> pendingPackets = new ArrayList<>();

    public void open() {
        if (socketManager != null) {
            socketManager.open(host, port);
            needReconnect = true;
        }
    }


    /**
     * needReconnect is cleared before closing, so onSocketClose posts the closed event instead of
     * scheduling a reopen.
     */
    public synchronized void close() {
        Log.d(TAG, "close ======================");
        if (socketManager != null) {
            needReconnect = false;
            socketManager.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume open");
        open();
    }

    @Override
    public void onPause() {
        super.onPause();
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        close();
    }

    /**
     * Uses the no-argument Handler, so it runs on the Looper of the thread that first called
     * getInstance. The flag is checked again when the message arrives.
     */
    private Handler reopenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "handler open");
            if (needReconnect) {
                open();//再次重连
            }
        }
    };


    /**
     * Sends straight through the transport with no offline queue and returns its result. It throws
     * if init has not run.
     */
    public int send(Packet packet) {
        return socketManager.sendPacket(packet);
    }


    /**
     * Maps an operation code to the return type declared for it.
     */
    private Map<Integer, Type> returnTypes = new HashMap<>();

    public void addReturnType(int opeType, Type returnType) {
        // The first registration wins; later types for the same code are ignored.
        if (!returnTypes.containsKey(opeType)) {
            returnTypes.put(opeType, returnType);
        }
    }

    /**
     * 将带有SOCKET_OPERATION_TYPE注解方法的类传进来
     *
     * @param clazz 声明注解方法的类
     */
    public void addReturnType(Class clazz) {
        // Scans only methods declared on clazz itself, not inherited ones. For each method
        // annotated with SOCKET_OPERATION_TYPE, it registers the generic return type under the
        // annotation's value. A null class does nothing.
        if (clazz == null) {
            return;
        }

        Method[] methods = clazz.getDeclaredMethods();

        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.isAnnotationPresent(SOCKET_OPERATION_TYPE.class)) {
                SOCKET_OPERATION_TYPE ope_type = m.getAnnotation(SOCKET_OPERATION_TYPE.class);
                Type returnType = resolveGenericReturnType(m);

                // A return type that could not be resolved comes back as null and is skipped.
                if (returnType != null) {
                    addReturnType(ope_type.value(), returnType);
                }
            }
        }

    }


    /**
     * Returns the method's generic return type, or null if reflection fails with one of the four
     * caught errors.
     */
    private Type resolveGenericReturnType(Method m) {
        Type returnType = null;
        try {
            returnType = m.getGenericReturnType();
        } catch (GenericSignatureFormatError e) {
            e.printStackTrace();
        } catch (TypeNotPresentException e) {
            e.printStackTrace();
        } catch (MalformedParameterizedTypeException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {

        }

        return returnType;
    }

    /**
     * Returns null for a code that has not been registered.
     */
    public Type getReturnType(int opeType) {
        return returnTypes.get(opeType);
    }

    // 设置userId 给发包赋值
    public void setUserId(int userId) {
        PacketFactory.getInstance().setUserId(userId);
    }

    /**
     * Passes client and user type defaults to the shared PacketFactory, which uses them when
     * building packets.
     */
    public void setDefultParams(int clientType, int userType) {
        PacketFactory.getInstance().setDafultParams(clientType, userType);
    }

}
