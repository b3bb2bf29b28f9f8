/*
 * Keeps one process-wide socket connection to a host and port, opening it on resume and closing it
 * on pause or destroy. init builds the transport and registers a listener; the listener drives the
 * rest. A connect sends the login request and then flushes packets queued while offline. A login
 * success starts a 10 s heartbeat timer. A close either posts a SOCKET_CLOSED event and drops the
 * queue, or, while needReconnect is true, retries after 2 s through reopenHandler. init must run
 * before send or isSocketConnected, since both dereference socketManager. Login fields come from
 * stored preferences written by setSocketLoginInfo.
 */
package com.obtavex.yundilibrary.ydsocket;

import android.os.Handler;
import android.os.Message;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsgBuilder;
import com.obtavex.yundilibrary.utils.lifecycle.EmptyYDLifeCycle;
import com.obtavex.yundilibrary.ydsocket.api.YdApi;
import com.obtavex.yundilibrary.ydsocket.frame.ProtocolFrameOuterClass;
import com.obtavex.yundilibrary.ydsocket.oldsocket.SocketNioManager;
import com.obtavex.yundilibrary.ydsocket.packet.HeartBeatPacket;
import com.obtavex.yundilibrary.ydsocket.packet.Packet;
import com.obtavex.yundilibrary.ydsocket.packet.PacketFactory;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NioClient extends EmptyYDLifeCycle {
    private static NioClient instance = null;

    public static final String TAG = "[YDSocket]";

    /**
     * Returned by send when the packet was queued instead of sent, because the socket was not
     * connected.
     */
    public static final int SOCKET_UNUSE = -1;

    /**
     * Event code posted on the event bus when the socket closes after an explicit close.
     */
    public static final int SOCKET_CLOSED = 0;

    /**
     * The state codes are distinct powers of two, 1 through 32.
     */
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;
    public static final int STATE_CONNECT_START = 4;
    public static final int STATE_CONNECT_SUCCESS = 8;
    public static final int STATE_CONNECT_FAILED = 16;
    public static final int STATE_CONNECT_WAIT = 32;

    /**
     * Fallback user type for the login request when no SOCKET_USERTYPE value is stored; changed
     * through setUseTypeDefault.
     */
    private static int useType = 1;
    INioManager socketManager;

    String host;
    int port;
    // 主页面在pause的时候 关闭 再恢复的时候 不要重连
    boolean needReconnect;
    private Timer heartBeatTimer = null;
    /**
     * Both values are in milliseconds. The first heartbeat goes out 10 000 ms after login success,
     * then one every 10 000 ms.
     */
    public static final int HeartBeatCycle = 10 * 1000;  //10s
    public static final int HeartBeatDelay = 10 * 1000; //10s


    private NioClient() {
    }

    /**
     * Lazy singleton with double-checked locking. The field is not volatile, so the unsynchronized
     * first check may run before the lock is taken.
     */
    public static NioClient getInstance() {
        if (instance == null) {
            synchronized (NioClient.class) {
                if (instance == null) {
                    instance = new NioClient();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the endpoint and replaces socketManager with a fresh SocketNioManager wired to this
     * listener. It returns the singleton so calls can be chained, e.g. getInstance().init(host,
     * port).open().
     */
    public NioClient init(String url, int port) {
        host = url;
        this.port = port;
        socketManager = new SocketNioManager();
        socketManager.setSocketNioEventListener(new SocketNioEventListener() {
            @Override
            public void onLoginSucess() {
                startHeartBeat();
                Log.d(TAG, "登录成功!");
            }


            @Override
            public void onSocketClose() {
                // Cancels the heartbeat timer first, so no heartbeat fires on a closed socket.
                stopHeartBeat();
                Log.d(TAG, "needReconn = " + needReconnect);
                // 只有主动close的时候 才发送socket的关闭事件
                if (!needReconnect) {
                    YDSocketEventMsgBuilder builder = new YDSocketEventMsgBuilder();
                    builder.what(SOCKET_CLOSED);
                    YDEventBusManager.instance.postSocket(builder.createYDSocketEventMsg());
                    // After an explicit close, queued packets are discarded and any pending reopen
                    // message is removed, so a 2 s retry posted earlier cannot reopen the socket.
                    pendingPackets.clear();
                    reopenHandler.removeCallbacksAndMessages(null);
                } else {
                    // Unplanned close: the reopen message fires 2000 ms later, and handleMessage
                    // checks needReconnect again at that time.
                    reopenHandler.sendEmptyMessageDelayed(0, 2 * 1000);
                }
            }


            @Override
            public void onSocketConnSuccess() {
                // The login request goes out before the queued packets, so the server sees the
                // login first.
                sendLoginMsg();
                try {
                    for (Packet packet : pendingPackets) {
                        socketManager.sendPacket(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try, so the queue is emptied even if a send in the loop
                // threw.
                pendingPackets.clear();
            }


            @Override
            public void onGetHeartBeatTime(long last_heart_beat) {


            }
        });

        return instance;
    }


    /**
     * Sends one heartbeat packet from PacketFactory. It is called on the timer thread, not the
     * thread that scheduled it.
     */
    private void sendHeartBeat() {
        HeartBeatPacket hearBeatPacket = PacketFactory.getInstance().getHearBeatPacket();
        socketManager.sendPacket(hearBeatPacket);
    }


    /**
     * A cancelled Timer cannot be scheduled again, so startHeartBeat always builds a new one.
     */
    private void stopHeartBeat() {
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
        }
    }

    private void startHeartBeat() {
        try {
            heartBeatTimer = new Timer();

            // The delay and the period are both 10 000 ms, so beats fire at 10 s, 20 s, 30 s after
            // login.
            heartBeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendHeartBeat();
                }
            }, HeartBeatDelay, HeartBeatCycle);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("zhou", "开启timer 发送heartbeat");
    }


    /**
     * Holds packets sent while disconnected. onSocketConnSuccess drains it; an explicit close
     * clears it.
     */
    List<Packet> pendingPackets = new ArrayList<>();

    /**
     * Wraps a protobuf message in a ProtocolFrame: the type name is the message's simple class
     * name, the data is its bytes, and the sequence is that name's hashCode. Every message of one
     * type therefore carries the same sequence. The frame is then packed into a Packet.
     */
    public int send(AbstractMessageLite message) {
        ByteString bytes = message.toByteString();

        Packet packet = new Packet();

        ProtocolFrameOuterClass.ProtocolFrame.Builder builder = ProtocolFrameOuterClass.ProtocolFrame.newBuilder();
        builder.setTypeName(message.getClass().getSimpleName());
        builder.setData(bytes);
        // 增加sequence的赋值操作
        builder.setSequence(message.getClass().getSimpleName().hashCode());

        packet.pack(builder.build().toByteArray());
        int result = SOCKET_UNUSE;
        // When offline the packet is queued and SOCKET_UNUSE (-1) is returned. Otherwise the
        // transport's return value is passed through.
        if (!isSocketConnected()) {
            pendingPackets.add(packet);
            return SOCKET_UNUSE;
        } else {
            // 每次发送 都需要捕获到下返回值 代表这个包的有没有被socket接收
            result = socketManager.sendPacket(packet);
        }

        return result;
    }

    /**
     * Throws if init has not been called, because socketManager is still null.
     */
    public boolean isSocketConnected() {
        return socketManager.isSocketConnected();
    }


    public void open() {
        if (socketManager != null) {
            socketManager.open(host, port);
            // Set after opening, so a later unplanned close schedules a reconnect.
            needReconnect = true;
        }
    }


    public synchronized void close() {
        Log.d(TAG, "close ======================");
        if (socketManager != null) {
            // Cleared before socketManager.close(), so the close callback sees false, posts
            // SOCKET_CLOSED and does not reconnect.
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
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first calls getInstance.
     */
    Handler reopenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "handler open");
            // The flag is read when the message fires, so a close() during the 2 s wait stops the
            // reopen.
            if (needReconnect) {
                open();//再次重连
            }
        }
    };


    /**
     * Changes the static fallback for all later login requests.
     */
    public static void setUseTypeDefault(int useType) {
        NioClient.useType = useType;
    }


    /**
     * Builds the login request from stored values, casting each to the type of its default. Client
     * type is fixed at 1. The request is framed the same way as send, but it goes straight to the
     * transport without the connectivity check, because it runs from the connect callback.
     */
    public void sendLoginMsg() {
        YdApi.ApLoginRequest.Builder register = YdApi.ApLoginRequest.newBuilder();
        register.setType((Integer) SPUtils.get("SOCKET_TYPE", 1));
        register.setClientType(1);
        register.setUserType((Integer) SPUtils.get("SOCKET_USERTYPE", useType));
        register.setUserid((Integer) SPUtils.get("SOCKET_USERID", 1));
        register.setPhone((String) (SPUtils.get("SOCKET_PHONE", "123456")));
        register.setSig((String) (SPUtils.get("SOCKET_SIG", "123456")));
        register.setToken((String) (SPUtils.get("SOCKET_TOKEN", "123456")));
        int type = (Integer) SPUtils.get("SERVICE_TYPE", 3);
        // The stored int is mapped to a ServiceType enum value through valueOf.
        register.setServiceType(YdApi.ServiceType.valueOf(type));
        YdApi.ApLoginRequest ap = register.build();

        ByteString bytes = ap.toByteString();

        Packet packet = new Packet();

        ProtocolFrameOuterClass.ProtocolFrame.Builder builder = ProtocolFrameOuterClass.ProtocolFrame.newBuilder();

        builder.setTypeName(ap.getClass().getSimpleName());
        builder.setData(bytes);
        builder.setSequence(ap.getClass().getSimpleName().hashCode());

        packet.pack(builder.build().toByteArray());
        socketManager.sendPacket(packet);
    }

    /**
     * 设置登录socket 需要的必要信息 现在登录的时候就调用
     *
     * @param type
     * @param userType
     * @param userid
     * @param phone
     * @param sig
     * @param token
     */
    public static void setSocketLoginInfo(int type, int userType, int userid, String phone,
                                          String sig, String token) {
        // Writes the values that sendLoginMsg reads at the next connect. Keys are the
        // SocketConstance names, which match the literals read there.
        SPUtils.put(SocketConstance.SOCKET_TYPE, type);
        SPUtils.put(SocketConstance.SOCKET_USERTYPE, userType);
        SPUtils.put(SocketConstance.SOCKET_USERID, userid);
        SPUtils.put(SocketConstance.SOCKET_PHONE, phone);
        SPUtils.put(SocketConstance.SOCKET_SIG, sig);
        SPUtils.put(SocketConstance.SOCKET_TOKEN, token);
    }

    /**
     * 设置登录socket 需要的必要信息 现在登录的时候就调用
     *
     * @param type
     * @param userType
     * @param userid
     * @param phone
     * @param sig
     * @param token
     * @param serviceType ServiceType
     */
    public static void setSocketLoginInfo(int type, int userType, int userid, String phone,
                                          String sig, String token,int serviceType) {
        // Same as the six-argument form, and also stores the service type that sendLoginMsg maps
        // to ServiceType.
        SPUtils.put(SocketConstance.SOCKET_TYPE, type);
        SPUtils.put(SocketConstance.SOCKET_USERTYPE, userType);
        SPUtils.put(SocketConstance.SOCKET_USERID, userid);
        SPUtils.put(SocketConstance.SOCKET_PHONE, phone);
        SPUtils.put(SocketConstance.SOCKET_SIG, sig);
        SPUtils.put(SocketConstance.SOCKET_TOKEN, token);
        SPUtils.put(SocketConstance.SERVICE_TYPE, serviceType);
    }

    /**
     * 清理登录信息
     */
    public static void clearLoginInfo() {
        // Removes five keys. SOCKET_USERTYPE and SERVICE_TYPE are not removed, so sendLoginMsg
        // keeps reading their stored values.
        SPUtils.remove(SocketConstance.SOCKET_TYPE);
        SPUtils.remove(SocketConstance.SOCKET_USERID);
        SPUtils.remove(SocketConstance.SOCKET_PHONE);
        SPUtils.remove(SocketConstance.SOCKET_SIG);
        SPUtils.remove(SocketConstance.SOCKET_TOKEN);
    }


}
