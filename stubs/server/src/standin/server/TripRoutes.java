/*
 * Backend stand-in (see BackendServer): intercity coach (ddt) lines, seats, contacts and orders;
 * special-car orders (created over the socket, see SocketServer) with their states and pushes;
 * chartered orders.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.server.BackendServer.ApiError;
import standin.server.BackendServer.Handler;
import standin.server.BackendServer.Req;

import static standin.server.BackendServer.FAIL;
import static standin.server.BackendServer.store;
import static standin.server.Store.obj;

class TripRoutes {

    static void register(Map<String, Handler> m) {
        // ---- coach lines
        m.put("/line/getNewestLine", r -> {
            long uid = r.uid();
            JSONArray out = new JSONArray();
            List<Object> seen = new ArrayList<>();
            for (JSONObject o : store.userOrders(uid, "ddt", x -> true)) {
                if (seen.contains(o.get("lineId"))) continue;
                seen.add(o.get("lineId"));
                out.add(historicalLine(line(o.getIntValue("lineId"))));
            }
            return out;
        });
        m.put("/line/getLineRecommend", r -> {
            JSONArray out = new JSONArray();
            String today = Store.fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            for (Object o : store.seedList("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject s = station(l.getIntValue("startStationId")), e = station(l.getIntValue("endStationId"));
                if (!r.s("cityId").isEmpty() && !sameCity(r.s("cityId"), s.getString("cityId"))) continue;
                JSONObject f = l.getJSONArray("frequencies").getJSONObject(0);
                out.add(obj("startCity", cityName(s), "startCityId", s.get("cityId"), "endCity", cityName(e),
                        "endCityId", e.get("cityId"), "startStation", s.get("name"), "endStation", e.get("name"),
                        "nowDate", today, "departTime", f.get("departTime"), "estimateTime", l.get("estimateTime"),
                        "lowestPrice", String.valueOf(lowest(l)), "frequencyId", f.getString("frequencyId")));
            }
            return out;
        });
        Handler search = r -> {
            String date = r.need("date");
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("lines")) {
                JSONObject l = (JSONObject) o;
                JSONObject s = station(l.getIntValue("startStationId")), e = station(l.getIntValue("endStationId"));
                if (!sameCity(r.s("startCityId"), s.getString("cityId")) || !sameCity(r.s("endCityId"), e.getString("cityId")))
                    continue;
                for (Object fo : l.getJSONArray("frequencies")) {
                    JSONObject f = (JSONObject) fo;
                    long depart = Store.parseTime(date + " " + f.getString("departTime"), 0);
                    int left = 0;
                    JSONObject firstCar = null;
                    for (Object c : f.getJSONArray("cars")) {
                        JSONObject fc = freqCar(l, f, (JSONObject) c, date);
                        left += freeSeats(fc);
                        if (firstCar == null) firstCar = fc;
                    }
                    out.add(obj("lineId", l.get("lineId"), "frequencyId", f.getString("frequencyId"),
                            "frequencyNo", f.get("frequencyNo"), "departTime", f.get("departTime"),
                            "startStation", s.get("name"), "startStationId", s.getString("stationId"),
                            "endStation", e.get("name"), "endStationId", e.getString("stationId"),
                            "estimateTime", l.get("estimateTime"), "estimateMileage", l.get("estimateMileage"),
                            "lowestPrice", f.getString("price"), "curLowestPrice", f.getString("price"),
                            "originalPrice", f.getFloatValue("originalPrice") * 100, "carModel", firstCar.get("carModel"),
                            "frequencyCarId", firstCar.getIntValue("frequencyCarId"), "orderType", f.get("orderType"),
                            "remark", f.get("remark"), "ticketOverplus", left,
                            "status", depart > System.currentTimeMillis() && left > 0 ? 1 : 0,
                            "nowTimestamp", System.currentTimeMillis()));
                }
            }
            return obj("frequencys", out, "nowTimestamp", System.currentTimeMillis());
        };
        m.put("/line/frequencyListByStationDate", search);
        m.put("/line/frequencyListByStationDateV20170731", search);
        m.put("/line/frequencyCarListV20170802", r -> {
            String date = r.need("departDate");
            if (date.length() > 10) date = date.substring(0, 10);
            JSONObject[] lf = frequency(r.need("frequencyId"));
            JSONArray out = new JSONArray();
            for (Object c : lf[1].getJSONArray("cars")) {
                JSONObject fc = freqCar(lf[0], lf[1], (JSONObject) c, date);
                out.add(obj("lowestPrice", lf[1].getString("price"), "curLowestPrice", lf[1].getString("price"),
                        "originalPrice", lf[1].getFloatValue("originalPrice") * 100, "ticketOverplus", String.valueOf(freeSeats(fc)),
                        "carId", fc.getString("carId"), "frequencyId", fc.getString("frequencyId"), "merchantId",
                        lf[0].getString("merchantId"), "frequencyCarId", fc.getString("frequencyCarId"),
                        "carModel", fc.get("carModel"), "carLicense", fc.get("carLicense"), "status", "1"));
            }
            return out;
        });
        m.put("/line/frequencyCarInfo", r -> {
            JSONObject fc = freqCarById(r.need("frequencyCarId"));
            JSONObject res = Store.pick(fc, "carLicense", "frequencyId", "merchantId", "frequencyCarId", "carId", "carModel", "cityName");
            res.put("seatSpecification", fc.getIntValue("seatCount") + "座");
            res.put("ticketOverplus", freeSeats(fc));
            res.put("status", 1);
            res.put("seats", fc.getJSONArray("seats"));
            return res;
        });

        // ---- contacts
        m.put("/ticketUser/findUserContacts", r -> {
            long uid = r.uid();
            JSONArray out = new JSONArray();
            for (JSONObject c : store.contacts) if (c.getLongValue("userId") == uid) out.add(c);
            return out;
        });
        m.put("/ticketUser/saveUserContacts", r -> {
            long uid = r.uid();
            for (JSONObject c : store.contacts)
                if (c.getLongValue("userId") == uid && c.getString("certNo").equals(r.need("certNo")))
                    throw new ApiError(FAIL, "乘车人已存在");
            JSONObject c = obj("userContactsId", (int) store.nextId(), "userId", uid, "realName", r.need("realName"),
                    "phoneno", r.s("phoneno"), "certNo", r.need("certNo"), "isMain", "0", "createTime", Store.now(),
                    "updateTime", Store.now());
            store.contacts.add(c);
            return c.getString("userContactsId");
        });
        m.put("/ticketUser/updateUserContacts", r -> {
            JSONObject c = contact(r.uid(), r.l("userContactsId"));
            for (String f : new String[]{"phoneno", "realName", "certNo"}) if (!r.s(f).isEmpty()) c.put(f, r.s(f));
            c.put("updateTime", Store.now());
            return c.getString("userContactsId");
        });
        m.put("/ticketUser/delUserContacts", r -> {
            store.contacts.remove(contact(r.uid(), r.l("userContactsId")));
            return r.s("userContactsId");
        });

        // ---- coach orders (payStatus 1 paid, 2 waiting for payment, 3 closed; ticket 1 valid, 4 refunded)
        m.put("/order/create", r -> {
            JSONObject u = r.user();
            long uid = u.getLongValue("userId");
            JSONObject fc = freqCarById(r.need("frequencyCarId"));
            JSONArray seats = r.arr("seats"), who = r.arr("userContacts");
            if (seats.isEmpty()) throw new ApiError(FAIL, "请选择座位");
            if (who.size() != seats.size()) throw new ApiError(FAIL, "乘车人与座位数不符");
            long depart = Store.parseTime(fc.getString("departDate") + " " + fc.getString("departTime"), 0);
            if (depart <= System.currentTimeMillis()) throw new ApiError(FAIL, "该班次已发车");
            JSONArray seatList = fc.getJSONArray("seats");
            for (Object s : seats) {
                int i = Integer.parseInt(s.toString()) - 1; // the app numbers seats from 1
                if (i < 0 || i >= seatList.size() || !"S".equals(seatList.getJSONObject(i).getString("state")))
                    throw new ApiError(FAIL, "座位已售出");
            }
            long id = store.nextId();
            JSONObject line = line(fc.getIntValue("lineId"));
            JSONArray tickets = new JSONArray(), contacts = new JSONArray();
            double sum = 0;
            for (int k = 0; k < seats.size(); k++) {
                int i = Integer.parseInt(seats.get(k).toString()) - 1;
                JSONObject seat = seatList.getJSONObject(i);
                seat.put("state", "B");
                JSONObject c = contact(uid, ((JSONObject) toObj(who.get(k))).getLongValue("userContactsId"));
                sum += seat.getDoubleValue("price");
                tickets.add(obj("orderTicketId", (int) store.nextId(), "orderId", (int) id, "ticketNo", "T" + id + "-" + (k + 1),
                        "seatNo", i, "seatPrice", seat.getIntValue("price"), "seatDesc", (i + 1) + "号座", "status", 2,
                        "realName", c.get("realName"), "startStation", fc.get("startStation"), "endStation", fc.get("endStation"),
                        "departTime", fc.get("departTime"), "carId", fc.get("carId"), "frequencyId", fc.get("frequencyId"),
                        "frequencyNo", fc.get("frequencyNo"), "frequencyCarId", fc.get("frequencyCarId"),
                        "createTime", Store.now(), "updateTime", Store.now()));
                JSONObject oc = c.clone();
                oc.put("orderId", (int) id);
                oc.put("isMain", k == 0 ? 1 : 0);
                contacts.add(oc);
            }
            double off = AppRoutes.useCoupon(uid, r.s("userCouponId"), sum, "3");
            double pay = Store.round2(sum - off);
            JSONObject o = obj("id", id, "kind", "ddt", "serviceType", "3", "userId", uid, "orderId", String.valueOf(id),
                    "orderNo", "DDT" + id, "lineId", line.get("lineId"), "frequencyCarId", fc.get("frequencyCarId"),
                    "startStation", fc.get("startStation"), "endStation", fc.get("endStation"),
                    "departDate", fc.get("departDate"), "departTime", fc.get("departTime"), "frequencyNo", fc.get("frequencyNo"),
                    "estimateTime", line.get("estimateTime"), "driverName", fc.get("driverName"), "driverPhone", fc.get("driverPhone"),
                    "carLicense", fc.get("carLicense"), "carModel", fc.get("carModel"), "fromAddress", r.s("fromAddress"),
                    "payType", r.i("payType", 1), "payStatus", pay <= 0 ? 1 : 2,
                    "originalPrice", frequency(fc.getString("frequencyId"))[1].getFloatValue("originalPrice") * 100,
                    "payAmount", String.valueOf(pay), "discountMoney", String.valueOf(off), "discountType", off > 0 ? 1 : 0,
                    "discountRebate", "", "ticketNum", seats.size(), "tickets", tickets, "contacts", contacts,
                    "createTime", Store.now(), "deadline", System.currentTimeMillis() + 15 * 60_000L,
                    "startTime", fc.getString("departDate") + " " + fc.getString("departTime") + ":00",
                    "startPlace", fc.get("startStation"), "endPlace", fc.get("endStation"), "paidMoney", pay,
                    "isComplained", 0, "isReplied", 0, "newOrderType", 1);
            if (pay <= 0) for (Object t : tickets) ((JSONObject) t).put("status", 1);
            store.orders.put(id, o);
            JSONObject detail = ddtView(o, "orderId", "orderNo", "endStation", "departDate", "frequencyNo", "departTime",
                    "carLicense", "payAmount", "payType", "createTime", "ticketNum", "driverName", "driverPhone",
                    "fromAddress", "startStation", "payStatus", "carModel", "tickets", "contacts");
            detail.put("userId", (int) uid);
            return obj("isCouponPayAll", pay <= 0 ? 1 : 0, "orderDetail", detail);
        });
        m.put("/order/list", r -> {
            long uid = r.uid();
            int type = r.i("type", 0);
            List<JSONObject> all = store.userOrders(uid, "ddt", o -> type == 0 || expire(o).getIntValue("payStatus") == type);
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(all, "id", r.l("orderId"), 10)) {
                int refunded = 0;
                for (Object t : o.getJSONArray("tickets")) if (((JSONObject) t).getIntValue("status") == 4) refunded++;
                JSONObject v = ddtView(o, "orderId", "startStation", "endStation", "departDate", "departTime",
                        "estimateTime", "payAmount", "payStatus");
                v.put("startDepartTime", o.get("departTime"));
                v.put("refundNum", String.valueOf(refunded));
                out.add(v);
            }
            return out;
        });
        m.put("/order/detail", r -> {
            JSONObject o = ddtOrder(r, r.l("orderId"));
            JSONObject v = ddtView(o, "orderId", "orderNo", "payStatus", "payAmount", "startStation", "endStation",
                    "departDate", "departTime", "frequencyNo", "estimateTime", "driverName", "driverPhone", "carLicense",
                    "fromAddress", "discountType", "discountMoney", "discountRebate", "originalPrice", "isComplained",
                    "isReplied", "newOrderType", "contacts");
            JSONArray tickets = new JSONArray();
            for (Object t : o.getJSONArray("tickets"))
                tickets.add(Store.pick((JSONObject) t, "orderTicketId", "ticketNo", "seatDesc", "seatPrice", "status"));
            v.put("tickets", tickets);
            return v;
        });
        m.put("/order/cancel", r -> {
            JSONObject o = ddtOrder(r, r.l("orderId"));
            if (o.getIntValue("payStatus") != 2) throw new ApiError(FAIL, "订单不可取消");
            o.put("payStatus", 3);
            for (Object t : o.getJSONArray("tickets")) releaseSeat(o, (JSONObject) t, 2);
            return o.getString("orderId");
        });
        Handler payCreate = r -> {
            JSONObject o = ddtOrder(r, r.l("orderId"));
            if (o.getIntValue("payStatus") != 2) throw new ApiError(FAIL, "订单不可支付");
            o.put("payType", r.i("payType", 1));
            return payInfo(o, o.getString("payAmount"));
        };
        m.put("/order/payCreate", payCreate);
        m.put("/order/refundBefore", r -> {
            double total = refundTotal(r);
            return obj("total", String.valueOf(total), "rate", 0.1f, "refundFee", String.valueOf(Store.round2(total * 0.1)));
        });
        m.put("/order/refund", r -> {
            refundTotal(r);
            JSONObject o = null;
            for (Object id : r.arr("orderTicketIds")) {
                Object[] ot = ticket(r.uid(), id.toString());
                o = (JSONObject) ot[0];
                releaseSeat(o, (JSONObject) ot[1], 4);
            }
            boolean allRefunded = true;
            for (Object t : o.getJSONArray("tickets")) allRefunded &= ((JSONObject) t).getIntValue("status") == 4;
            if (allRefunded) o.put("payStatus", 3);
            return o.getString("orderId");
        });

        // ---- special car (orders are created over the socket)
        m.put("/specialCar/getOrderDetail", r -> {
            JSONObject o = store.userOrder(r.l("scoId"), r.uid(), "special");
            JSONObject order = Store.pick(o, "scoId", "orderNo", "category", "payStatus", "getonAddress", "getoffAddress",
                    "estimateMoney", "actualMoney", "isReplied", "isComplained", "isShared", "createTime", "arrangeTime",
                    "boardingTime", "offTime", "discountType", "discountMoney", "discountRebate", "payMode", "carLevel",
                    "driverId", "driverName", "driverMobile", "genreName", "brandName", "carColor", "licensePlate");
            order.put("isComplaint", o.getIntValue("isComplained"));
            order.put("ownersWhetherReply", 0);
            order.put("tenantWhetherReply", o.getIntValue("isReplied"));
            JSONObject driver = null;
            if (o.get("driverId") != null) {
                JSONObject d = store.find("drivers", "driverId", o.get("driverId"));
                driver = obj("driverId", d.getString("driverId"), "driverName", d.get("name"), "headimgUrl", "",
                        "driverTimes", d.get("driverTimes"), "interstellar", d.get("interstellar"));
            }
            JSONArray fees = new JSONArray();
            for (Object[] f : new Object[][]{{"里程(公里)", o.get("distance")}, {"时长(分钟)", o.get("minutes")},
                    {"起步价", o.get("startFee")}, {"里程费", o.get("kmFee")}, {"时长费", o.get("minFee")}})
                fees.add(obj("key", f[0], "val", String.valueOf(f[1])));
            return obj("currentTime", Store.now(), "order", order, "driver", driver, "priceParam", fees);
        });
        m.put("/specialCar/orderList", r -> {
            int list = r.i("category", 0);
            int[][] groups = {{0, 3, 8, 9}, {2, 4, 7}, {1, 5, 6}};
            int[] want = groups[Math.max(0, Math.min(2, list))];
            List<JSONObject> all = store.userOrders(r.uid(), "special", o -> contains(want, o.getIntValue("category")));
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(all, "id", r.l("scoId"), 10)) {
                JSONObject v = Store.pick(o, "scoId", "orderNo", "driverId", "driverName", "driverMobile", "getonAddress",
                        "getoffAddress", "estimateMoney", "actualMoney", "category", "payStatus", "createTime", "tenantReply");
                v.put("scoId", o.getString("scoId"));
                v.put("driverId", String.valueOf(o.get("driverId")));
                v.put("carLevel", String.valueOf(o.get("carLevel")));
                out.add(v);
            }
            return out;
        });
        m.put("/specialCar/getUnFinish", r -> {
            List<JSONObject> l = store.userOrders(r.uid(), "special", o -> contains(new int[]{0, 3, 8, 9}, o.getIntValue("category")));
            if (l.isEmpty()) return obj("isHadOrder", 0, "order", null);
            JSONObject o = l.get(0);
            return obj("isHadOrder", 1, "order", obj("scoId", o.get("scoId"), "orderNo", o.get("orderNo"), "category", o.get("category")));
        });
        m.put("/specialCar/payCreate", r -> {
            JSONObject o = store.userOrder(r.l("scoId"), r.uid(), "special");
            if (o.getIntValue("category") != 9) throw new ApiError(FAIL, "订单不可支付");
            if (!r.s("userCouponId").isEmpty() && !r.s("userCouponId").equals(o.getString("userCouponId"))) {
                double off = AppRoutes.useCoupon(r.uid(), r.s("userCouponId"), o.getDoubleValue("actualMoney"), "1");
                o.put("userCouponId", r.s("userCouponId"));
                o.put("discountType", 1);
                o.put("discountMoney", String.valueOf(off));
                o.put("paidMoney", Store.round2(o.getDoubleValue("actualMoney") - off));
            }
            o.put("payMode", r.i("payType", 1));
            return payInfo(o, String.valueOf(o.get("paidMoney")));
        });

        // ---- chartered orders (listed from state; the booking itself goes through the hybrid page)
        m.put("/chartered/getOrderList", r -> {
            // the app's pages ask 11 waiting (to confirm, to pay), 12 paid or completed, 13 cancelled
            int[][] groups = {{1, 2}, {3, 4}, {5}};
            int list = r.i("category", 0);
            List<JSONObject> all = store.userOrders(r.uid(), "charter", o -> list < 11 || list > 13
                    ? list == 0 || o.getIntValue("category") == list : contains(groups[list - 11], o.getIntValue("category")));
            return new JSONArray(new ArrayList<>(Store.page(all, "id", r.l("orderId"), 10)));
        });
        m.put("/chartered/orderDetail", r -> {
            JSONObject o = store.userOrder(r.l("orderId"), r.uid(), "charter");
            JSONObject v = o.clone();
            v.put("totalMoneyY", String.valueOf(o.getDoubleValue("paidMoney")));
            v.put("nowTime", Store.now());
            v.put("refundFee", 0);
            v.put("refundFeeY", "0");
            return v;
        });
    }

    /** A chartered order for a registered phone (bookings are made on the hybrid page, which is out of reach). */
    static Object addCharter(Req r) {
        JSONObject u = store.users.get(r.need("telephone"));
        if (u == null) throw new ApiError(FAIL, "账号未注册");
        JSONObject from = RentRoutes.cityOf(r.need("startCityCode")), to = RentRoutes.cityOf(r.need("endCityCode"));
        if (from == null || to == null) throw new ApiError(FAIL, "城市不存在");
        JSONObject e = estimate(from.getDoubleValue("latitude"), from.getDoubleValue("longitude"), to.getDoubleValue("latitude"),
                to.getDoubleValue("longitude"), 2, 0);
        long id = store.nextId();
        String start = r.s("startTime").isEmpty() ? Store.now() : r.s("startTime");
        store.orders.put(id, obj("id", id, "kind", "charter", "serviceType", "2", "userId", u.getLongValue("userId"),
                "pid", String.valueOf(id), "orderNo", "BC" + id, "category", 1, "orderType", r.i("orderType", 1), "payStatus", 0,
                "passengerNum", r.i("passengerNum", 1), "startCityName", from.get("areaName"), "endCityName", to.get("areaName"),
                "endCityCode", to.get("areaCode"), "startAddress", r.s("startAddress"), "endAddress", r.s("endAddress"),
                "startTime", start, "endTime", r.s("endTime"), "totalMoney", (int) Math.round(e.getDoubleValue("total") * 100),
                "userName", u.get("nickName"), "userPhone", u.get("telephone"), "confirmTime", "", "isComplained", 0,
                "isReplied", 0, "isShared", 0, "createTime", Store.now(), "startPlace", r.s("startAddress"),
                "endPlace", r.s("endAddress"), "paidMoney", e.getDoubleValue("total")));
        return String.valueOf(id);
    }

    // ------------------------------------------------------------ special car

    /** Price of a trip for a vehicle type: distance by haversine x1.3 road factor, time at the type's speed. */
    static JSONObject estimate(double lat1, double lon1, double lat2, double lon2, int vehicleType, double minutes) {
        JSONObject t = store.find("vehicleTypes", "type", vehicleType);
        if (t == null) t = store.seedList("vehicleTypes").getJSONObject(0);
        double km = Store.round2(Store.haversine(lat1, lon1, lat2, lon2) * 1.3);
        double min = minutes > 0 ? minutes : Math.ceil(km / t.getDoubleValue("kmh") * 60);
        double kmFee = Store.round2(Math.max(0, km - t.getDoubleValue("startKm")) * t.getDoubleValue("perKm"));
        double minFee = Store.round2(min * t.getDoubleValue("perMin"));
        double total = Store.round2(Math.max(t.getDoubleValue("minFare"), t.getDoubleValue("start") + kmFee + minFee));
        return obj("distance", km, "minutes", (int) min, "startFee", t.getDoubleValue("start"), "kmFee", kmFee,
                "minFee", minFee, "total", total);
    }

    /** Creates a special-car order waiting for a driver (state 0). */
    static JSONObject createSpecial(long uid, JSONObject gpsFrom, JSONObject gpsTo, String from, String to, int type,
                                    int riders, String talk, String areaCode) {
        if (uid <= 0 || AppRoutes.userById(uid) == null) throw new ApiError(FAIL, "请先登录");
        if (!store.userOrders(uid, "special", o -> contains(new int[]{0, 3, 8, 9}, o.getIntValue("category"))).isEmpty())
            throw new ApiError(FAIL, "您有未完成的订单");
        JSONObject e = estimate(gpsFrom.getDoubleValue("lat"), gpsFrom.getDoubleValue("lon"), gpsTo.getDoubleValue("lat"),
                gpsTo.getDoubleValue("lon"), type, 0);
        long id = store.nextId();
        JSONObject o = obj("id", id, "kind", "special", "serviceType", "1", "userId", uid, "scoId", id, "orderNo", "ZC" + id,
                "category", 0, "payStatus", "0", "getonAddress", from, "getoffAddress", to, "startLat", gpsFrom.get("lat"),
                "startLon", gpsFrom.get("lon"), "endLat", gpsTo.get("lat"), "endLon", gpsTo.get("lon"), "carLevel", type,
                "rideCount", riders, "talk", talk, "areaCode", areaCode, "estimateMoney", (float) e.getDoubleValue("total"),
                "actualMoney", 0f, "createTime", Store.now(), "startTime", Store.now(), "startPlace", from, "endPlace", to,
                "isReplied", 0, "isComplained", 0, "isShared", 0, "discountType", 0, "discountMoney", "0", "discountRebate", "",
                "payMode", 0);
        o.putAll(e);
        store.orders.put(id, o);
        return o;
    }

    /** A driver takes the order: state 3, then the driver-info and driver-location pushes. */
    static Object driverAccept(long orderId) {
        JSONObject o;
        JSONObject d = store.seedList("drivers").getJSONObject(0);
        synchronized (store) {
            o = store.order(orderId);
            if (!"special".equals(o.getString("kind")) || o.getIntValue("category") != 0)
                throw new ApiError(FAIL, "订单不在待接单状态");
            o.put("category", 3);
            o.put("driverId", d.getIntValue("driverId"));
            o.put("driverName", d.get("name"));
            o.put("driverMobile", d.get("telNo"));
            o.put("licensePlate", d.get("carNo"));
            o.put("brandName", d.get("brandName"));
            o.put("genreName", d.get("genreName"));
            o.put("carColor", d.get("carColor"));
            o.put("arrangeTime", Store.now());
        }
        long uid = o.getLongValue("userId");
        SocketServer.push(uid, 4, obj("carNo", d.get("carNo"), "driverId", d.get("driverId"), "lat", d.get("lat"),
                "lon", d.get("lon"), "name", d.get("name"), "telNo", d.get("telNo")));
        SocketServer.push(uid, 2001, obj("lat", d.get("lat"), "lon", d.get("lon"), "driverId", d.get("driverId"), "orderId", orderId));
        return null;
    }

    /** Moves a special-car order on: 8 passenger in car, 9 trip over (fare computed), others as given. */
    static Object advance(long orderId, int category) {
        JSONObject o;
        synchronized (store) {
            o = store.order(orderId);
            int cur = o.getIntValue("category");
            if (category == 8 && cur != 3) throw new ApiError(FAIL, "司机尚未接单");
            if (category == 9 && cur != 8) throw new ApiError(FAIL, "行程尚未开始");
            o.put("category", category);
            if (category == 8) {
                o.put("boardingTime", Store.now());
                o.put("boardingMs", System.currentTimeMillis());
            }
            if (category == 9) {
                double ridden = (System.currentTimeMillis() - o.getLongValue("boardingMs")) / 60000.0;
                JSONObject e = estimate(o.getDoubleValue("startLat"), o.getDoubleValue("startLon"), o.getDoubleValue("endLat"),
                        o.getDoubleValue("endLon"), o.getIntValue("carLevel"), Math.max(o.getIntValue("minutes"), Math.ceil(ridden)));
                o.putAll(e);
                o.put("actualMoney", (float) e.getDoubleValue("total"));
                o.put("paidMoney", e.getDoubleValue("total"));
                o.put("offTime", Store.now());
            }
        }
        long uid = o.getLongValue("userId");
        Object driverId = o.get("driverId");
        if (category == 8) {
            SocketServer.push(uid, 5, o.getString("scoId"));
            SocketServer.push(uid, 2001, obj("lat", o.get("startLat"), "lon", o.get("startLon"), "driverId", driverId, "orderId", orderId));
        } else if (category == 9) {
            SocketServer.push(uid, 2001, obj("lat", o.get("endLat"), "lon", o.get("endLon"), "driverId", driverId, "orderId", orderId));
            JSONObject d = store.find("drivers", "driverId", driverId);
            SocketServer.push(uid, 6, obj("carNo", o.get("licensePlate"), "driverId", driverId, "lat", o.get("endLat"),
                    "lon", o.get("endLon"), "name", o.get("driverName"), "telNo", d == null ? "" : d.get("telNo")));
        }
        return null;
    }

    /** Cancels a special-car order that has not started (state 1). */
    static void cancelSpecial(long uid, long orderId, String reason) {
        JSONObject o = store.userOrder(orderId, uid, "special");
        if (!contains(new int[]{0, 3}, o.getIntValue("category"))) throw new ApiError(FAIL, "订单不可取消");
        o.put("category", 1);
        o.put("cancelReason", reason);
    }

    // ------------------------------------------------------------ coach helpers

    static boolean contains(int[] a, int v) {
        for (int x : a) if (x == v) return true;
        return false;
    }

    static Object toObj(Object o) {
        return o instanceof JSONObject ? o : com.alibaba.fastjson.JSON.parse(o.toString());
    }

    static JSONObject line(int id) {
        JSONObject l = store.find("lines", "lineId", id);
        if (l == null) throw new ApiError(FAIL, "线路不存在");
        return l;
    }

    static JSONObject station(int id) {
        return store.find("stations", "stationId", id);
    }

    /** Whether the city the app sent (its area code, as the city picker gives it, or its area id) is cityId. */
    static boolean sameCity(String sent, String cityId) {
        JSONObject c = RentRoutes.cityOf(sent);
        return c != null && cityId.equals(c.getString("areaId"));
    }

    static String cityName(JSONObject station) {
        JSONObject c = store.find("cities", "areaId", station.get("cityId"));
        return c == null ? "" : c.getString("shortName");
    }

    static int lowest(JSONObject line) {
        int min = Integer.MAX_VALUE;
        for (Object f : line.getJSONArray("frequencies")) min = Math.min(min, ((JSONObject) f).getIntValue("price"));
        return min;
    }

    static JSONObject historicalLine(JSONObject l) {
        JSONObject s = station(l.getIntValue("startStationId")), e = station(l.getIntValue("endStationId"));
        return obj("lineId", l.get("lineId"), "merchantId", l.get("merchantId"), "startCityId", s.getIntValue("cityId"),
                "startCityName", cityName(s), "endCityId", e.getIntValue("cityId"), "endCityName", cityName(e),
                "startStationId", s.get("stationId"), "startStation", s.get("name"), "endStationId", e.get("stationId"),
                "endStation", e.get("name"), "status", 1, "createTime", Store.now(), "updateTime", Store.now());
    }

    static JSONObject[] frequency(String frequencyId) {
        for (Object o : store.seedList("lines"))
            for (Object f : ((JSONObject) o).getJSONArray("frequencies"))
                if (((JSONObject) f).getString("frequencyId").equals(frequencyId))
                    return new JSONObject[]{(JSONObject) o, (JSONObject) f};
        throw new ApiError(FAIL, "班次不存在");
    }

    /** The car of a frequency on one date, with its seats (seat 1 is the driver's); made on first use. */
    static JSONObject freqCar(JSONObject line, JSONObject f, JSONObject car, String date) {
        String key = f.getString("frequencyId") + "|" + date + "|" + car.getString("carId");
        JSONObject fc = store.freqCars.get(key);
        if (fc != null) return fc;
        long id = store.nextId();
        JSONArray seats = new JSONArray();
        for (int i = 0; i < car.getIntValue("seats"); i++)
            seats.add(obj("index", i + 1, "state", i == 0 ? "D" : "S", "price", f.getFloatValue("price")));
        JSONObject s = station(line.getIntValue("startStationId")), e = station(line.getIntValue("endStationId"));
        fc = obj("frequencyCarId", (int) id, "frequencyId", f.getIntValue("frequencyId"), "lineId", line.get("lineId"),
                "merchantId", line.get("merchantId"), "carId", car.getIntValue("carId"), "carLicense", car.get("carLicense"),
                "carModel", car.get("carModel"), "driverName", car.get("driverName"), "driverPhone", car.get("driverPhone"),
                "seatCount", car.getIntValue("seats"), "seats", seats, "departDate", date, "departTime", f.get("departTime"),
                "frequencyNo", f.get("frequencyNo"), "startStation", s.get("name"), "endStation", e.get("name"),
                "cityName", cityName(s));
        store.freqCars.put(key, fc);
        store.freqCars.put(String.valueOf(id), fc);
        return fc;
    }

    static JSONObject freqCarById(String id) {
        JSONObject fc = store.freqCars.get(id);
        if (fc == null) throw new ApiError(FAIL, "车辆班次不存在");
        return fc;
    }

    static int freeSeats(JSONObject fc) {
        int n = 0;
        for (Object s : fc.getJSONArray("seats")) if ("S".equals(((JSONObject) s).getString("state"))) n++;
        return n;
    }

    static JSONObject contact(long uid, long id) {
        for (JSONObject c : store.contacts)
            if (c.getLongValue("userId") == uid && c.getLongValue("userContactsId") == id) return c;
        throw new ApiError(FAIL, "乘车人不存在");
    }

    static JSONObject ddtOrder(Req r, long id) {
        return expire(store.userOrder(id, r.uid(), "ddt"));
    }

    /** An order left unpaid past its deadline closes and frees its seats. */
    static JSONObject expire(JSONObject o) {
        if (o.getIntValue("payStatus") == 2 && o.getLongValue("deadline") < System.currentTimeMillis()) {
            o.put("payStatus", 3);
            for (Object t : o.getJSONArray("tickets")) releaseSeat(o, (JSONObject) t, 2);
        }
        return o;
    }

    static JSONObject ddtView(JSONObject o, String... fields) {
        JSONObject v = Store.pick(o, fields);
        if (v.containsKey("payAmount") || v.containsKey("payStatus"))
            v.put("surplusTime", (int) Math.max(0, (o.getLongValue("deadline") - System.currentTimeMillis()) / 1000));
        return v;
    }

    static void releaseSeat(JSONObject o, JSONObject ticket, int status) {
        ticket.put("status", status);
        JSONObject fc = store.freqCars.get(o.getString("frequencyCarId"));
        if (fc != null) fc.getJSONArray("seats").getJSONObject(ticket.getIntValue("seatNo")).put("state", "S");
    }

    static Object[] ticket(long uid, String ticketId) {
        for (JSONObject o : store.userOrders(uid, "ddt", x -> true))
            for (Object t : o.getJSONArray("tickets"))
                if (((JSONObject) t).getString("orderTicketId").equals(ticketId)) return new Object[]{o, t};
        throw new ApiError(FAIL, "车票不存在");
    }

    static double refundTotal(Req r) {
        double total = 0;
        if (r.arr("orderTicketIds").isEmpty()) throw new ApiError(FAIL, "请选择车票");
        for (Object id : r.arr("orderTicketIds")) {
            Object[] ot = ticket(r.uid(), id.toString());
            JSONObject o = (JSONObject) ot[0], t = (JSONObject) ot[1];
            if (o.getIntValue("payStatus") != 1 || t.getIntValue("status") != 1) throw new ApiError(FAIL, "车票不可退");
            total += t.getDoubleValue("seatPrice");
        }
        return Store.round2(total);
    }

    /** What the payment SDK is handed; the order stays unpaid until BackendServer.setPaid. */
    static JSONObject payInfo(JSONObject o, String amount) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // Unlike a real WeChat Pay app-payment response, where prepayid comes from WeChat's
        // unified order and sign is a hash of these fields made with the merchant's key, this stub
        // builds prepayid from the order id, sets appid and partnerid to fixed values, and uses
        // the first 16 characters of the nonce as the sign, so WeChat never sees or checks any of
        // it.
        return obj("appid", "standin", "partnerid", "standin", "prepayid", "prepay" + o.get("id"), "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce.substring(0, 16),
                "orderInfo", "out_trade_no=" + o.get("orderNo") + "&total_fee=" + amount + "&subject=" + o.get("orderNo"));
    }
}
