/*
 * In-memory state of the backend stand-in (see BackendServer), seeded from seed.json: cities and
 * areas, coach lines, rental stores and cars, special-car tariffs, activities, coupons, messages.
 * Users, codes, orders, contacts, invoices, feedback and uploads are added by the requests.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import standin.server.BackendServer.ApiError;

public class Store {
    final JSONObject seed = loadSeed();
    private final AtomicLong ids = new AtomicLong(1000);

    final Map<String, JSONObject> users = new LinkedHashMap<>();          // by telephone
    final Map<String, String> tokens = new ConcurrentHashMap<>();          // token -> telephone
    final Map<String, String> codes = new ConcurrentHashMap<>();           // telephone -> code
    final Map<Long, JSONObject> orders = new LinkedHashMap<>();            // every kind, by id
    final List<JSONObject> contacts = new ArrayList<>();
    final List<JSONObject> invoices = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> userCoupons = new ArrayList<>();
    final Map<Long, Double> balances = new ConcurrentHashMap<>();         // userId -> yuan; seed p2p.userBalance until paid from
    final Map<String, JSONObject> freqCars = new LinkedHashMap<>();       // frequencyCarId -> car of one day
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Set<String> qiniuTokens = ConcurrentHashMap.newKeySet();
    final Set<String> readMessages = new HashSet<>();                     // userId:messageId

    long nextId() {
        return ids.incrementAndGet();
    }

    static JSONObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/standin/server/seed.json")) {
            if (in != null) return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        for (String p : new String[]{"stubs/server/src/standin/server/seed.json", "src/standin/server/seed.json",
                "seed.json"}) {
            Path f = Paths.get(p);
            try {
                if (Files.exists(f)) return JSON.parseObject(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
        throw new IllegalStateException("seed.json not found");
    }

    JSONArray seedList(String name) {
        JSONArray a = seed.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    /** The seed entry of list whose field equals value (compared as text), or null. */
    JSONObject find(String list, String field, Object value) {
        for (Object o : seedList(list)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(j.get(field)).equals(String.valueOf(value))) return j;
        }
        return null;
    }

    JSONObject userByToken(String token) {
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("telephone"));
        user.put("token", token);
        return token;
    }

    JSONObject order(long id) {
        JSONObject o = orders.get(id);
        if (o == null) throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
        return o;
    }

    JSONObject userOrder(long id, long uid, String kind) {
        JSONObject o = order(id);
        if (o.getLongValue("userId") != uid || !kind.equals(o.getString("kind")))
            throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
        return o;
    }

    /** The user's orders of a kind matching the filter, newest first. */
    List<JSONObject> userOrders(long uid, String kind, Predicate<JSONObject> filter) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders.values())
            if (o.getLongValue("userId") == uid && kind.equals(o.getString("kind")) && filter.test(o)) l.add(o);
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("id")).reversed());
        return l;
    }

    /** One page of newest-first items: those below the cursor id (0 or empty = first page). */
    static <T extends JSONObject> List<T> page(List<T> all, String idField, long cursor, int size) {
        List<T> l = new ArrayList<>();
        for (T o : all) {
            if (cursor > 0 && o.getLongValue(idField) >= cursor) continue;
            if (l.size() < size) l.add(o);
        }
        return l;
    }

    // ------------------------------------------------------------ helpers

    static final String DT = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return fmt(System.currentTimeMillis(), DT);
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm[:ss]" or epoch-ms text; fallback when unparsable. */
    static long parseTime(String s, long fallback) {
        if (s == null || s.isEmpty()) return fallback;
        if (s.matches("\\d{10,}")) return Long.parseLong(s);
        for (String p : new String[]{DT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p).parse(s).getTime();
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    /** Great-circle distance in km. */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A shallow copy holding only the named fields of src. */
    static JSONObject pick(JSONObject src, String... fields) {
        JSONObject j = new JSONObject(true);
        for (String f : fields) j.put(f, src.get(f));
        return j;
    }

    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }
}
