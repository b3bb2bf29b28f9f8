/*
 * Backend stand-in (see BackendServer): account, config, messages, activities, coupons,
 * feedback/complaints/comments and invoices of NetApiNew.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import standin.server.BackendServer.ApiError;
import standin.server.BackendServer.Handler;
import standin.server.BackendServer.Req;

import static standin.server.BackendServer.FAIL;
import static standin.server.BackendServer.store;
import static standin.server.Store.obj;

class AppRoutes {
    private static final Random random = new Random();

    static void register(Map<String, Handler> m) {
        // ---- account
        m.put("/user/getVecode", r -> {
            String phone = r.need("telephone");
            int type = r.i("smsType", 1);
            boolean known = store.users.containsKey(phone);
            if (type == 1 && known) throw new ApiError(FAIL, "该手机号已注册");
            if (type == 2 && !known) throw new ApiError(FAIL, "该手机号未注册"); // 4: an emergency contact's own phone
            String code = String.format("%06d", random.nextInt(1000000));
            store.codes.put(phone, code);
            return obj("code", code);
        });
        m.put("/user/checkVecode", r -> {
            checkCode(r.need("telephone"), r.s("code"));
            return null;
        });
        m.put("/user/register", r -> {
            String phone = r.need("telephone");
            if (store.users.containsKey(phone)) throw new ApiError(FAIL, "该手机号已注册");
            checkCode(phone, r.s("vecode"));
            store.codes.remove(phone);
            JSONObject u = newUser(phone, r.s("password"), r.s("invitationCode"));
            return userBean(u);
        });
        m.put("/user/login", r -> {
            JSONObject u = store.users.get(r.need("telephone"));
            // the password arrives RSA-encrypted for the real server: a registered number signs in
            if (u == null) throw new ApiError(FAIL, "账号未注册");
            store.login(u);
            return userBean(u);
        });
        m.put("/user/vcodeLogin", r -> {
            String phone = r.need("telephone");
            checkCode(phone, r.s("vecode"));
            store.codes.remove(phone);
            JSONObject u = store.users.get(phone);
            if (u == null) u = newUser(phone, "", "");
            store.login(u);
            return userBean(u);
        });
        m.put("/user/forgetPWD", r -> {
            String phone = r.need("telephone");
            JSONObject u = store.users.get(phone);
            if (u == null) throw new ApiError(FAIL, "该手机号未注册");
            checkCode(phone, r.s("vecode"));
            store.codes.remove(phone);
            u.put("password", r.s("newPassword"));
            return null;
        });
        m.put("/user/updateUser", r -> {
            JSONObject u = r.user();
            if (!r.s("nickName").isEmpty()) u.put("nickName", r.s("nickName"));
            u.put("sex", r.i("sex", u.getIntValue("sex")));
            return userBean(u);
        });
        m.put("/user/emergencyContact", r -> {
            JSONObject u = r.user();
            String phone = r.need("telephone");
            checkCode(phone, r.s("vecode"));
            store.codes.remove(phone);
            u.put("emergencyContact", phone);
            return null;
        });
        m.put("/user/userAuthenticate", r -> {
            JSONObject u = r.user();
            for (String f : new String[]{"realName", "idNumber", "initialTime", "driveType", "fileId", "drivingLicense"})
                u.put(f, r.s(f));
            u.put("personalTenant", 2); // submitted, waiting for review (the app's 2)
            return null;
        });
        Handler auth = r -> authInfo(r.user());
        m.put("/user/getUserInfo", auth);
        m.put("/user/getAuthenticateStatus", auth);
        m.put("/user/saveFeedback", r -> {
            JSONObject u = r.user();
            store.feedback.add(obj("kind", "feedback", "pid", store.nextId(), "userId", u.getLongValue("userId"),
                    "email", r.s("email"), "content", r.need("feedbackContent"), "feedbackType", r.i("feedbackType", 0),
                    "createTime", Store.now()));
            return null;
        });

        // ---- messages
        m.put("/user/msgList", r -> {
            long uid = r.uid();
            long before = Store.parseTime(r.s("lastSendTime"), Long.MAX_VALUE);
            JSONArray out = new JSONArray();
            List<Object> newestFirst = new ArrayList<>(store.seedList("messages"));
            newestFirst.sort((a, b) -> ((JSONObject) b).getString("sendTime").compareTo(((JSONObject) a).getString("sendTime")));
            for (Object o : newestFirst) {
                JSONObject s = (JSONObject) o;
                if (Store.parseTime(s.getString("sendTime"), 0) >= before || out.size() >= 10) continue;
                String key = uid + ":" + s.get("messageId");
                JSONObject msg = Store.pick(s, "messageId", "type", "title", "content", "sendTime");
                msg.put("receiveUserId", uid);
                msg.put("sendUserId", 0);
                msg.put("isRead", store.readMessages.contains(key) ? 1 : 0);
                msg.put("readTime", Store.now());
                store.readMessages.add(key);
                out.add(msg);
            }
            return out;
        });
        m.put("/user/msgCount", r -> {
            long uid = r.uid();
            int read = 0, all = store.seedList("messages").size();
            for (Object o : store.seedList("messages"))
                if (store.readMessages.contains(uid + ":" + ((JSONObject) o).get("messageId"))) read++;
            return obj("count", r.i("isRead", 0) == 1 ? read : all - read);
        });

        // ---- config
        m.put("/config/getVersion", r -> {
            // a newer version than the one the app runs, or none
            JSONObject v = store.seed.getJSONObject("version");
            return v.getIntValue("versionCode") > r.i("versionCode", 0) ? v : null;
        });
        m.put("/time/getServerTime", r -> obj("currTime", System.currentTimeMillis()));
        m.put("/config/getAllAreas", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("cities")) {
                JSONObject c = ((JSONObject) o).clone();
                c.remove("areas");
                c.put("updateTime", "2026-12-01 09:00:00");
                c.put("createTime", "2026-12-01 09:00:00");
                out.add(c);
                // then its districts, under it by parentId, neither open nor on sale themselves
                for (Object a : ((JSONObject) o).getJSONArray("areas")) {
                    JSONObject d = ((JSONObject) a).clone();
                    d.put("parentId", Long.parseLong(c.getString("areaId")));
                    d.put("level", "3");
                    out.add(d);
                }
            }
            return out;
        });
        m.put("/pub/getThreeArea", r -> {
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("cities")) {
                JSONObject c = (JSONObject) o;
                JSONArray sons = new JSONArray();
                for (Object a : c.getJSONArray("areas"))
                    sons.add(Store.pick((JSONObject) a, "areaCode", "areaName"));
                out.add(obj("areaCode", c.get("areaCode"), "areaName", c.get("areaName"), "sonList", sons));
            }
            return out;
        });
        m.put("/config/getQiNiuToken", r -> {
            String t = UUID.randomUUID().toString();
            store.qiniuTokens.add(t);
            return obj("qiNiuToken", t, "timeLimit", System.currentTimeMillis() + 3600_000L);
        });

        // ---- activities and sharing
        m.put("/market/list", r -> {
            JSONArray out = new JSONArray();
            long uid = optUid(r);
            for (Object o : store.seedList("activities")) {
                JSONObject a = (JSONObject) o;
                if (r.l("marketId") > 0 && a.getLongValue("marketId") <= r.l("marketId")) continue; // next page
                JSONObject h = Store.pick(a, "marketId", "marketName", "generalImgUrl", "detailPageUrl");
                h.put("isJoin", joined(uid, a.getString("marketId")) ? 1 : 0);
                out.add(h);
            }
            return out;
        });
        m.put("/market/hits", r -> {
            JSONObject a = store.find("activities", "marketId", r.need("marketId"));
            if (a == null) throw new ApiError(FAIL, "活动不存在");
            a.put("hits", a.getIntValue("hits") + 1);
            return null;
        });
        m.put("/exhplace/list", r -> {
            JSONArray banners = new JSONArray();
            JSONObject first = null;
            for (Object o : store.seedList("activities")) {
                JSONObject a = (JSONObject) o;
                JSONObject d = obj("marketId", a.get("marketId"), "marketStatus", a.get("marketStatus"),
                        "jumpType", a.get("jumpType"), "marketH5Url", a.get("detailPageUrl"),
                        "exhImgUrl", a.get("generalImgUrl"), "exhFrequency", a.get("exhFrequency"),
                        "playStopTime", a.get("playStopTime"));
                if (first == null) first = d;
                banners.add(d);
            }
            return obj("dodge", first, "pop", first, "banners", banners);
        });
        m.put("/fdshare/getShareTemplate", r -> {
            JSONObject s = store.seed.getJSONObject("share");
            JSONObject res = new JSONObject(true);
            long pid = 1;
            // keyed as the app's AllShareBean reads them (its setters): Weibo, Qzone, Moments, WeChat, QQ
            for (String ch : new String[]{"wb", "qqkj", "pyq", "wx", "qqhy"}) {
                JSONObject b = s.clone();
                b.put("pid", pid++);
                res.put(ch, b);
            }
            return res;
        });
        m.put("/fdshare/shareTemplate", r -> {
            store.feedback.add(obj("kind", "share", "actiId", r.l("actiId"), "inviterId", r.s("inviterId"),
                    "channels", r.i("channels", 0), "createTime", Store.now()));
            return null;
        });

        // ---- coupons
        m.put("/coupon/couponList", r -> {
            long uid = r.uid();
            JSONArray out = new JSONArray();
            for (JSONObject c : store.userCoupons) if (c.getLongValue("userId") == uid) out.add(c);
            return out;
        });
        m.put("/coupon/allCoupon", r -> {
            long uid = r.uid();
            String service = r.s("serviceType");
            double cost = r.d("costAmount"); // fen, as every coupon screen sends it and lowestLimit holds
            JSONArray valid = new JSONArray(), invalid = new JSONArray();
            for (JSONObject c : store.userCoupons) {
                if (c.getLongValue("userId") != uid) continue;
                boolean ok = "1".equals(c.getString("status")) && (service.isEmpty() || service.equals(c.getString("serviceType")))
                        && cost >= c.getDoubleValue("lowestLimit")
                        && Store.parseTime(c.getString("endTime"), 0) > System.currentTimeMillis();
                c.put("canUse", ok);
                (ok ? valid : invalid).add(c);
            }
            return obj("validCoupons", valid, "nvalidCoupons", invalid);
        });
        m.put("/coupon/grant", r -> {
            JSONObject u = r.user();
            JSONArray got = new JSONArray(), ids = r.arr("couponId");
            if (!r.s("marketId").isEmpty() && joined(u.getLongValue("userId"), r.s("marketId")))
                throw new ApiError(FAIL, "您已参与过该活动");   // its row shows 已参与
            if (ids.isEmpty()) {   // the activity's own coupons, as its page asks for them
                JSONObject a = store.find("activities", "marketId", r.need("marketId"));
                if (a == null) throw new ApiError(FAIL, "活动不存在");
                ids.addAll(List.of(a.getString("couponIds").split(",")));
            }
            for (Object id : ids) {
                JSONObject s = store.find("coupons", "couponId", id);
                if (s == null) throw new ApiError(FAIL, "优惠券不存在");
                got.add(grant(u, s, r.s("marketId")));
            }
            return obj("validCoupons", got, "nvalidCoupons", new JSONArray());
        });

        // ---- feedback, complaints, comments
        m.put("/fc/submitFeedback", r -> {
            JSONObject u = r.user();
            long orderId = r.l("orderId");
            JSONObject f = obj("kind", "fc", "pid", store.nextId(), "userId", u.getLongValue("userId"),
                    "serviceType", r.i("serviceType", 0), "userPropose", r.i("userPropose", 0), "orderId", orderId,
                    "orderNo", r.s("orderNo"), "opType", r.i("opType", 0), "userStar", r.i("userStar", 0),
                    "userLabelIds", r.s("userLabelIds"), "content", r.s("userComments").isEmpty() ? r.s("content") : r.s("userComments"),
                    "imgList", r.s("imgList"), "userMobile", r.s("userMobile").isEmpty() ? u.getString("telephone") : r.s("userMobile"),
                    "userName", r.s("userName"), "driverId", r.s("driverId"), "storeId", r.s("storeId"),
                    "processState", 1, "resultState", 0, "createTime", Store.now());
            store.feedback.add(f);
            JSONObject o = store.orders.get(orderId);
            if (o != null && o.getLongValue("userId") == u.getLongValue("userId")) {
                // a star rating (YDEvaluatePop, sourceFrom 1) is an evaluation, whatever userPropose says
                if (r.i("userPropose", 0) == 1 && r.i("userStar", 0) == 0) o.put("isComplained", 1);
                else o.put("isReplied", 1);
                if (f.getString("storeId").isEmpty() && o.containsKey("storeId")) f.put("storeId", o.getString("storeId"));
            }
            return String.valueOf(f.get("pid"));
        });
        m.put("/order/complaint", r -> {
            JSONObject u = r.user();
            JSONObject o = store.order(r.l("orderId"));
            if (o.getLongValue("userId") != u.getLongValue("userId")) throw new ApiError(BackendServer.ORDER_NOT_FIND, "订单不存在");
            o.put("isComplained", 1);
            store.feedback.add(obj("kind", "fc", "pid", store.nextId(), "userId", u.getLongValue("userId"),
                    "userPropose", 1, "orderId", o.getLongValue("id"), "content", r.need("detail"), "userLabelIds", "",
                    "imgList", "", "processState", 1, "resultState", 0, "createTime", Store.now()));
            return null;
        });
        m.put("/order/comment", r -> {
            JSONObject u = r.user();
            JSONObject o = store.userOrder(r.l("scoId"), u.getLongValue("userId"), "special");
            o.put("isReplied", 1);
            o.put("tenantReply", r.s("content"));
            store.feedback.add(obj("kind", "fc", "pid", store.nextId(), "userId", u.getLongValue("userId"),
                    "userPropose", 2, "serviceType", 1, "orderId", o.getLongValue("id"), "orderNo", o.get("orderNo"),
                    "userStar", r.i("interstellar", 5), "content", r.s("content"), "userLabelIds", "",
                    "driverId", String.valueOf(o.get("driverId")), "createTime", Store.now()));
            return null;
        });
        m.put("/fc/getOrderComplaint", r -> {
            long uid = r.uid();
            for (int i = store.feedback.size() - 1; i >= 0; i--) {
                JSONObject f = store.feedback.get(i);
                if (f.getLongValue("orderId") == r.l("orderId") && !evaluation(f)
                        && f.getLongValue("userId") == uid) {
                    JSONObject c = obj("id", f.get("pid"), "processState", f.get("processState"),
                            "resultState", f.get("resultState"), "comlaintComments", f.get("content"),
                            "picListApp", photoAddresses(r, f.getString("imgList")), "createTime", f.get("createTime"), "acceptTime", f.get("createTime"),
                            "completeTime", "", "resultTime", "", "remark", "", "strReAmout", "0",
                            "complaintLabelsList", labelObjects(f.getString("userLabelIds")));
                    return obj("complanit", c);
                }
            }
            throw new ApiError(FAIL, "暂无投诉");
        });
        m.put("/fc/getOrderCommentsByOrderId", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject f : store.feedback)
                if ("fc".equals(f.get("kind")) && f.getLongValue("orderId") == r.l("orderId") && evaluation(f))
                    out.add(comment(f));
            return out;
        });
        m.put("/fc/getStoreComments", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject f : store.feedback)
                if ("fc".equals(f.get("kind")) && String.valueOf(r.l("storeId")).equals(f.getString("storeId"))
                        && evaluation(f)) {
                    JSONObject c = comment(f);
                    JSONObject u = userById(f.getLongValue("userId"));
                    c.put("userName", u == null ? "" : u.getString("nickName"));
                    c.put("userMobile", f.get("userMobile"));
                    c.put("orderNo", f.get("orderNo"));
                    out.add(c);
                }
            return out;
        });
        m.put("/fc/showLable", r -> {
            int star = r.i("star", 0);
            JSONArray out = new JSONArray();
            for (Object o : store.seedList("labels")) {
                JSONObject l = (JSONObject) o;
                if (star > 0 && l.getIntValue("star") != star) continue;
                JSONArray ls = new JSONArray();
                for (Object name : l.getJSONArray("labels")) ls.add(label(name.toString()));
                out.add(obj("star", l.get("star"), "labelList", ls));
            }
            return out;
        });

        // ---- invoices
        m.put("/receipts/getUnReceiptOrderList", r -> {
            long uid = r.uid();
            long cursor = r.l("orderId");
            Map<String, JSONArray> byDate = new java.util.LinkedHashMap<>();
            for (JSONObject o : finishedOrders(uid)) {
                if (o.getBooleanValue("invoiced") || (cursor > 0 && o.getLongValue("id") >= cursor)) continue;
                if (!r.s("serviceType").isEmpty() && !r.s("serviceType").equals(o.getString("serviceType"))) continue;
                String day = o.getString("startTime").substring(0, 10);
                byDate.computeIfAbsent(day, k -> new JSONArray()).add(invoiceOrder(o));
            }
            JSONArray out = new JSONArray();
            byDate.forEach((d, l) -> out.add(obj("date", d, "orders", l)));
            return out;
        });
        m.put("/receipts/addReceipt", r -> {
            JSONObject u = r.user();
            long uid = u.getLongValue("userId");
            List<JSONObject> picked = new ArrayList<>();
            for (Object id : r.arr("orders")) {   // the app sends {orderId, serviceType} for each order
                if (id instanceof JSONObject) id = ((JSONObject) id).get("orderId");
                JSONObject o = store.orders.get(Long.parseLong(id.toString().trim()));
                if (o == null || o.getLongValue("userId") != uid || o.getBooleanValue("invoiced") || !finished(o))
                    throw new ApiError(FAIL, "订单不可开票");
                picked.add(o);
            }
            if (picked.isEmpty()) throw new ApiError(FAIL, "请选择订单");
            double sum = 0;
            for (JSONObject o : picked) sum += o.getDoubleValue("paidMoney");
            long rid = store.nextId();
            JSONArray journeys = new JSONArray();
            for (JSONObject o : picked) {
                o.put("invoiced", true);
                JSONObject io = invoiceOrder(o);
                io.put("receiptOrderId", store.nextId());
                io.put("receiptId", rid);
                io.put("orderCreateTime", o.get("createTime"));
                io.put("createTime", Store.now());
                io.put("updateTime", Store.now());
                journeys.add(io);
            }
            JSONObject inv = obj("receiptId", rid, "userId", uid, "companyTtitle", r.s("companyTtitle"),
                    "status", "1", "postageStatus", "0", "orderAmount", (float) Store.round2(sum), "orderAmountY", (float) Store.round2(sum),
                    "amount", (int) Math.round(sum * 100), "amountY", String.valueOf(Store.round2(sum)), "postage", 0, "postageY", "0",
                    "receiptNo", "FP" + rid, "receiptCompany", "云帝出行", "consignee", r.s("consignee"), "telNo", r.s("telNo"),
                    "userName", r.s("userName"), "cityName", r.s("cityName"), "districtName", r.s("districtName"),
                    "provinceName", r.s("provinceName"), "direction", r.s("direction"), "applyDate", Store.now(),
                    "printDate", "", "nowTimes", Store.now(), "createTime", Store.now(), "updateTime", Store.now(),
                    "orderCount", picked.size(), "firstOrderCreateTime", picked.get(picked.size() - 1).get("createTime"),
                    "lastOrderCreateTime", picked.get(0).get("createTime"), "journeys", journeys);
            store.invoices.add(inv);
            JSONArray out = new JSONArray();
            out.add(invoiceView(inv));
            return out;
        });
        m.put("/receipts/list", r -> {
            long uid = r.uid();
            long cursor = r.l("receiptId");
            JSONArray out = new JSONArray();
            for (int i = store.invoices.size() - 1; i >= 0 && out.size() < 10; i--) {
                JSONObject inv = store.invoices.get(i);
                if (inv.getLongValue("userId") == uid && (cursor <= 0 || inv.getLongValue("receiptId") < cursor))
                    out.add(invoiceView(inv));
            }
            return out;
        });
        m.put("/receipts/queryReceiptById", r -> invoiceView(invoice(r)));
        m.put("/receipts/getReceiptOrderList", r -> {
            long cursor = r.l("receiptOrderId");
            JSONArray out = new JSONArray();
            for (Object o : invoice(r).getJSONArray("journeys"))
                if (cursor <= 0 || ((JSONObject) o).getLongValue("receiptOrderId") > cursor) out.add(o);
            return out;
        });
    }

    // ------------------------------------------------------------ helpers

    static void checkCode(String phone, String code) {
        String want = store.codes.get(phone);
        if (want == null || !want.equals(code)) throw new ApiError(FAIL, "验证码错误");
    }

    static JSONObject newUser(String phone, String password, String invitation) {
        long id = store.nextId();
        JSONObject u = obj("userId", String.valueOf(id), "telephone", phone, "userName", phone, "nickName",
                "用户" + phone.substring(Math.max(0, phone.length() - 4)), "password", password, "sex", 0,
                "invitationCode", invitation, "md5Key", UUID.randomUUID().toString().replace("-", ""),
                "publicKey", "", "personalTenant", 0, "personalOwner", 0, "money", "0", "integral", "0",
                "level", "1", "enableFlag", "1", "state", true, "createTime", Store.now(), "updateTime", Store.now(),
                "emergencyContact", "", "accountBind", "", "headimgUrl", "", "realName", "", "idNumber", "");
        store.users.put(phone, u);
        return u;
    }

    static JSONObject userBean(JSONObject u) {
        JSONObject b = u.clone();
        b.remove("password");
        return b;
    }

    static JSONObject userById(long id) {
        for (JSONObject u : store.users.values()) if (u.getLongValue("userId") == id) return u;
        return null;
    }

    static long optUid(Req r) {
        JSONObject u = r.token == null ? null : store.userByToken(r.token);
        return u == null ? 0 : u.getLongValue("userId");
    }

    static JSONObject authInfo(JSONObject u) {
        JSONObject a = Store.pick(u, "personalTenant", "personalOwner", "nickName", "realName", "idNumber",
                "initialTime", "driveType", "fileId", "drivingLicense", "createTime", "updateTime",
                "bankName", "bankNumber", "bankBranchName");
        a.put("category", u.getIntValue("personalTenant") == 2 ? "1" : "0");
        a.put("isRelatedEnterprise", "0");
        a.put("enterpriseUserType", 0);
        return a;
    }

    static boolean joined(long uid, String marketId) {
        for (JSONObject c : store.userCoupons)
            if (c.getLongValue("userId") == uid && marketId.equals(c.getString("marketId"))) return true;
        return false;
    }

    static JSONObject grant(JSONObject u, JSONObject s, String marketId) {
        long now = System.currentTimeMillis();
        String end = Store.fmt(now + s.getLongValue("days") * RentRoutes.DAY, Store.DT);
        JSONObject c = Store.pick(s, "couponId", "couponName", "serviceType", "discountType", "discountMoney",
                "discountRebate", "lowestLimit", "mostLimit", "daysLimit", "firstOrderOnly", "label");
        c.put("userCouponId", String.valueOf(store.nextId()));
        c.put("userId", u.getLongValue("userId"));
        c.put("userName", u.getString("nickName"));
        c.put("marketId", marketId);
        c.put("status", "1");
        c.put("count", 0);   // the coupon list adds one for each row of the same coupon
        c.put("startTime", Store.now());
        c.put("endTime", end);
        c.put("validPeriodList", new JSONArray(List.of(obj("startTime", Store.now(), "endTime", end))));
        store.userCoupons.add(c);
        return c;
    }

    /**
     * The discount (yuan) a user coupon gives on amount (yuan; 0 when none), marking it used. Coupons hold
     * discountMoney, lowestLimit and mostLimit in fen and discountRebate in percent (80 = 8折), as the app reads them.
     */
    static double useCoupon(long uid, String userCouponId, double amount, String serviceType) {
        if (userCouponId == null || userCouponId.isEmpty()) return 0;
        for (JSONObject c : store.userCoupons) {
            if (c.getLongValue("userId") != uid || !userCouponId.equals(c.getString("userCouponId"))) continue;
            if (!"1".equals(c.getString("status")) || amount * 100 < c.getDoubleValue("lowestLimit")
                    || (serviceType != null && !serviceType.equals(c.getString("serviceType"))))
                throw new ApiError(FAIL, "优惠券不可用");
            c.put("status", "2");
            double off = "2".equals(c.getString("discountType"))
                    ? amount * (1 - c.getDoubleValue("discountRebate") / 100) : c.getDoubleValue("discountMoney") / 100;
            if (c.getDoubleValue("mostLimit") > 0) off = Math.min(off, c.getDoubleValue("mostLimit") / 100);
            return Store.round2(Math.min(off, amount));
        }
        throw new ApiError(FAIL, "优惠券不存在");
    }

    static JSONObject label(String name) {
        return obj("pid", Math.abs(name.hashCode() % 100000), "labelName", name, "select", false);
    }

    static JSONArray labelObjects(String ids) {
        JSONArray out = new JSONArray();
        if (ids == null || ids.isEmpty()) return out;
        for (Object o : store.seedList("labels"))
            for (Object n : ((JSONObject) o).getJSONArray("labels")) {
                JSONObject l = label(n.toString());
                for (String id : ids.split(",")) if (id.trim().equals(l.getString("pid"))) out.add(l);
            }
        return out;
    }

    /** A comment rather than a complaint: it carries stars (YDEvaluatePop sends userPropose 1 with them) or praises. */
    static boolean evaluation(JSONObject f) {
        return f.getIntValue("userStar") > 0 || f.getIntValue("userPropose") != 1;
    }

    /** Uploaded keys as addresses of this server's upload root, where the image viewer can load them. */
    static String photoAddresses(Req r, String keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys == null ? new String[0] : keys.split(","))
            if (!k.trim().isEmpty()) out.add(k.startsWith("http") ? k : "http://" + r.host + "/qiniu/" + k.trim());
        return String.join(",", out);
    }

    static JSONObject comment(JSONObject f) {
        return obj("pid", f.get("pid"), "serviceType", f.get("serviceType"), "userId", f.get("userId"),
                "orderId", f.get("orderId"), "storeId", parseIntOr(f.getString("storeId")),
                "driverId", parseIntOr(f.getString("driverId")), "commentsType", 1,
                "userStar", f.get("userStar"), "userComments", f.get("content"), "userCommentsTime", f.get("createTime"),
                "createTime", f.get("createTime"), "updateTime", f.get("createTime"), "status", "1",
                "userLabels", labelObjects(f.getString("userLabelIds")), "userLabelsJson", f.get("userLabelIds"));
    }

    static int parseIntOr(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean finished(JSONObject o) {
        switch (o.getString("kind")) {
            case "ddt": return o.getIntValue("payStatus") == 1;
            case "special": return o.getIntValue("category") == 7 || o.getIntValue("category") == 2;
            case "rent": return o.getIntValue("payStatus") == 2 && o.getIntValue("category") == 6;
            default: return false;
        }
    }

    static List<JSONObject> finishedOrders(long uid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : store.orders.values()) if (o.getLongValue("userId") == uid && finished(o)) l.add(o);
        l.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return l;
    }

    static JSONObject invoiceOrder(JSONObject o) {
        String st = o.getString("startTime");
        double paid = o.getDoubleValue("paidMoney");
        return obj("orderId", o.getLongValue("id"), "serviceType", o.getString("serviceType"),
                "amount", (int) Math.round(paid * 100), "amountY", (float) paid,
                "startPlace", o.get("startPlace"), "endPlace", o.get("endPlace"), "startDate", st.substring(0, 10),
                "startDateTime", st, "startTime", st);
    }

    static JSONObject invoice(Req r) {
        long uid = r.uid();
        for (JSONObject inv : store.invoices)
            if (inv.getLongValue("receiptId") == r.l("receiptId") && inv.getLongValue("userId") == uid) return inv;
        throw new ApiError(FAIL, "发票不存在");
    }

    static JSONObject invoiceView(JSONObject inv) {
        JSONObject v = inv.clone();
        v.remove("journeys");
        v.put("nowTimes", Store.now());
        return v;
    }
}
