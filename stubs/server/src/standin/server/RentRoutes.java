/*
 * Backend stand-in (see BackendServer): car rental of NetApiNew (stores, cars, cost, orders;
 * rent order payStatus 1 unpaid / 2 paid, category as RentCarOrderUtil reads it: 1 booked, 2 checked,
 * 3 car taken, 4 cancelled, 6 returned)
 * and the earlier version's peer-to-peer rental calls of NetApi (P2pRoutes).
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.BackendServer.ApiError;
import standin.server.BackendServer.Handler;
import standin.server.BackendServer.Req;

import static standin.server.BackendServer.FAIL;
import static standin.server.BackendServer.store;
import static standin.server.Store.obj;

class RentRoutes {
    static final long DAY = 86400_000L;

    static void register(Map<String, Handler> m) {
        m.put("/store/findStoreByGps_V2", r -> {
            double lat = r.d("startLat"), lon = r.d("startLon");
            Map<String, JSONArray> byArea = new LinkedHashMap<>();
            JSONArray near = new JSONArray();   // the map's group: every store of the city, nearest first
            for (JSONObject s : cityStores(r.s("startCityCode"), r.s("areaCode"), lat, lon)) {
                JSONObject c = obj("pid", s.getString("pid"), "name", s.get("storeName"), "address", s.get("address"),
                        "phone", s.get("storePhone"), "latitude", s.getString("latitude"), "longitude", s.getString("longitude"),
                        "dist", s.getString("dist"), "areaName", s.get("areaName"), "areaCode", s.get("areaCode"), "type", 1,
                        "supportDiffAddress", s.getIntValue("supportDiffAddress"), "supportDiffStore", s.getIntValue("supportDiffStore"),
                        "storeStartTime", s.get("storeStartTime"), "storeEndTime", s.get("storeEndTime"));
                byArea.computeIfAbsent(s.getString("areaName"), k -> new JSONArray()).add(c);
                near.add(c);
            }
            JSONArray out = new JSONArray();
            byArea.forEach((name, l) -> out.add(obj("type", "门店", "name", name, "select", false, "storeOrStation", l)));
            if (!near.isEmpty()) out.add(obj("type", "gps", "name", "附近", "select", false, "storeOrStation", near));
            return out;
        });
        m.put("/store/findStoreByOrderInfo", r -> {
            Map<String, JSONArray> byCity = new LinkedHashMap<>();
            for (Object o : store.seedList("stores")) {
                JSONObject s = (JSONObject) o;
                byCity.computeIfAbsent(s.getString("cityName"), k -> new JSONArray()).add(obj("pid", s.get("pid"),
                        "name", s.get("storeName"), "address", s.get("address"), "latitude", s.getString("latitude"),
                        "longitude", s.getString("longitude"), "areaName", s.get("areaName"), "cityName", s.get("cityName"),
                        "storeStartTime", s.get("storeStartTime"), "storeEndTime", s.get("storeEndTime"),
                        "supportDiffStore", s.get("supportDiffStore"), "supportDiffAddress", s.get("supportDiffAddress"),
                        "isDirect", s.get("isDirect"), "type", 1, "dist", 0, "isSelected", s.getLongValue("pid") == r.l("returnStoreId")));
            }
            JSONArray out = new JSONArray();
            byCity.forEach((name, l) -> out.add(obj("name", name, "isSelected", false, "stores", l)));
            return out;
        });
        m.put("/car/searchCarByGps", r -> new JSONArray(new ArrayList<>(searchCars(r, r.s("cityCode")))));
        m.put("/car/searchCarByStoreGps", r -> obj("carList", searchCars(r, r.s("startCityCode")), "discountCarList", new JSONArray()));
        m.put("/brand/queryAllBrands", r -> store.seedList("brands"));
        m.put("/car/getVehicleTypeParam", r -> store.seedList("carTypes"));
        m.put("/car/getPriceParam", r -> store.seedList("priceParams"));
        m.put("/car/getCarDetail", r -> {
            JSONObject c = car(r.l("carId"));
            JSONArray setup = new JSONArray();
            long day0 = startOfDay(System.currentTimeMillis());
            for (int i = 0; i < 30; i++) {
                long d = day0 + i * DAY;
                setup.add(obj("date", Store.fmt(d, "yyyy-MM-dd"), "isRent", rented(c.getLongValue("carId"), d, d + DAY, 0) ? 0 : 1,
                        "rentMoney", (int) dayPrice(c, d) * 100));   // in fen, as the screen reads it
            }
            JSONObject res = images(c);
            res.putAll(Store.pick(c, "mileageNum", "description"));
            res.put("overMileageAmount", c.getIntValue("overMileageAmount") * 100);   // in fen
            res.put("driving", 1);
            res.put("rentSetup", setup);
            JSONArray config = new JSONArray();
            for (String a : c.getString("attribute").split("\\|")) config.add(obj("configName", a, "configImg", ""));
            res.put("config", config);
            return res;
        });
        m.put("/mtStore/view", r -> {
            JSONObject s = storeById(r.l("pid"));
            JSONObject v = s.clone();
            int n = 0;
            for (Object c : store.seedList("cars")) if (((JSONObject) c).getLongValue("storeId") == s.getLongValue("pid")) n++;
            v.put("carNum", n);
            v.put("address", s.getString("address").replace(s.getString("cityName") + s.getString("areaName"), ""));   // the screen adds both
            v.put("status", 1);
            v.put("picture", "");
            v.put("dist", 0);
            return v;
        });
        m.put("/station/getFwStationById", r -> {
            JSONObject s = store.find("rentStations", "stationId", r.l("stationId"));
            if (s == null) throw new ApiError(FAIL, "服务站不存在");
            JSONObject v = s.clone();
            v.put("picture", "");
            return v;
        });
        m.put("/rentOrder/createCalculateV20170802", r -> {
            JSONObject c = car(r.l("carId"));
            return calculate(c, r, true);
        });
        m.put("/rentOrder/createV20170802", r -> {
            JSONObject u = r.user();
            JSONObject c = car(r.l("carId"));
            JSONObject calc = calculate(c, r, r.i("noIndemnityFlag", 0) == 1);
            long take = Store.parseTime(r.s("estimateTakeCarTime"), 0), still = Store.parseTime(r.s("estimateStillCarTime"), 0);
            if (rented(c.getLongValue("carId"), take, still, 0)) throw new ApiError(FAIL, "该时段车辆已被预订");
            long id = store.nextId();
            JSONObject st = storeById(r.l("getStoreId") > 0 ? r.l("getStoreId") : c.getLongValue("storeId"));
            JSONObject back = r.l("postId") > 0 ? storeById(r.l("postId")) : st;
            JSONObject o = obj("id", id, "kind", "rent", "serviceType", "8", "userId", u.getLongValue("userId"),
                    "rentOrderId", id, "orderNo", "ZL" + id, "carId", c.getLongValue("carId"), "storeId", st.getString("pid"),
                    "estimateTakeCarTime", Store.fmt(take, Store.DT), "estimateStillCarTime", Store.fmt(still, Store.DT),
                    "takeMs", take, "stillMs", still, "payStatus", 1, "category", 1, "totalMoney", calc.getFloatValue("totalMoney"),
                    "actualMoney", calc.getFloatValue("totalMoney"), "totalCouponMoney", 0f, "moneys", calc.get("moneys"),
                    "orderTime", calc.get("orderTime"), "illegal", calc.get("illegal"), "deposit", calc.get("deposit"),
                    "getStore", st, "backStore", back, "noIndemnityFlag", r.i("noIndemnityFlag", 0),
                    "createTime", Store.now(), "startTime", Store.fmt(take, Store.DT), "startPlace", st.get("storeName"),
                    "endPlace", back.get("storeName"), "paidMoney", calc.getDoubleValue("totalMoney"),
                    "isReplied", 0, "isComplained", 0, "isShared", 0);
            store.orders.put(id, o);
            return obj("rentOrderId", String.valueOf(id), "orderNo", o.get("orderNo"));
        });
        m.put("/rentOrder/list", r -> {
            int type = r.i("type", 0);
            List<JSONObject> all = store.userOrders(r.uid(), "rent", o -> type == 0 || listType(o) == type);
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(all, "id", r.l("rentOrderId"), 10)) {
                JSONObject c = car(o.getLongValue("carId"));
                JSONObject v = Store.pick(o, "rentOrderId", "estimateStillCarTime", "estimateTakeCarTime", "payStatus", "category");
                v.putAll(Store.pick(c, "brandName", "genreName"));
                v.put("carCoverImg", "");
                out.add(v);
            }
            return out;
        });
        m.put("/rentOrder/detail", r -> detail(rentOrder(r)));
        m.put("/rentOrder/payCreate", r -> {
            JSONObject o = rentOrder(r);
            if (o.getIntValue("payStatus") != 1 || o.getIntValue("category") != 1) throw new ApiError(FAIL, "订单不可支付");
            return TripRoutes.payInfo(o, String.valueOf(o.get("actualMoney")));
        });
        m.put("/rentOrder/cancelCalculate", r -> cancelMoney(rentOrder(r)));
        m.put("/rentOrder/cancel", r -> {
            JSONObject o = rentOrder(r);
            if (o.getIntValue("category") > 2) throw new ApiError(FAIL, "订单不可取消");
            JSONObject money = cancelMoney(o);
            o.put("category", 4);
            o.put("cancelReason", r.s("cancelReason"));
            o.put("refundMoney", money.get("refundMoney"));
            return detail(o);
        });
        m.put("/illegal/getIllegals", r -> {
            JSONObject o = store.userOrder(r.l("orderId"), r.uid(), "rent");
            JSONObject c = car(o.getLongValue("carId"));
            JSONObject u = r.user();
            List<JSONObject> found = illegals(o);
            int points = 0, paid = 0;
            double money = 0, paidMoney = 0;
            for (JSONObject i : found) {
                points += i.getIntValue("points");
                money += i.getDoubleValue("fine") + i.getDoubleValue("lateFee");
                if (i.getIntValue("category") == 1) {
                    paid++;
                    paidMoney += i.getDoubleValue("fine") + i.getDoubleValue("lateFee");
                }
            }
            return obj("pid", o.get("id"), "orderId", o.get("id"), "orderNo", o.get("orderNo"), "userId", u.getLongValue("userId"),
                    "userName", u.get("nickName"), "telephone", u.get("telephone"), "carId", c.get("carId"),
                    "licensePlate", c.get("carLicense"), "orderCreateTime", o.get("createTime"),
                    "takeCarTime", o.get("estimateTakeCarTime"), "stillCarTime", o.get("estimateStillCarTime"),
                    "illegalPoints", points, "illegalTimes", found.size(), "contributeMoney", (float) paidMoney,
                    "totalIllegalMoney", (float) money, "allCategory", !found.isEmpty() && paid == found.size() ? 1 : 0,
                    "illegalList", new JSONArray(new ArrayList<>(found)), "createTime", o.get("createTime"), "editTime", o.get("createTime"));
        });
        P2pRoutes.register(m);
    }

    // ------------------------------------------------------------ helpers

    static JSONObject car(long id) {
        JSONObject c = store.find("cars", "carId", id);
        if (c == null) throw new ApiError(FAIL, "车辆不存在");
        return c;
    }

    static JSONObject storeById(long id) {
        JSONObject s = store.find("stores", "pid", id);
        if (s == null) throw new ApiError(FAIL, "门店不存在");
        return s;
    }

    static JSONObject cityOf(String code) {
        for (Object o : store.seedList("cities")) {
            JSONObject c = (JSONObject) o;
            if (code.equals(c.getString("areaCode")) || code.equals(c.getString("areaId"))) return c;
            for (Object a : c.getJSONArray("areas")) // or one of its districts
                if (code.equals(((JSONObject) a).getString("areaCode"))) return c;
        }
        return null;
    }

    /** Stores of the city named by either code (all when neither names one), nearest first with dist in m. */
    static List<JSONObject> cityStores(String cityCode, String areaCode, double lat, double lon) {
        JSONObject city = cityOf(cityCode);
        if (city == null) city = cityOf(areaCode);
        List<JSONObject> l = new ArrayList<>();
        for (Object o : store.seedList("stores")) {
            JSONObject s = ((JSONObject) o).clone();
            if (city != null && !city.getString("areaCode").equals(s.getString("cityCode"))) continue;
            s.put("dist", lat == 0 && lon == 0 ? 0 : (int) (Store.haversine(lat, lon, s.getDoubleValue("latitude"),
                    s.getDoubleValue("longitude")) * 1000));
            l.add(s);
        }
        l.sort(Comparator.comparingInt(s -> s.getIntValue("dist")));
        return l;
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The day's price: holiday, weekend (Sat/Sun) or working day. */
    static double dayPrice(JSONObject c, long dayMs) {
        if (store.seedList("holidays").contains(Store.fmt(dayMs, "yyyy-MM-dd"))) return c.getDoubleValue("holidaysPrice");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayMs);
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? c.getDoubleValue("weekendPrice") : c.getDoubleValue("workingPrice");
    }

    /** Whether a live order (rent or peer-to-peer) holds the car in [from, to). */
    static boolean rented(long carId, long from, long to, long exceptOrder) {
        for (JSONObject o : store.orders.values()) {
            if (o.getLongValue("id") == exceptOrder || o.getLongValue("carId") != carId) continue;
            boolean live = "rent".equals(o.get("kind")) ? o.getIntValue("category") <= 3
                    : "p2p".equals(o.get("kind")) && o.getIntValue("category") < 5;
            if (live && o.getLongValue("takeMs") < to && from < o.getLongValue("stillMs")) return true;
        }
        return false;
    }

    static JSONObject images(JSONObject c) {
        JSONObject j = new JSONObject(true);
        for (String f : new String[]{"carCoverImg", "carImgFace", "carImgBackRow", "carImgInsideCenter", "carImgLeftAfter"})
            j.put(f, c.getString(f) == null ? "" : c.getString(f));
        return j;
    }

    /** Rental cost from the car's day prices over the whole days between take and return. */
    static JSONObject calculate(JSONObject c, Req r, boolean noIndemnity) {
        long take = Store.parseTime(r.s("estimateTakeCarTime"), 0), still = Store.parseTime(r.s("estimateStillCarTime"), 0);
        if (take <= 0 || still <= take) throw new ApiError(FAIL, "取还车时间有误");
        int days = (int) Math.max(1, Math.ceil((still - take) / (double) DAY));
        double rent = 0;
        for (int i = 0; i < days; i++) rent += dayPrice(c, take + i * DAY);
        double ins = days * c.getDoubleValue("insurance"), ni = days * c.getDoubleValue("noIndemnity");
        JSONArray moneys = new JSONArray();
        moneys.add(obj("title", "车辆租金", "total", (float) rent, "per", (float) (rent / days), "code", "rent", "descUrl", ""));
        moneys.add(obj("title", "基本保险", "total", (float) ins, "per", c.getFloatValue("insurance"), "code", "insurance", "descUrl", ""));
        if (noIndemnity)
            moneys.add(obj("title", "不计免赔", "total", (float) ni, "per", c.getFloatValue("noIndemnity"), "code", "noIndemnity", "descUrl", ""));
        double base = rent + ins;
        JSONObject st = storeById(r.l("getStoreId") > 0 ? r.l("getStoreId") : c.getLongValue("storeId"));
        JSONArray stores = new JSONArray();
        stores.add(obj("code", "startStore", "pid", st.getLongValue("pid"), "choiceType", 1, "stationId", 0));
        long back = r.l("postId") > 0 ? r.l("postId") : st.getLongValue("pid");
        stores.add(obj("code", "endStore", "pid", back, "choiceType", r.i("postType", 1), "stationId", 0));
        return obj("orderTime", (float) days, "orderIntTime", (float) days, "totalMoneyNotNoIndemnity", (float) base,
                "totalNoIndemnity", (float) ni, "perNoIndemnity", c.getFloatValue("noIndemnity"),
                "totalMoney", (float) (noIndemnity ? base + ni : base), "ifOffSite", back != st.getLongValue("pid") ? 1 : 0,
                "deposit", c.getFloatValue("deposit"), "illegal", c.getFloatValue("illegal"), "totalCouponMoney", 0f,
                "descUrl", "", "noIndemnitydescUrl", "", "moneys", moneys, "stores", stores);
    }

    static List<JSONObject> searchCars(Req r, String cityCode) {
        long take = Store.parseTime(r.s("startTime"), System.currentTimeMillis());
        long still = Store.parseTime(r.s("endTime"), take + DAY);
        int from = r.i("fromPrice", 0), to = r.i("toPrice", 0);
        List<String> brands = new ArrayList<>(), types = new ArrayList<>();
        for (String b : r.s("brandIds").split(",")) if (!b.trim().isEmpty()) brands.add(b.trim());
        for (String t : r.s("vehicleTypes").split(",")) if (!t.trim().isEmpty()) types.add(t.trim());
        long storeId = r.l("startStoreId");
        boolean near = r.i("isNearStore", 0) == 1;   // the stores around the chosen one
        if (r.i("carId", 0) > 0) return new ArrayList<>();   // the app sends its page number here: all cars fit page 0
        double lat = r.d("startLat") != 0 ? r.d("startLat") : r.d("currentStartLat");
        double lon = r.d("startLon") != 0 ? r.d("startLon") : r.d("currentStartLon");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : cityStores(cityCode, "", lat, lon)) {
            if (storeId > 0 && (s.getLongValue("pid") == storeId) == near) continue;
            for (Object o : store.seedList("cars")) {
                JSONObject c = (JSONObject) o;
                if (c.getLongValue("storeId") != s.getLongValue("pid")) continue;
                double price = dayPrice(c, take);
                if (price < from || (to > 0 && price > to)) continue;
                if (!brands.isEmpty() && !brands.contains(c.getString("brandId"))) continue;
                if (!types.isEmpty() && !types.contains(c.getString("vehicleType"))) continue;
                if (rented(c.getLongValue("carId"), take, still, 0)) continue;
                JSONObject v = images(c);
                v.putAll(Store.pick(c, "carId", "brandId", "brandName", "genreName", "modelName", "carLicense", "seats",
                        "gearbox", "displacement", "attribute", "basicPrice", "workingPrice", "weekendPrice", "holidaysPrice",
                        "mileageNum", "overMileageAmount", "producer", "marketTime", "description", "storeId"));
                v.put("currentPrice", (int) price);
                v.put("currentPriceY", (float) price);
                v.put("avgPrice", c.getIntValue("basicPrice"));
                v.put("avgPriceY", c.getFloatValue("basicPrice"));
                v.put("paramId", c.getIntValue("vehicleType"));
                v.put("storeName", s.get("storeName"));
                v.put("curStoreId", s.getIntValue("pid"));
                v.put("curStoreName", s.get("storeName"));
                v.put("curStoreAddress", s.get("address"));
                v.put("pickUpStoreId", s.getIntValue("pid"));
                v.put("pickUpStoreName", s.get("storeName"));
                v.put("pickUpCityName", s.get("cityName"));
                v.put("stationStoreId", s.getLongValue("pid"));
                v.put("latitude", s.getString("latitude"));
                v.put("longitude", s.getString("longitude"));
                v.put("dist", s.getIntValue("dist") / 1000f);
                v.put("distKm", s.getIntValue("dist") / 1000);
                v.put("areaCode", AppRoutes.parseIntOr(s.getString("areaCode")));
                v.put("merchantId", s.get("merchantId"));
                v.put("merchantName", s.get("merchantName"));
                v.put("rentType", 1);
                v.put("category", 1);
                out.add(v);
            }
        }
        Comparator<JSONObject> cmp = Comparator.comparingInt(v -> r.i("orderSortBy", 0) == 1 ? v.getIntValue("basicPrice")
                : v.getIntValue("currentPrice"));
        out.sort(r.i("orderSortType", 0) == 1 ? cmp.reversed() : cmp);
        return out;
    }

    static JSONObject rentOrder(Req r) {
        return store.userOrder(r.l("rentOrderId"), r.uid(), "rent");
    }

    /** Tabs of the order list: 1 going on (booked, checked, taken), 2 finished, 3 cancelled. */
    static int listType(JSONObject o) {
        int c = o.getIntValue("category");
        return c <= 3 ? 1 : c == 6 ? 2 : 3;
    }

    static JSONObject storeView(JSONObject s, String code) {
        return obj("code", code, "pId", s.getLongValue("pid"), "storeName", s.get("storeName"), "title", s.get("storeName"),
                "address", s.get("address"), "cityName", s.get("cityName"), "areaCode", s.get("areaCode"),
                "longitude", s.getDoubleValue("longitude"), "latitude", s.getDoubleValue("latitude"), "choiceType", 1,
                "stationId", 0, "stationName", "", "returnCompanyId", s.getLongValue("merchantId"));
    }

    static JSONObject detail(JSONObject o) {
        JSONObject c = car(o.getLongValue("carId"));
        JSONObject v = Store.pick(o, "rentOrderId", "orderNo", "totalMoney", "actualMoney", "payStatus", "category",
                "totalCouponMoney", "estimateStillCarTime", "estimateTakeCarTime", "moneys", "isReplied", "isComplained",
                "isShared", "illegal", "orderTime");
        JSONObject car = Store.pick(c, "genreName", "gearbox", "displacement", "carId", "brandName", "attribute");
        car.put("carCoverImg", "");
        v.put("car", car);
        JSONArray stores = new JSONArray();
        stores.add(storeView(o.getJSONObject("getStore"), "startStore"));
        stores.add(storeView(o.getJSONObject("backStore"), "endStore"));
        v.put("stores", stores);
        double fines = 0;   // the violations row, which opens them
        for (JSONObject i : illegals(o)) fines += i.getDoubleValue("fine") + i.getDoubleValue("lateFee");
        JSONArray moneys = new JSONArray(new ArrayList<>(o.getJSONArray("moneys")));
        moneys.add(obj("title", "违章费用", "total", (float) fines, "per", (float) fines, "code", "illegal", "descUrl", ""));
        v.put("moneys", moneys);
        v.put("beyondMileage", 0);
        v.put("beyondTime", 0);
        v.put("beyondTimeFormat", "");
        v.put("descUrl", "");
        v.put("newOrderType", 1);
        return v;
    }

    /** The violations recorded for the order's car while the order held it (take to return). */
    static List<JSONObject> illegals(JSONObject o) {
        List<JSONObject> l = new ArrayList<>();
        for (Object x : store.seedList("illegals")) {
            JSONObject i = (JSONObject) x;
            long t = Store.parseTime(i.getString("time"), 0);
            if (i.getLongValue("carId") == o.getLongValue("carId") && t >= o.getLongValue("takeMs") && t < o.getLongValue("stillMs"))
                l.add(i);
        }
        return l;
    }

    /** Free before payment; once paid, half a day's rent is kept. */
    static JSONObject cancelMoney(JSONObject o) {
        boolean paid = o.getIntValue("payStatus") == 2;
        double total = o.getDoubleValue("totalMoney");
        double liquidated = paid ? Store.round2(Math.min(total, dayPrice(car(o.getLongValue("carId")), o.getLongValue("takeMs")) / 2)) : 0;
        double refund = paid ? Store.round2(total - liquidated) : 0;
        return obj("rentOrderId", o.getIntValue("id"), "orderNo", o.get("orderNo"), "needRefund", paid,
                "totalMoney", (float) total, "liquidated", (float) liquidated, "actualMoney", (float) (paid ? total : 0),
                "refundMoney", String.valueOf(refund), "totalFee", (int) Math.round(total * 100),
                "refundFee", (int) Math.round(refund * 100));
    }
}
