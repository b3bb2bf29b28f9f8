/*
 * Stand-in for the company's order socket server (part of the backend stand-in, see
 * BackendServer), on 127.0.0.1:UrlConfig.PORT. Frames are a 4-byte big-endian length then the
 * body, as ydsocket's Packet writes and SocketHeadParse reads them. Bodies from the app are the
 * JSON of DataPacket / HeartBeatPacket ({clientType,userType,userId,opType,data}) or a protobuf
 * ProtocolFrame (type_name=1, sequence=2, data=3) carrying NioClient's ApLoginRequest. Answers are
 * what SocketNioManager.sendMsg reads: the text "login success" for a heartbeat or login, else the
 * JSON of ResponePacket {code,data(JSON text),msg,opType}, code 10000 for success.
 * Operations are SocketApi's: 1 price estimate, 2 call a car, 3 cancel, 5 passenger in car;
 * pushes 4 driver info, 2001 driver location, 5 in car, 6 order over.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.BackendServer.ApiError;

import static standin.server.BackendServer.store;
import static standin.server.Store.obj;

public class SocketServer {
    /** UrlConfig.PORT of the app. */
    public static final int PORT = 60000;
    private static final int HEARTBEAT = 2000;
    private static SocketServer shared;

    /** Open connections and the user id each last named. */
    private static final Map<Conn, Long> conns = new ConcurrentHashMap<>();

    private final ServerSocket server;

    private SocketServer(ServerSocket server) {
        this.server = server;
        Thread t = new Thread(this::acceptLoop, "standin-socket");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the socket server once per JVM; a port already bound elsewhere is left to its owner. */
    static synchronized SocketServer startShared() {
        if (shared != null) return shared;
        try {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
            shared = new SocketServer(ss);
        } catch (BindException e) {
            // another JVM holds PORT: take a free port; its user points UrlConfig.PORT at port()
            try {
                ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                shared = new SocketServer(ss);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return shared;
    }

    /** The port this JVM's socket stand-in listens on (PORT unless another JVM held it). */
    public static int port() {
        return shared == null ? PORT : shared.server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                conns.put(c, 0L);
                Thread t = new Thread(c::readLoop, "standin-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }

    /** Sends a push (a ResponePacket of opType) to every connection of the user. */
    static void push(long userId, int opType, Object data) {
        for (Map.Entry<Conn, Long> e : conns.entrySet())
            if (e.getValue() == userId) e.getKey().answer(opType, BackendServer.OK, "推送", data);
    }

    /** A test's own driver position push for an order. */
    public static void pushDriverLocation(long orderId, double lat, double lon) {
        JSONObject o = store.order(orderId);
        push(o.getLongValue("userId"), 2001, obj("lat", lat, "lon", lon, "driverId", o.get("driverId"), "orderId", orderId));
    }

    private static class Conn {
        final Socket socket;
        final OutputStream out;

        Conn(Socket s) throws IOException {
            socket = s;
            out = s.getOutputStream();
        }

        void readLoop() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    int len = in.readInt();
                    if (len < 0 || len > (1 << 20)) break;
                    byte[] body = new byte[len];
                    in.readFully(body);
                    handle(body);
                }
            } catch (IOException ignored) {
            } finally {
                conns.remove(this);
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        void handle(byte[] body) {
            if (body.length > 0 && body[0] == '{') {
                JSONObject p;
                try {
                    p = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return;
                }
                conns.put(this, p.getLongValue("userId"));
                int op = p.getIntValue("opType");
                if (op == HEARTBEAT) {
                    write("login success".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JSONObject d = p.getJSONObject("data");
                try {
                    operate(op, p.getLongValue("userId"), d == null ? new JSONObject() : d);
                } catch (ApiError e) {
                    answer(op, e.code, e.getMessage(), null);
                } catch (Exception e) {
                    answer(op, BackendServer.SERVER_ERROR, "服务器异常", null);
                }
                return;
            }
            // protobuf ProtocolFrame: only NioClient's login is sent this way
            try {
                CodedInputStream in = CodedInputStream.newInstance(body);
                String type = "";
                byte[] data = new byte[0];
                for (int tag; (tag = in.readTag()) != 0; ) {
                    int field = WireFormat.getTagFieldNumber(tag);
                    if (field == 1) type = in.readStringRequireUtf8();
                    else if (field == 3) data = in.readByteArray();
                    else in.skipField(tag);
                }
                if ("ApLoginRequest".equals(type)) {
                    CodedInputStream li = CodedInputStream.newInstance(data);
                    for (int tag; (tag = li.readTag()) != 0; ) {
                        if (WireFormat.getTagFieldNumber(tag) == 4) conns.put(this, (long) li.readInt32());
                        else li.skipField(tag);
                    }
                    write("login success".getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException ignored) {
            }
        }

        void operate(int op, long uid, JSONObject d) {
            switch (op) {
                case 1: {
                    JSONObject from = gps(d, "startGps"), to = gps(d, "endGps");
                    JSONObject e = TripRoutes.estimate(from.getDoubleValue("lat"), from.getDoubleValue("lon"),
                            to.getDoubleValue("lat"), to.getDoubleValue("lon"), d.getIntValue("vehicleType"), 0);
                    answer(op, BackendServer.OK, "成功", obj("expectPrice", (float) e.getDoubleValue("total")));
                    break;
                }
                case 2: {
                    JSONObject o;
                    synchronized (store) {
                        o = TripRoutes.createSpecial(uid, gps(d, "startGps"), gps(d, "endGps"), d.getString("startPlaceName"),
                                d.getString("endPlaceName"), d.getIntValue("vehicleType"), d.getIntValue("rideCount"),
                                d.getString("talk"), d.getString("areaCode"));
                    }
                    answer(op, BackendServer.OK, "下单成功", obj("orderId", o.getString("scoId"), "orderNo", o.get("orderNo"),
                            "serverTime", Store.now()));
                    break;
                }
                case 3:
                    synchronized (store) {
                        TripRoutes.cancelSpecial(uid, d.getLongValue("orderId"), d.getString("reason"));
                    }
                    answer(op, BackendServer.OK, "取消成功", d.getString("orderId"));
                    break;
                case 5: {
                    long id = d.getLongValue("orderId");
                    synchronized (store) {
                        store.userOrder(id, uid, "special");
                    }
                    TripRoutes.advance(id, 8); // answers with the in-car push
                    break;
                }
                default:
                    answer(op, BackendServer.FAIL, "不支持的操作", null);
            }
        }

        static JSONObject gps(JSONObject d, String k) {
            Object g = d.get(k);
            if (g instanceof JSONObject) return (JSONObject) g;
            if (g instanceof String && ((String) g).startsWith("{")) return JSON.parseObject((String) g);
            throw new ApiError(BackendServer.MISSING, "缺少参数" + k);
        }

        void answer(int op, int code, String msg, Object data) {
            JSONObject r = new JSONObject(true);
            r.put("code", code);
            r.put("data", data == null ? "" : data instanceof String ? data : JSON.toJSONString(data));
            r.put("msg", msg);
            r.put("opType", op);
            write(r.toJSONString().getBytes(StandardCharsets.UTF_8));
        }

        synchronized void write(byte[] b) {
            try {
                byte[] f = new byte[b.length + 4];
                f[0] = (byte) (b.length >> 24);
                f[1] = (byte) (b.length >> 16);
                f[2] = (byte) (b.length >> 8);
                f[3] = (byte) b.length;
                System.arraycopy(b, 0, f, 4, b.length);
                out.write(f);
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
