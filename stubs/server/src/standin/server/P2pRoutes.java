/*
 * Backend stand-in (see BackendServer): the earlier version's peer-to-peer rental calls (NetApi,
 * NetApiWyc): cities, cars, favourites, owner's cars and settings, renter and owner orders
 * (category 0 waiting for the owner, 7 accepted, 2 paid, 3 car taken, 4 finished,
 * 1 cancelled, 8 refused), replies. Rent is paid from the user's balance kept here (seeded) or handed
 * to the payment stand-ins, which answer unpaid.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.BackendServer.ApiError;
import standin.server.BackendServer.Handler;
import standin.server.BackendServer.Req;

import static standin.server.BackendServer.FAIL;
import static standin.server.BackendServer.store;
import static standin.server.Store.obj;

class P2pRoutes {
    static final List<JSONObject> collects = new ArrayList<>();
    static final List<JSONObject> replies = new ArrayList<>();
    /** Fields of the update calls (photos, rent period in hours, delivery service, return outlet or address) and the car fields they fill. */
    static final Map<String, String> UPDATE_FIELDS = Map.of("fullFace", "carImgFace", "fullBack", "carImgBackRow",
            "leftSide", "carImgLeftAfter", "rightSide", "carImgInsideCenter", "advanceTime", "shortestTime",
            "advanceDepartureTime", "longestTime", "carSearchStatus", "deliverCarService", "carOutStatus", "deliverCarServiceDescription",
            "type", "storeId", "adds", "address");

    static void register(Map<String, Handler> m) {
        // ---- cities and areas
        m.put("/area/getYunAreas", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("cities")) {
                JSONObject c = (JSONObject) o;
                JSONArray ds = new JSONArray();
                for (Object a : c.getJSONArray("areas")) {
                    JSONObject d = ((JSONObject) a).clone();
                    d.put("parentId", c.get("areaId"));
                    d.put("level", "3");
                    ds.add(d);
                }
                JSONObject v = Store.pick(c, "areaId", "areaName", "parentId", "level", "areaCode", "shortName", "longitude", "latitude");
                v.put("areaDetails", ds);
                out.add(v);
            }
            return out;
        });
        m.put("/area/getAreas", r -> {
            JSONArray out = new JSONArray();
            if (r.i("upId", 0) == 0) for (Object o : store.seedList("provinces")) out.add(o);
            for (Object o : store.seedList("cities")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("parentId") == r.i("upId", 0)) out.add(obj("areaId", c.getIntValue("areaId"), "areaName", c.get("areaName")));
                if (c.getIntValue("areaId") == r.i("upId", 0))
                    for (Object a : c.getJSONArray("areas"))
                        out.add(obj("areaId", ((JSONObject) a).getIntValue("areaId"), "areaName", ((JSONObject) a).get("areaName")));
            }
            return out;
        });
        m.put("/config/getHoliday", r -> {
            JSONArray out = new JSONArray();
            int i = 1;
            for (Object d : store.seedList("holidays")) out.add(obj("holidayId", i++, "holidayDate", d, "holidayName", "节假日"));
            return out;
        });

        // ---- finding cars
        m.put("/car/getPagedCar", r -> {
            JSONObject city = RentRoutes.cityOf(r.s("cityCode"));
            double lat = r.d("latitude"), lon = r.d("longitude");
            long take = Store.parseTime(r.s("estimateTakeCarTime"), 0), still = Store.parseTime(r.s("estimateStillCarTime"), 0);
            List<JSONObject> l = new ArrayList<>();
            for (Object o : store.seedList("cars")) {
                JSONObject c = (JSONObject) o;
                JSONObject s = store.find("stores", "pid", c.get("storeId"));
                if (city != null && s != null && !city.getString("areaCode").equals(s.getString("cityCode"))) continue;
                if (!r.s("brandId").isEmpty() && !r.s("brandId").equals(c.getString("brandId"))) continue;
                if (!r.s("level").isEmpty() && !("," + r.s("level") + ",").contains("," + c.getString("vehicleType") + ",")) continue; // the chosen types' ids, joined by commas
                double p = c.getDoubleValue("workingPrice");
                if (!r.s("startPrice").isEmpty() && p < r.d("startPrice")) continue;
                if (!r.s("endPrice").isEmpty() && r.d("endPrice") > 0 && p > r.d("endPrice")) continue;
                if (take > 0 && still > take && RentRoutes.rented(c.getLongValue("carId"), take, still, 0)) continue;
                JSONObject v = carView(c);
                v.put("distance", lat == 0 ? 0 : Store.round2(Store.haversine(lat, lon, v.getDoubleValue("latitude"), v.getDoubleValue("longitude"))));
                v.put("avgDayPrice", p);
                v.put("limitIndex", c.getString("carId"));
                l.add(v);
            }
            Comparator<JSONObject> cmp = "2".equals(r.s("sortType")) ? Comparator.comparingDouble(v -> v.getDoubleValue("avgDayPrice"))
                    : Comparator.comparingDouble(v -> v.getDoubleValue("distance"));
            l.sort(cmp);
            int start = 0;
            for (int i = 0; i < l.size(); i++) if (l.get(i).getString("carId").equals(r.s("limitIndex"))) start = i + 1;
            return new JSONArray(new ArrayList<>(l.subList(start, Math.min(l.size(), start + 10))));
        });
        m.put("/car/getLikeCars", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("cars")) {
                JSONObject v = carView((JSONObject) o);
                v.put("carRentMoney", v.get("workingPrice"));
                v.put("collections", isCollected(AppRoutes.optUid(r), v.getString("carId")) ? 1 : 0);
                v.put("distance", r.d("latitude") == 0 ? 0 : Store.round2(Store.haversine(r.d("latitude"), r.d("longitude"),
                        v.getDoubleValue("latitude"), v.getDoubleValue("longitude"))));
                out.add(v);
            }
            return out;
        });
        m.put("/car/getCarDetails", r -> {
            JSONObject c = RentRoutes.car(r.l("carId"));
            JSONObject car = carView(c);
            car.put("todayPrice", String.valueOf((int) RentRoutes.dayPrice(c, System.currentTimeMillis())));
            car.put("nickName", c.get("ownerName"));
            JSONObject fee = null;
            if (!r.s("estimateTakeCarTime").isEmpty()) fee = fee(c, r.s("estimateTakeCarTime"), r.s("estimateStillCarTime"));
            JSONArray config = new JSONArray();
            int i = 1;
            for (String a : c.getString("attribute").split("\\|")) config.add(obj("carConfigId", i++, "configName", a, "configImg", "", "checked", true));
            JSONArray rs = new JSONArray();
            for (JSONObject x : replies) if (x.getString("carId").equals(c.getString("carId"))) rs.add(x);
            car.put("replyTotal", String.valueOf(rs.size()));
            return obj("car", car, "fee", fee, "carCollectionFlag", isCollected(AppRoutes.optUid(r), c.getString("carId")),
                    "carConfig", config, "replies", rs);
        });
        m.put("/car/collectCar", r -> {
            long uid = r.uid();
            RentRoutes.car(r.l("carId"));
            if (!isCollected(uid, r.s("carId"))) collects.add(obj("collectionId", (int) store.nextId(), "userId", uid, "carId", r.s("carId")));
            return null;
        });
        m.put("/car/cancelCollectCar", r -> {
            long uid = r.uid();
            collects.removeIf(x -> x.getLongValue("userId") == uid && x.getString("carId").equals(r.s("carId")));
            return null;
        });
        m.put("/car/getCollectCar", r -> {
            long uid = r.uid();
            JSONArray out = new JSONArray();
            for (JSONObject x : collects)
                if (x.getLongValue("userId") == uid) {
                    JSONObject v = carView(RentRoutes.car(x.getLongValue("carId")));
                    v.put("collectionId", x.get("collectionId"));
                    v.put("todayPrice", v.getString("workingPrice"));
                    out.add(v);
                }
            return out;
        });

        // ---- renter orders
        m.put("/carOrder/showCarOrder", r -> {
            JSONObject c = car(r);
            JSONObject f = fee(c, r.s("estimateTakeCarTime"), r.s("estimateStillCarTime"));
            f.put("orderPayOverTime", config().getString("orderPayOverTime"));
            f.put("couponUsers", couponUsers(r.uid()));
            return f;
        });
        m.put("/carOrder/addCarOrder", r -> {
            JSONObject u = r.user();
            JSONObject c = RentRoutes.car(r.l("carId"));
            JSONObject f = fee(c, r.s("estimateTakeCarTime"), r.s("estimateStillCarTime"));
            long take = Store.parseTime(r.s("estimateTakeCarTime"), 0), still = Store.parseTime(r.s("estimateStillCarTime"), 0);
            if (RentRoutes.rented(c.getLongValue("carId"), take, still, 0)) throw new ApiError(FAIL, "该时段车辆已被预订");
            long id = store.nextId();
            JSONObject o = obj("id", id, "kind", "p2p", "serviceType", "8", "userId", u.getLongValue("userId"), "carOrderId", id,
                    "orderNo", "P2P" + id, "carId", c.getLongValue("carId"), "ownerId", c.getLongValue("userId"), "category", 0,
                    "estimateTakeCarTime", Store.fmt(take, Store.DT), "estimateStillCarTime", Store.fmt(still, Store.DT),
                    "takeMs", take, "stillMs", still, "oilCompute", r.s("oilCompute"), "payStatus", 0,
                    "createTime", Store.now(), "startTime", Store.fmt(take, Store.DT), "startPlace", c.get("description"),
                    "endPlace", c.get("description"), "paidMoney", f.getDoubleValue("actualMoney"));
            o.putAll(f);
            store.orders.put(id, o);
            return obj("orderNo", o.get("orderNo"), "carOrderId", (int) id);
        });
        m.put("/carOrder/getCJourneying", r -> {
            int[][] groups = {{0, 7, 2, 3}, {4, 9}, {1, 5, 8}};
            int[] want = groups[Math.max(0, Math.min(2, r.i("orderListStatus", 0)))];
            List<JSONObject> all = store.userOrders(r.uid(), "p2p", o -> TripRoutes.contains(want, o.getIntValue("category")));
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(all, "id", r.l("carOrderId"), r.i("pageSize", 10) > 0 ? r.i("pageSize", 10) : 10))
                out.add(orderVo(o));
            return out;
        });
        m.put("/carOrder/getTenantOrderById", r -> orderInfo(store.userOrder(r.l("carOrderId"), r.uid(), "p2p")));
        m.put("/carOrder/cancelCarOrderFee", r -> obj("liquidated", cancelFee(store.userOrder(r.l("carOrderId"), r.uid(), "p2p"))).toJSONString());
        m.put("/carOrder/cancelTenantCarOrder", r -> {
            JSONObject o = store.userOrder(r.l("carOrderId"), r.uid(), "p2p");
            if (!TripRoutes.contains(new int[]{0, 7, 2}, o.getIntValue("category"))) throw new ApiError(FAIL, "订单不可取消");
            o.put("liquidated", cancelFee(o));
            o.put("category", 1);
            o.put("failCategory", "1");
            o.put("failCause", r.s("cancelReason"));
            return null;
        });
        m.put("/carOrder/userRickshaw", r -> {
            // the renter hands the car back (确认还车); the owner confirms it with carUserRickshaw
            JSONObject o = store.userOrder(r.l("carOrderId"), r.uid(), "p2p");
            if (o.getIntValue("category") != 3) throw new ApiError(FAIL, "订单状态不符");
            o.put("userReturnCar", "1");
            return null;
        });
        m.put("/carOrder/payOrderOverTime", r -> {
            JSONObject o = store.userOrder(r.l("carOrderId"), r.uid(), "p2p");
            if (o.getIntValue("category") == 7 || o.getIntValue("category") == 0) {
                o.put("category", 5);
                o.put("failCategory", "4");
            }
            return null;
        });
        Handler setCategory = r -> {
            JSONObject o = store.order(r.l("carOrderId"));
            long uid = r.uid();
            if (o.getLongValue("userId") != uid && o.getLongValue("ownerId") != uid) throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
            o.put("category", r.i("category", o.getIntValue("category")));
            return null;
        };
        m.put("/carOrder/updateOrderCategory", setCategory);
        m.put("/carOrder/changeCategory", setCategory);
        m.put("/user/getCouponUser", r -> couponUsers(r.uid()));

        // ---- owner: cars and settings
        m.put("/car/getUserCar", r -> {
            long uid = r.uid();
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("cars"))
                if (((JSONObject) o).getLongValue("userId") == uid) {
                    JSONObject v = carView((JSONObject) o);
                    v.put("carId", ((JSONObject) o).getLongValue("carId"));
                    v.put("todayPrice", RentRoutes.dayPrice((JSONObject) o, System.currentTimeMillis()));
                    v.put("currTime", Store.now());
                    out.add(v);
                }
            return out;
        });
        m.put("/car/getCarInfo", r -> {
            JSONObject c = ownCar(r, r.l("carId"));
            JSONObject v = carView(c);
            v.put("carId", c.getLongValue("carId"));
            v.put("userId", c.getLongValue("userId"));
            v.put("displacement", String.valueOf(c.get("displacement")).replaceAll("[^0-9.]+$", "")); // this screen adds the unit
            JSONObject s = store.find("stores", "pid", c.get("storeId"));
            v.put("carStoreId", s == null ? 0 : s.getIntValue("pid"));
            v.put("carStoreName", s == null ? "" : s.get("storeName"));
            return v;
        });
        m.put("/user/carOwnerAuthenticate", r -> {
            JSONObject u = r.user();
            long id = store.nextId();
            // the licence holder comes as name, owner type (2 a company's) as ownerType, the company as companyId, the chosen outlet as carOwnerId
            JSONObject c = obj("carId", id, "carCheckId", (int) id, "storeId", r.i("carOwnerId", 0), "userId", u.getLongValue("userId"),
                    "carType", r.i("ownerType", 1), "returnCompanyId", r.i("companyId", 0),
                    "ownerName", r.s("name"), "ownerPhone", u.get("telephone"), "brandId", r.i("brandId", 0), "brandName", r.s("brandName"),
                    "genreName", r.s("genreName"), "modelName", r.s("modelName"), "carLicense", r.s("carLicense"), "areaCode", r.s("areaCode"), "address", r.s("address"),
                    "seats", r.i("seats", 5), "gearbox", r.s("transmission"), "displacement", r.s("displacement"), "vehicleType", 1,
                    "attribute", r.s("displacement") + "|" + r.s("transmission") + "|" + r.s("seats") + "座", "workingPrice", 0,
                    "weekendPrice", 0, "holidaysPrice", 0, "basicPrice", 0, "deposit", 3000, "illegal", 2000, "insurance", 0,
                    "noIndemnity", 0, "mileageNum", 0, "producer", r.i("product", 0), "marketTime", r.s("market"), "category", 0,
                    "longitude", r.s("longitude"), "latitude", r.s("latitude"), "description", "");
            store.seedList("cars").add(c);
            return obj("carCheckId", (int) id);
        });
        for (String p : new String[]{"/user/carOwnerAuthenticateUploadImage", "/car/updateCarImageChecking", "/car/updateCarImage",
                "/car/updateOrderTakersConfig", "/car/updateCarConfig", "/car/updateCarDescription", "/car/updateCarInfoUpdateChangeCarAdr",
                "/car/updateCarInfoUpdateOil", "/car/updateCarPrice", "/car/updateCarInfoRentTime", "/car/updateCarInfoSendService"}) {
            m.put(p, r -> {
                JSONObject c = ownCar(r, r.l("carId") > 0 ? r.l("carId") : r.l("carCheckId"));
                for (Map.Entry<String, String> e : r.p.entrySet())
                    if (!e.getKey().equals("carId") && !e.getKey().equals("carCheckId")) c.put(UPDATE_FIELDS.getOrDefault(e.getKey(), e.getKey()), e.getValue());
                return null;
            });
        }
        m.put("/car/getCarDescriptionCategory", r -> obj("description", ownCar(r, r.l("carId")).get("description"), "descriptionCategory", 1));
        m.put("/car/getCarImageCategory", r -> {
            JSONObject v = RentRoutes.images(ownCar(r, r.l("carId")));
            v.put("carImgCategory", v.getString("carImgFace").isEmpty() ? 0 : 1);
            return v;
        });
        m.put("/car/getNotLeaseTime", r -> obj("serviceTime", System.currentTimeMillis(), "notLeaseTimes", RentRoutes.car(r.l("carId")).get("notLeaseTimes")));
        m.put("/car/updateNotLeaseTime", r -> {
            JSONArray times = r.arr("notLeaseTimes");
            if (!times.isEmpty()) ownCar(r, ((JSONObject) TripRoutes.toObj(times.get(0))).getLongValue("carId")).put("notLeaseTimes", times);
            return null;
        });
        m.put("/car/deleteCarOrCarCheck", r -> {
            JSONObject c = ownCar(r, r.l("carId") > 0 ? r.l("carId") : r.l("carCheckId"));
            store.seedList("cars").remove(c);
            return null;
        });
        m.put("/car/openIntelligencePrice", r -> {
            JSONObject c = priceRef(ownCar(r, r.l("carId"))), cfg = config();
            // the ranges are percentages of the prices
            return obj("basicPrice", c.get("basicPrice"), "workingPrice", c.get("workingPrice"), "weekendPrice", c.get("weekendPrice"),
                    "holidaysPrice", c.get("holidaysPrice"), "platformServiceCharge", cfg.get("platformServiceCharge"),
                    "minPriceRange", cfg.get("minPriceRange"), "maxPriceRange", cfg.get("maxPriceRange"));
        });
        m.put("/car/getDefaultDriverMoney", r -> obj("minPriceRange", config().get("minDriverMoneyRange"),
                "maxPriceRange", config().get("maxDriverMoneyRange"), "defaultDriverMoney", config().get("defaultDriverMoney")));
        m.put("/car/getBrand", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("brands")) {
                JSONObject b = (JSONObject) o;
                out.add(obj("brandId", b.getIntValue("brandId"), "brandName", b.get("brandName"), "firstLetter", b.get("firstLetter"), "isHot", 1));
            }
            return out;
        });
        m.put("/car/getGenre", r -> {
            JSONArray out = new JSONArray();
            Set<String> seen = new LinkedHashSet<>();
            for (Object o : store.seedList("cars")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("brandId") == r.i("brandId", -1) && seen.add(c.getString("genreName")))
                    out.add(obj("genreId", c.getIntValue("carId"), "brandId", c.getIntValue("brandId"), "name", c.get("genreName"),
                            "producer", c.getString("producer"), "paramId", c.get("vehicleType"), "paramName", ""));
            }
            return out;
        });
        m.put("/car/getModel", r -> {
            JSONObject c = RentRoutes.car(r.l("genreId"));
            JSONArray out = new JSONArray();
            out.add(obj("modelId", c.getIntValue("carId"), "genreId", String.valueOf(r.l("genreId")), "market", c.getString("marketTime").substring(0, 4) + "款",
                    "seats", c.getString("seats"), "displacement", c.get("displacement"), "gearbox", c.get("gearbox"), "remarke", c.get("modelName")));
            return out;
        });
        m.put("/car/getCarConfig", r -> {
            JSONArray out = new JSONArray();
            int i = 1;
            for (String n : new String[]{"倒车雷达", "GPS导航", "蓝牙", "行车记录仪", "天窗"})
                out.add(obj("carConfigId", i++, "configName", n, "configImg", ""));
            return out;
        });
        m.put("/car/getCarLevel", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("carTypes")) {
                JSONObject t = (JSONObject) o;
                out.add(obj("parmId", t.get("pid"), "code", "level", "paramName", t.get("name"), "paramValue", t.get("name")));
            }
            return out;
        });
        m.put("/car/getFuel", r -> {
            JSONArray out = new JSONArray();
            int i = 1;
            for (String n : new String[]{"92号", "95号", "98号", "柴油"})
                out.add(obj("parmId", i++, "paramName", n, "paramValue", n));
            return out;
        });
        m.put("/company/getReturnCompany", r -> {
            JSONArray out = new JSONArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (Object o : store.seedList("stores")) {
                JSONObject s = (JSONObject) o;
                if (seen.add(s.getIntValue("merchantId")))
                    out.add(obj("returnCompanyId", s.getIntValue("merchantId"), "companyName", s.get("merchantName"), "status", "1"));
            }
            return out;
        });
        m.put("/company/getCarStore", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("stores")) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("merchantId") == r.i("returnCompanyId", 1))
                    out.add(obj("carStoreId", s.get("pid"), "storeName", s.get("storeName"), "address", s.get("address"),
                            "returnCompanyId", s.getString("merchantId"), "areaCode", s.get("areaCode"), "status", "1",
                            "longitude", s.getString("longitude"), "latitude", s.getString("latitude")));
            }
            return out;
        });

        // ---- owner: orders
        m.put("/carOrder/getCarMasterOrder", r -> {
            long uid = r.uid();
            // the owner's tabs: 3 waiting for the owner, 0 going on, 1 finished, 2 cancelled or refused
            int[][] groups = {{7, 2, 3}, {4, 9}, {1, 5, 8}, {0}};
            int[] want = groups[Math.max(0, Math.min(3, r.i("status", 0)))];
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject o : store.orders.values())
                if ("p2p".equals(o.get("kind")) && o.getLongValue("ownerId") == uid
                        && TripRoutes.contains(want, o.getIntValue("category"))) all.add(o);
            all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("id")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(all, "id", r.l("carOrderId"), r.i("pageSize", 10) > 0 ? r.i("pageSize", 10) : 10))
                out.add(orderVo(o));
            return out;
        });
        m.put("/carOrder/getCarMasterOrderById", r -> orderInfo(ownerOrder(r)));
        Handler agree = r -> {
            JSONObject o = ownerOrder(r);
            if (o.getIntValue("category") != 0) throw new ApiError(FAIL, "订单已处理");
            boolean company = r.p.containsKey("type") && r.exchangePath().endsWith("Company");
            boolean accept = company ? r.i("type", 0) == 1 : r.i("type", 0) == 0;
            o.put("category", accept ? 7 : 8);
            o.put("updateTime", Store.now());
            if (!accept) o.put("failCategory", "3");
            return null;
        };
        m.put("/carOrder/carMasterAgreeOrRefuseOrder", agree);
        m.put("/carOrder/carMasterAgreeOrRefuseOrderCompany", agree);
        m.put("/carOrder/carUserRickshaw", r -> move(ownerOrder(r), 3, 4));
        Handler ownerCancel = r -> {
            JSONObject o = ownerOrder(r);
            if (!TripRoutes.contains(new int[]{0, 7, 2}, o.getIntValue("category"))) throw new ApiError(FAIL, "订单不可取消");
            o.put("category", 1);
            o.put("failCategory", "9");
            o.put("failCause", r.s("des"));
            return null;
        };
        m.put("/carOrder/ownerCancelCarOrder", ownerCancel);
        m.put("/carOrder/ownerCancelCarOrderCompany", ownerCancel);
        Handler changePay = r -> {
            JSONObject o = store.order(r.l("carOrderId"));
            o.put("changeMoney", r.d("money"));
            o.put("changeDes", r.s("des"));
            return null;
        };
        m.put("/carOrder/ownerCarOrderChangePay", changePay);
        m.put("/carOrder/userCarOrderChangePay", changePay);
        Handler addImg = r -> {
            JSONObject o = store.order(r.l("carOrderId"));
            for (String k : new String[]{"takeCarImg", "returnCarImg", "chuxianImg", "mileageImg", "otherImg", "carImg"})
                if (!r.s(k).isEmpty()) o.put((r.exchangePath().endsWith("OwnerCarImg") ? "owner:" : "tenant:") + k, r.s(k));
            return null;
        };
        m.put("/carOrder/addCustomerCarImg", addImg);
        m.put("/carOrder/queryOrderImgCheckApp", r -> {
            JSONObject o = store.order(r.l("carOrderId"));
            JSONObject res = obj("orderImgId", o.getIntValue("id"));
            String[][] names = {{"takeCarImg", "TakeCarImg"}, {"returnCarImg", "ReturnCarImg"}, {"chuxianImg", "ChuxianImg"},
                    {"mileageImg", "TravelMileageImg"}, {"otherImg", "Other"}};
            for (String who : new String[]{"owner", "tenant"})
                for (String[] n : names) {
                    JSONArray l = new JSONArray();
                    String v = o.getString(who + ":" + n[0]);
                    if (v != null) l.add(obj("imgName", v, "createTime", Store.now(), "imgList", List.of(v.split(","))));
                    res.put(who + n[1], l);
                }
            String car = o.getString("owner:carImg");
            res.put("ownercarImg", car == null ? new JSONArray() : new JSONArray(List.of(obj("imgName", car, "createTime", Store.now()))));
            return res;
        });
        m.put("/car/applyAddCar", r -> {
            JSONObject u = r.user();
            store.feedback.add(obj("kind", "applyAddCar", "pid", store.nextId(), "userId", u.getLongValue("userId"),
                    "content", r.s("brandName") + " " + r.s("genreName") + " " + r.s("carModel"), "createTime", Store.now()));
            return null;
        });
        m.put("/pay/carOrderPay", r -> {
            JSONObject u = r.user();
            JSONObject o = null;
            for (JSONObject x : store.orders.values()) if (r.s("orderNo").equals(x.getString("orderNo"))) o = x;
            if (o == null || o.getLongValue("userId") != u.getLongValue("userId")) throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
            int t = r.i("payType", 0);
            if (t == 3) {
                // the user's balance with the company pays the order's amount at once
                long uid = u.getLongValue("userId");
                double have = store.balances.getOrDefault(uid, config().getDoubleValue("userBalance")), cost = o.getDoubleValue("actualMoney");
                if (have < cost) throw new ApiError(FAIL, "余额不足");
                store.balances.put(uid, Store.round2(have - cost));
                BackendServer.setPaid(o.getLongValue("id"));
                return obj("payType", 3, "weixin", "", "alipay", "", "unionPay", "");
            }
            // the others are handed to the stand-in SDKs unpaid
            String info = "out_trade_no=" + o.get("orderNo") + "&total_fee=" + r.s("cost");
            JSONObject wx = Store.pick(TripRoutes.payInfo(o, r.s("cost")), "appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign");
            wx.put("package", "Sign=WXPay");
            return obj("payType", t == 0 ? 1 : t == 1 ? 2 : 4, "weixin", t == 0 ? wx.toJSONString() : "", "alipay", t == 1 ? info : "",
                    "unionPay", t == 2 ? info : "");
        });
        m.put("/carOrder/addOwnerCarImg", addImg);
        m.put("/user/getCustomerInfo", r -> {
            JSONObject u = AppRoutes.userById(r.l("userId"));
            if (u == null) throw new ApiError(FAIL, "用户不存在");
            int[] n = renterStats(u.getLongValue("userId"));
            return obj("userId", u.getIntValue("userId"), "userName", u.get("userName"), "nickName", u.get("nickName"),
                    "sex", u.get("sex"), "telephone", u.get("telephone"), "headimgUrl", u.get("headimgUrl"), "level", u.get("level"),
                    "idNumber", u.get("idNumber"), "initialTime", u.get("initialTime"), "carCount", n[0], "carTotalLength", n[1], "driving", 1);
        });
        m.put("/user/uploadBankInfo", r -> {
            JSONObject u = r.user();
            u.put("bankNumber", r.s("bankCardId"));
            u.put("bankName", r.s("openBank"));
            u.put("bankBranchName", r.s("subBank"));
            return null;
        });

        // ---- replies
        m.put("/reply/carCustomerReply", r -> {
            JSONObject u = r.user();
            JSONObject c = RentRoutes.car(r.l("carId"));
            replies.add(obj("carReplyId", String.valueOf(store.nextId()), "carId", c.getString("carId"), "userId", u.getString("userId"),
                    "carUserId", c.getString("userId"), "customerId", r.s("customerId"), "replyContent", r.s("replyContent"),
                    "interstellar", String.valueOf(r.i("star", 5)), "category", String.valueOf(r.i("category", 0)),
                    "type", r.i("type", 0), "userName", u.get("nickName"), "carLicense", c.get("carLicense"),
                    "brandName", c.get("brandName"), "genreName", c.get("genreName"), "replyTime", Store.now(), "createTime", Store.now()));
            return null;
        });
        m.put("/reply/getReplyByUser", r -> repliesWhere("userId", r.s("userId").isEmpty() ? String.valueOf(r.uid()) : r.s("userId")));
        m.put("/reply/getReplyTo", r -> repliesWhere("carUserId", r.s("userId").isEmpty() ? String.valueOf(r.uid()) : r.s("userId")));
        m.put("/reply/getReplyByUserCar", r -> repliesWhere("carId", r.s("carId")));
        m.put("/reply/queryMyCarOrder", r -> {
            JSONObject o = store.order(r.l("carOrderId"));
            for (JSONObject x : replies) if (x.getString("carId").equals(o.getString("carId"))) return x;
            return null;
        });
        m.put("/reply/getReplyCars", r -> {
            long uid = r.uid();
            JSONArray cars = new JSONArray();
            for (Object o : store.seedList("cars")) {
                JSONObject c = (JSONObject) o;
                if (c.getLongValue("userId") != uid) continue;
                JSONArray rs = repliesWhere("carId", c.getString("carId"));
                double stars = 0;
                for (Object x : rs) stars += ((JSONObject) x).getDoubleValue("interstellar");
                cars.add(obj("carId", c.getString("carId"), "carUserId", c.getIntValue("userId"), "carLicense", c.get("carLicense"),
                        "brandName", c.get("brandName"), "genreName", c.get("genreName"), "replyTotal", rs.size(),
                        "commentLevel", rs.isEmpty() ? 0 : Store.round2(stars / rs.size())));
            }
            // an owner without cars gets none: the screen then shows its empty view
            return obj("carList", cars.isEmpty() ? null : cars, "evaluateList", repliesWhere("carUserId", String.valueOf(uid)));
        });
        m.put("/reply/getReplyCount", r -> {
            long uid = r.uid();
            int[] n = new int[3];
            for (JSONObject f : store.feedback)
                if ("fc".equals(f.get("kind")) && f.getLongValue("userId") == uid && f.getIntValue("userStar") > 0)
                    n[f.getIntValue("userStar") >= 4 ? 0 : f.getIntValue("userStar") >= 2 ? 1 : 2]++;
            JSONArray out = new JSONArray();
            for (int i = 0; i < 3; i++) out.add(obj("category", i + 1, "count", n[i]));
            return out;
        });
        m.put("/reply/getSpecialReply", r -> {
            long uid = r.uid();
            JSONArray page = new JSONArray();
            for (JSONObject f : store.feedback) {
                JSONObject o = store.orders.get(f.getLongValue("orderId"));
                if (!"fc".equals(f.get("kind")) || f.getLongValue("userId") != uid || o == null || !"special".equals(o.get("kind"))) continue;
                if (r.l("lastId") > 0 && f.getLongValue("pid") <= r.l("lastId")) continue;
                page.add(obj("carReplyId", f.getString("pid"), "driverName", o.get("driverName"), "createTime", f.get("createTime"),
                        "brandName", o.get("brandName"), "genreName", o.get("genreName"), "license", o.get("licensePlate"),
                        "headImg", "", "interstellar", String.valueOf(f.get("userStar")), "replyContent", f.get("content"),
                        "category", String.valueOf(r.i("type", 0))));
            }
            return obj("pageList", page);
        });
    }

    // ------------------------------------------------------------ helpers

    static boolean isCollected(long uid, String carId) {
        for (JSONObject x : collects) if (x.getLongValue("userId") == uid && x.getString("carId").equals(carId)) return true;
        return false;
    }

    /** The earlier version's settings in the seed (minutes, yuan, hours, percentages). */
    static JSONObject config() {
        return store.seed.getJSONObject("p2p");
    }

    static JSONArray couponUsers(long uid) {
        JSONArray out = new JSONArray();
        for (JSONObject c : store.userCoupons)
            if (c.getLongValue("userId") == uid)
                out.add(obj("cuId", c.get("userCouponId"), "couponId", c.get("couponId"), "couponName", c.get("couponName"),
                        "couponState", "1".equals(c.getString("status")) ? 0 : 1, "couponAmount", String.valueOf(Store.round2(c.getDoubleValue( // fen -> yuan; a rebate's is the most it takes off
                                "2".equals(c.getString("discountType")) ? "mostLimit" : "discountMoney") / 100)),
                        "rent", c.getIntValue("lowestLimit") / 100, "tenancy", c.getIntValue("daysLimit"), "isFirst", c.getBooleanValue("firstOrderOnly") ? 0 : 1,
                        "couponType", c.get("discountType"), "couponInvalidTime", c.get("endTime"), "couponSendTime", c.get("startTime"),
                        "createTime", c.get("startTime"), "updateTime", c.get("startTime")));
        return out;
    }

    /** The renter's rentals that went ahead (not cancelled or refused): how many, and their booked minutes. */
    static int[] renterStats(long uid) {
        int[] n = new int[2];
        for (JSONObject o : store.userOrders(uid, "p2p", o -> !TripRoutes.contains(new int[]{1, 5, 8}, o.getIntValue("category")))) {
            n[0]++;
            n[1] += (int) ((o.getLongValue("stillMs") - o.getLongValue("takeMs")) / 60000);
        }
        return n;
    }

    /** The car itself when it has prices, else the seed car of the same model (a newly added car has none yet). */
    static JSONObject priceRef(JSONObject c) {
        if (c.getDoubleValue("basicPrice") > 0) return c;
        for (Object o : store.seedList("cars")) {
            JSONObject x = (JSONObject) o;
            if (x.getDoubleValue("basicPrice") > 0 && x.getString("genreName").equals(c.getString("genreName"))
                    && x.getString("modelName").equals(c.getString("modelName"))) return x;
        }
        return c;
    }

    static JSONObject car(Req r) {
        return r.l("carId") > 0 ? RentRoutes.car(r.l("carId")) : RentRoutes.car(r.l("modelId"));
    }

    static JSONObject ownCar(Req r, long carId) {
        long uid = r.uid();
        for (Object o : store.seedList("cars")) {
            JSONObject c = (JSONObject) o;
            if ((c.getLongValue("carId") == carId || c.getLongValue("carCheckId") == carId) && c.getLongValue("userId") == uid) return c;
        }
        throw new ApiError(FAIL, "车辆不存在");
    }

    static JSONObject ownerOrder(Req r) {
        JSONObject o = store.order(r.l("carOrderId"));
        if (!"p2p".equals(o.get("kind")) || o.getLongValue("ownerId") != r.uid()) throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
        return o;
    }

    static Object move(JSONObject o, int from, int to) {
        if (o.getIntValue("category") != from) throw new ApiError(FAIL, "订单状态不符");
        o.put("category", to);
        o.put(to == 3 ? "takeCarTime" : "stillCarTime", Store.now());
        return null;
    }

    static JSONArray repliesWhere(String field, String value) {
        JSONArray out = new JSONArray();
        for (JSONObject x : replies) if (value.equals(x.getString(field))) out.add(x);
        return out;
    }

    static JSONObject carView(JSONObject c) {
        JSONObject v = RentRoutes.images(c);
        v.putAll(c);
        JSONObject s = store.find("stores", "pid", c.get("storeId"));
        v.put("address", s == null ? c.getString("address") : s.getString("address"));
        v.put("latitude", s == null ? c.getString("latitude") : s.getString("latitude"));
        v.put("longitude", s == null ? c.getString("longitude") : s.getString("longitude"));
        v.put("cityCode", s == null ? "" : s.getString("cityCode"));
        v.put("modelId", c.getString("carId"));
        v.put("paramId", c.getString("vehicleType"));
        v.put("drivingDeposit", c.getString("deposit"));
        String market = c.getString("marketTime");
        v.put("styleYear", market == null || market.length() < 4 ? "" : market.substring(0, 4));
        for (String k : new String[]{"shortestTime", "longestTime"}) v.putIfAbsent(k, config().get(k));
        // 1 not yet reviewed (a car the owner just added), 2 on offer
        if (!v.containsKey("carCategory")) v.put("carCategory", c.containsKey("carCheckId") ? 1 : 2);
        int orders = 0, colls = 0;
        for (JSONObject o : store.orders.values()) if ("p2p".equals(o.get("kind")) && o.getLongValue("carId") == c.getLongValue("carId")) orders++;
        for (JSONObject x : collects) if (x.getString("carId").equals(c.getString("carId"))) colls++;
        v.put("ordersCount", orders);
        v.put("collectionsCount", colls);
        return v;
    }

    /** Rent over the days between take and return from the car's day prices, plus deposits. */
    static JSONObject fee(JSONObject c, String takeText, String stillText) {
        long take = Store.parseTime(takeText, 0), still = Store.parseTime(stillText, 0);
        if (take <= 0 || still <= take) throw new ApiError(FAIL, "取还车时间有误");
        int days = (int) Math.max(1, Math.ceil((still - take) / (double) RentRoutes.DAY));
        double rent = 0;
        for (int i = 0; i < days; i++) rent += RentRoutes.dayPrice(c, take + i * RentRoutes.DAY);
        double ins = days * c.getDoubleValue("noIndemnity"), ensure = Store.round2(rent * 0.1);
        double actual = Store.round2(rent + ins + ensure);
        return obj("carDay", String.valueOf(days), "carRentMoney", String.valueOf(rent), "deductiblesMoney", String.valueOf(ins),
                "deductiblesMoneyFee", c.getString("noIndemnity"), "platformEnsureMoney", String.valueOf(ensure),
                "carDeposit", c.getString("deposit"), "illegalDeposit", c.getString("illegal"), "actualMoney", String.valueOf(actual));
    }

    /** Free while the owner has not accepted; afterwards one day's rent. */
    static double cancelFee(JSONObject o) {
        if (o.getIntValue("category") == 0) return 0;
        return RentRoutes.dayPrice(RentRoutes.car(o.getLongValue("carId")), o.getLongValue("takeMs"));
    }

    static JSONObject orderVo(JSONObject o) {
        JSONObject c = RentRoutes.car(o.getLongValue("carId"));
        JSONObject u = AppRoutes.userById(o.getLongValue("userId"));
        JSONObject v = Store.pick(o, "carOrderId", "orderNo", "category", "estimateTakeCarTime", "estimateStillCarTime",
                "takeCarTime", "stillCarTime", "createTime", "carRentMoney", "actualMoney", "carDeposit", "illegalDeposit",
                "platformEnsureMoney", "deductiblesMoney", "oilCompute", "payStatus", "failCategory", "failCause", "liquidated");
        v.put("id", o.getString("id"));
        v.put("userId", o.getString("userId"));
        v.put("userName", u == null ? "" : u.get("nickName"));
        v.put("telephone", u == null ? "" : u.get("telephone"));
        v.put("carId", c.getString("carId"));
        v.put("carUserId", c.getString("userId"));
        v.put("carUserName", c.get("ownerName"));
        v.put("carTelephone", c.get("ownerPhone"));
        v.put("brandName", c.get("brandName"));
        v.put("genreName", c.get("genreName"));
        v.put("carModelName", c.get("modelName"));
        v.put("licensePlate", c.get("carLicense"));
        v.put("gearbox", c.get("gearbox"));
        v.put("carCoverImg", "");
        v.put("merchantName", c.get("ownerName"));
        v.put("carRentMoney", o.getFloatValue("carRentMoney"));
        v.put("actualMoney", o.getFloatValue("actualMoney"));
        v.put("orderType", 1);
        v.put("updateTime", o.containsKey("updateTime") ? o.get("updateTime") : o.get("createTime"));
        JSONObject s = store.find("stores", "pid", c.get("storeId"));
        v.put("address", s == null ? c.get("address") : s.get("address"));
        v.put("ownersWhetherReply", "0");
        v.put("tenantWhetherReply", "0");
        v.put("userReturnCar", o.containsKey("userReturnCar") ? o.getString("userReturnCar") : "0");
        v.put("ownerActualMoney", o.getFloatValue("carRentMoney")); // the owner gets the rent; insurance and the guarantee fee are not his
        int[] n = renterStats(o.getLongValue("userId"));
        v.put("carCount", n[0]);
        v.put("carTotalLength", n[1]);
        v.put("orderPayOverTime", config().getIntValue("orderPayOverTime"));
        return v;
    }

    static JSONObject orderInfo(JSONObject o) {
        return obj("carOrderVo", orderVo(o), "carDay", o.get("carDay"), "orderPayOverTime", config().getIntValue("orderPayOverTime"),
                "orderOverTime", config().getIntValue("orderOverTime"),
                "serviceTime", System.currentTimeMillis(), "depositMode", "1",
                "statisticsTotal", obj("acceptOrderPecent", 100, "ordersCount", 1, "replyTotal", 0, "respondTime", "5"));
    }
}
