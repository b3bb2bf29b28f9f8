/*
 * Wraps MobclickAgent from the Umeng analytics library in static calls for session, page and
 * custom-event tracking. It defines string ids for pages and events in the nested UmengPage and
 * UmengEvent classes, with events grouped by screen: home, shift list, seat, buyer, coupon, order,
 * payment, and login and register. Each constant's value equals its field name, so the text sent
 * to the analytics service is exactly the name used in code. Session calls follow an activity's
 * lifecycle, onResume then onPause, while onPageStart and onPageEnd must receive the same page
 * name to bound one page visit.
 */
package com.obtavex.user.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计广播
 */
public class UmengStatisticsManager {

    /**
     * 统计会话打开  在Activity.onResume()中调用
     */
    public static void sessionOnResume(Context context) {
        // Each activity that calls this should also call sessionOnPause from its own onPause, so
        // every resumed session is closed.
        MobclickAgent.onResume(context);
    }

    /**
     * 统计会话暂停
     */
    public static void sessionOnPause(Context context) {
        // Call from Activity.onPause of the same activity that called sessionOnResume; the two
        // calls bracket one visible period of that screen.
        MobclickAgent.onPause(context);
    }

    /**
     * 注册该广播必须在 Activity.onDestory()中做执行用户Kill后保存数据
     */
    public static void sessionKill(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /**
     * 普通事件统计（使用已经预定义好的事件）
     *
     * @param context
     * @param eventId Event Id在网站中设置生成
     */
    public static void onEvent(Context context, String eventId) {
        // Pass one of the UmengEvent constants; the id is forwarded exactly as given, with no
        // check against those constants here.
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 统计页面 标记一个页面的开始
     */
    public static void onPageStart(String pageName) {
        // Use a UmengPage constant, and later call onPageEnd with the identical name, so the start
        // and end refer to the same page.
        MobclickAgent.onPageStart(pageName);
    }


    /**
     * Closes the page visit opened by onPageStart with the same name; call it when that page
     * leaves the screen.
     */
    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * 统计页面枚举
     */
    public static class UmengPage {
//        Page_home：首页
//        Page_city_departureCity：出发城市选择页（用于首页、站点选择页中切换选择城市）
//        Page_shiftList_byRecommended：班次列表页（选择推荐频次页）、
//        Page_seatChoose：座位选择页
//        Page_byerChoose：购票人选择页
//        Page_couponChoose：优惠券选择页
//        Page_order：订单填写页
//        Page_payTypeChoose：支付方式选择页
//        Page_payAlipay：支付宝页面
//        Page_payWechat：微信页面
//        Page_paySuccess：支付成功页面
//        Page_login_byPassword：密码登录页面
//        Page_login_byVerifyNo：验证码登录
//        Page_register：注册页面
//        Page_register_setPassword：注册验证码，设置密码页

        /**
         * 首页
         */
        public static final String Page_home = "Page_home";
        /**
         * 出发城市选择页（用于首页、站点选择页中切换选择城市）
         */
        public static final String Page_city_departureCity = "Page_city_departureCity";
        /**
         * 班次列表页（选择推荐频次页）
         */
        public static final String Page_shiftList_byRecommended = "Page_shiftList_byRecommended";
        /**
         * 座位选择页
         */
        public static final String Page_seatChoose = "Page_seatChoose";
        /**
         * 购票人选择页
         */
        public static final String Page_byerChoose = "Page_byerChoose";
        /**
         * 优惠券选择页
         */
        public static final String Page_couponChoose = "Page_couponChoose";
        /**
         * 订单填写页
         */
        public static final String Page_order = "Page_order";

        /**
         * 支付方式选择页
         */
        public static final String Page_payTypeChoose = "Page_payTypeChoose";
        /**
         * 支付宝页面
         */
        public static final String Page_payAlipay = "Page_payAlipay";
        /**
         * 微信页面
         */
        public static final String Page_payWechat = "Page_payWechat";
        /**
         * 支付成功页面
         */
        public static final String Page_paySuccess = "Page_paySuccess";

        /**
         * 密码登录页面
         */
        public static final String Page_login_byPassword = "Page_login_byPassword";
        /**
         * 验证码登录
         */
        public static final String Page_login_byVerifyNo = "Page_login_byVerifyNo";
        /**
         * 注册页面
         */
        public static final String Page_register = "Page_register";
        /**
         * 注册验证码，设置密码页
         */
        public static final String Page_register_setPassword = "Page_register_setPassword";
    }

    /**
     * 统计事件枚举
     */
    public static class UmengEvent {
        //首页
//        Event_home_query：首页查询按钮点击
//        Event_home_messageCenter：首页消息中心点击
//        Event_home_chooseDepartureCity：首页选择出发城市点击
//        Event_home_chooseReachCity：首页选择到达城市点击
//        Event_home_chooseDate：首页选择日期点击
//        Event_home_chooseRecommendedFrequency：首页选择推荐点击
//        Event_home_exchangeDepartureReachCity：首页出发、到达城市互换点击
//        Event_GPS_chooseAddress：定位页选址点击
//        Event_GPS_setting：定位页打开设置点击
//        Event_activity_banner：首页活动banner点击
//        Event_activity_alert_open：首页活动弹窗打开
//        Event_activity_alert_close：首页活动弹窗关闭
        /**
         * 首页查询按钮点击
         */
        public static final String Event_home_query = "Event_home_query";
        /**
         * 首页消息中心点击
         */
        public static final String Event_home_messageCenter = "Event_home_messageCenter";
        /**
         * 首页选择出发城市点击
         */
        public static final String Event_home_chooseDepartureCity = "Event_home_chooseDepartureCity";
        /**
         * 首页选择到达城市点击
         */
        public static final String Event_home_chooseReachCity = "Event_home_chooseReachCity";
        /**
         * 首页选择日期点击
         */
        public static final String Event_home_chooseDate = "Event_home_chooseDate";
        /**
         * 首页选择推荐点击
         */
        public static final String Event_home_chooseRecommendedFrequency = "Event_home_chooseRecommendedFrequency";

        /**
         * 首页出发、到达城市互换点击
         */
        public static final String Event_home_exchangeDepartureReachCity = "Event_home_exchangeDepartureReachCity";
        /**
         * 定位页选址点击
         */
        public static final String Event_GPS_chooseAddress = "Event_GPS_chooseAddress";
        /**
         * 定位页打开设置点击
         */
        public static final String Event_GPS_setting = "Event_GPS_setting";
        /**
         * 首页活动banner点击
         */
        public static final String Event_activity_banner = "Event_activity_banner";
        /**
         * 首页活动弹窗打开
         */
        public static final String Event_activity_alert_open = "Event_activity_alert_open";
        /**
         * 首页活动弹窗关闭
         */
        public static final String Event_activity_alert_close = "Event_activity_alert_close";

        //班次列表页（选择日期页、选择推荐频次页）
//        Event_shiftList_currentDate：选择推荐频次页选择选中日期点击
//        Event_shiftList_lastNextDay：选择推荐频次页选择昨日明日点击
//        Event_shiftList_choose：班次列表页选择该班次点击
//        Event_shiftList_book：班次列表页立即发车点击
//        Event_shiftList_exchangeDepartureReachCity：班次列表页出发、到达城市互换点击
        /**
         * 选择推荐频次页选择选中日期点击
         */
        public static final String Event_shiftList_currentDate = "Event_shiftList_currentDate";
        /**
         * 选择推荐频次页选择昨日明日点击
         */
        public static final String Event_shiftList_lastNextDay = "Event_shiftList_lastNextDay";
        /**
         * 班次列表页选择该班次点击
         */
        public static final String Event_shiftList_choose = "Event_shiftList_choose";
        /**
         * 班次列表页立即发车点击
         */
        public static final String Event_shiftList_book = "Event_shiftList_book";
        /**
         * 班次列表页出发、到达城市互换点击
         */
        public static final String Event_shiftList_exchangeDepartureReachCity = "Event_shiftList_exchangeDepartureReachCity";

        //座位选择页
//        Event_seat_choose：座位选择点击
//        Event_seat_cancel：取消座位点击
//        Event_seat_nextStep：座位页下一步点击
        /**
         * 座位选择点击
         */
        public static final String Event_seat_choose = "Event_seat_choose";
        /**
         * 取消座位点击
         */
        public static final String Event_seat_cancel = "Event_seat_cancel";
        /**
         * 座位页下一步点击
         */
        public static final String Event_seat_nextStep = "Event_seat_nextStep";

        //购票人选择页
//        Event_order_addByer：购票人页添加下线点击
        /**
         * 购票人页添加下线点击
         */
        public static final String Event_order_addByer = "Event_order_addByer";

        //优惠券选择页
//        Event_order_coupon：优惠券页选择该优惠券点击
        /**
         * 优惠券页选择该优惠券点击
         */
        public static final String Event_order_coupon = "Event_order_coupon";

        //订单填写页
//        Event_order_ferryService_open：摆渡打开点击
//        Event_order_ferryService_close：摆渡关闭点击
//        Event_order_back：返回点击
//        Event_order_pay：订单填写页去支付点击

        /**
         * 摆渡打开点击
         */
        public static final String Event_order_ferryService_open = "Event_order_ferryService_open";
        /**
         * 摆渡关闭点击
         */
        public static final String Event_order_ferryService_close = "Event_order_ferryService_close";
        /**
         * 返回点击
         */
        public static final String Event_order_back = "Event_order_back";
        /**
         * 订单填写页去支付点击
         */
        public static final String Event_order_pay = "Event_order_pay";
        //支付方式选择页
//        Event_pay_alipay：支付购买点击
//        Event_pay_wechat：微信支付页点击
//        Event_pay_back：支付页返回点击
        /**
         * 支付购买点击
         */
        public static final String Event_pay_alipay = "Event_pay_alipay";
        /**
         * 微信支付页点击
         */
        public static final String Event_pay_wechat = "Event_pay_wechat";
        /**
         * 支付页返回点击
         */
        public static final String Event_pay_back = "Event_pay_back";

        //登录  注册
//        Event_login_getVerifyCode：获取验证码点击
//        Event_login_byVerifyCode：验证码登录点击
//        Event_login_byPassword：密码登录点击
//        Event_register：注册点击
//        Event_register_getVerifyCode：获取验证码点击
//        Event_register_setPassword：设置密码页下一步点击
        /**
         * 获取验证码点击
         */
        public static final String Event_login_getVerifyCode = "Event_login_getVerifyCode";
        /**
         * 验证码登录点击
         */
        public static final String Event_login_byVerifyCode = "Event_login_byVerifyCode";
        /**
         * 密码登录点击
         */
        public static final String Event_login_byPassword = "Event_login_byPassword";
        /**
         * 注册点击
         */
        public static final String Event_register = "Event_register";
        /**
         * 获取验证码点击
         */
        public static final String Event_register_getVerifyCode = "Event_register_getVerifyCode";
        /**
         * 设置密码页下一步点击
         */
        public static final String Event_register_setPassword = "Event_register_setPassword";
    }

}
