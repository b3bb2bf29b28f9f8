/*
 * Holds the app's shared constants as public static fields, grouped into nested static classes.
 * Each group is a set of codes for one concern: order and seat states, payment channels, push and
 * event-bus codes, string keys, time patterns and server endpoints. Callers read the values
 * directly; only NET and PushEnvironment contain logic. NET reads its hosts from UrlUtils when the
 * class is first initialized and builds page addresses from one of them, so the order of its
 * static fields matters. Codes in different groups often share numbers, so a value only has
 * meaning together with the group it is compared against.
 */
package com.obtavex.user.base;

import com.obtavex.user.base.utils.gradleconfig.UrlUtils;

import java.util.HashMap;

/**
 * Every member is static, so the class works only as a namespace, reached as C.GROUP.NAME.
 */
public class C {

    public static final int APP_TYPE = 0;

    public static final int MARKET_STATUS_UP = 1;//市场状态

    public static final int JUMP_TYPE_HUODONG = 1;  //跳转类型   1活动跳转 2 独立跳转

    /**
     * Pairs with JUMP_TYPE_HUODONG above; 1 and 2 are the only jump codes defined, so 0 matches
     * neither.
     */
    public static final int JUMP_TYPE_DULI = 2;

    /**
     * 前台支付类型【payType】
     */

    public static class PAY_TYPE{
        /** 微信支付  12 */
        public static final String WEIXINPAY = "12";
        /** 支付宝支付 22 */
        public static final String ALIPAY = "22";
    }

    /**
     * All three charter modes fall under INDEX_TYPE.baoche (1) in the home-page grouping further
     * down.
     */
    public static class BAOCHE_TYPE{
        /** 当车 1 */
        public static final int DANGCHE = 1;
        /** 往返 2 */
        public static final int WANGFANG = 2;
        /** 包天 3 */
        public static final int BAOTIAN = 3;
    }

    /**
     * Order-list filter codes start at 11, so they do not overlap BAOCHE_TYPE's 1 to 3.
     */
    public static class BAOCHE_ORDER_LIST{
        /** 进行中 11 */
        public static final int GOING = 11;
        /** 已完成 12 */
        public static final int COMPLETE = 12;
        /** 已取消 13 */
        public static final int CANCEL = 13;
    }
    /** 首页类型
     0 出行车
     1 当车 包天 往返
     2 租车
     3 专车
     */
    public static class INDEX_TYPE{
        /**
         * The four home-page codes are contiguous from 0 to 3 in declaration order; the lower-case
         * names stand as written.
         */
        public static final int chengjiche = 0;
        public static final int baoche = 1;
        public static final int zuche = 2;
        public static final int zhuanche = 3;
    }


    /**
     * Pickup mode for rentals is 1 or 2 with no zero value, so an int field left at its default of
     * 0 matches neither constant.
     */
    public static class RENT_STORE_TYPE{
        /** 门店取车  */
        public static final int RENT_STORE_TYPE_STORE                                   = 1;
        /** 上门取车 */
        public static final int RENT_STORE_TYPE_SERVICE                                 = 2;
    }



    /**
     * Uses the same 1 and 2 as RENT_CAR_TYPE below, so a raw number alone does not tell which of
     * the two groups it came from.
     */
    public static class DDT_CAR_TYPE {
        /**
         * 普通车
         */
        public static final int DDT_TYPE_NOMAL = 1;
        /**
         * 包车
         */
        public static final int DDT_TYPE_SALE = 2;
    }


    /**
     * type 1 出租车 2 转让车
     */
    public static class RENT_CAR_TYPE{
        /**
         * 普通车
         */
        public static final int RENT_CAR_TYPE_NOMAL = 1;
        /**
         * 包车
         */
        public static final int RENT_CAR_TYPE_SALE = 2;
    }



    /**
     * Selects which end of a trip a store lookup is for, 1 for the start and 2 for the end.
     */
    public static class FIND_STORE_GPS_TYPE{
        /** 起点 */
        public static final int start_store                                   = 1;
        /** 终点 */
        public static final int end_store                                 = 2;
    }
    /**
     * Review direction codes 1 and 2; they are distinct only within this group.
     */
    public static class COMMENT_TYPE{
        /** 用户评论司机 */
        public static final int comment_type_to_driver                                   = 1;
        /** 自驾车用户评论门店 */
        public static final int comment_type_zuche_to_user                                 = 2;
    }


    /**
     * Complaint progress moves through 1, 2 and 3 in declaration order, so a larger value is a
     * later stage.
     */
    public static class COMPLAIN_PROGRESS_STATE{
        /**  开始 */
        public static final int START                                   = 1;
        /**  进行中 */
        public static final int GOING                                 = 2;
        /**  结束 */
        public static final int END                                 = 3;

    }

    /**
     * Uses -1 for done and 0 for not done. COMPLAINE_STATE and REPLIED_STATE follow the same
     * convention, but Comment_STATE uses 1 for done. A 'non-zero means done' test therefore works
     * across all four groups, while a '== -1' test does not.
     */
    public static class SHARED_STATE{
        /**  已分享 */
        public static final int OVER_SHARED                                   = -1;
        /**  未分享 */
        public static final int NO_SHARED                                 = 0;

    }

    public static class COMPLAINE_STATE{
        /**
         * 已投诉
         * */
        public static final int COMPLAINE_STATE_OVER                           =-1;
        /**
         * 未投诉
         * */
        public static final int COMPLAINE_STATE_NO                              =0;
    }

    /**
     * Same -1/0 pairing as SHARED_STATE; the constant names repeat the class name, so callers
     * write REPLIED_STATE.REPLIED_STATE_OVER.
     */
    public static class REPLIED_STATE{
        /**
         * 已回复
         * */
        public static final int REPLIED_STATE_OVER                              =-1;
        /**
         * 未回复
         * */
        public static final int REPLIED_STATE_NO                              =0;
    }

    /**
     * Rental order categories run 1 to 6, following payment, check, rental and return, with
     * cancellation last as 6; 0 is unused.
     */
    public static class RENT_CAR_APP_CATEGORY_STATE{
        /**
         *  待支付
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_WAIT_PAY                    = 1;
        /**
         * 待验车
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_WAIT_CHECK                  = 2;
        /**
         *  已支付
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_PAYED                       = 3;
        /**
         * 租赁中
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_DOING                       = 4;
        /**
         *  已还车
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_RETURNED                    = 5;
        /**
         * 已取消
         */
        public static final int RENT_CAR_APP_CATEGORY_STATE_CANCEL                      = 6;
    }
    /**
     * Ride-hailing car classes 1 to 3, ordered from economy to luxury.
     */
    public static class WYCarType{
        /** 经济型 */
        public static final int CAR_TYPE_ECONOMY                                               = 1;
        /** 公商务*/
        public static final int CAR_TYPE_BUSINESS                                         = 2;
        /** 豪华型 */
        public static final int CAR_TYPE_LUXURY                                         = 3;
    }

    /**
     * ORDER_STATUS is a string key, kept apart from the int codes; the status codes run 0 to 9
     * without gaps.
     */
    public static class WYOrderStatus{
        public static final String ORDER_STATUS                                             = "ORDER_STATUS";
        /** 待接单 */
        public static final int ORDER_REQUESTING                                           = 0;
        /** 用户取消 */
        public static final int ORDER_CANCELED                                         = 1;
        /** 已支付 */
        public static final int ORDER_PAYED                                         = 2;
        /** 已派单*/
        public static final int ORDER_SENDED = 3;
        /** 待评价*/
        public static final int ORDER_ACCOUNTING = 4;
        public static final int ORDER_OVERTIME = 5;
        public static final int ORDER_REFUSE = 6;
        /** 已完成*/
        public static final int ORDER_FINISH = 7;
        //开始行程
        public static final int ORDER_JOURNEYING = 8;
        /**
         * Highest status code, so a range check over all statuses has to cover 0 to 9 inclusive.
         */
        public static final int ORDER_JOURNEYED = 9;
    }

    /**
     * Seat states run 1 to 5; 0 is not a seat state.
     */
    public static class DDT_ORDER_SEAT_STATE{
        /** 正常 */
        public static final int SEAT_NORMAL                                           = 1;
        /** 行程弃用 */
        public static final int SEAT_DISABLE                                       = 2;
        /** 已验票 */
        public static final int SEAT_CHECK                                         = 3;
        /** 已退款 */
        public static final int SEAT_REFUND                                       = 4;
        /** 已出票 */
        public static final int SEAT_OUT                                       = 5;

    }

    /**
     * These codes are not in declaration order: full refund is 3 and partial refund is 4. Compare
     * against the named constant rather than assuming that a larger value means a later state.
     */
    public static class DDT_ORDER_STATE{
        /** 已支付 */
        public static final int PAY_COMPLETE                                           = 1;
        /** 待支付 */
        public static final int PAY_WAIT                                       = 2;
        /** 部分退票 */
        public static final int TRFUND_SOME                                         = 4;
        /** 全部退票 */
        public static final int TRFUND_ALL                                         = 3;
        /** 未支付，已超时，订单无效 */
        public static final int PAY_OVER_TIME                                         = 5;
        /** 用户取消 */
        public static final int CANCEL                                         = 6;
        /** 已完成 */
        public static final int COMPLETE = 7;
    }

    /**
     * Login states run 0 to 4.
     */
    public static class IM_STATE{
        /** 未登录 */
        public static final int IM_STATE_NO_LOGIN = 0;
        /** 登陆中 */
        public static final int IM_STATE_LOGIN = 1;
        /**
         * A separate code from IM_STATE_LOGIN (1), so a comparison must name exactly the one that
         * was set.
         */
        public static final int IM_STATE_LOGINING = 2;

        public static final int IM_STATE_LOGIN_SUCCESS = 3;
        public static final int IM_STATE_LOGIN_FAIL = 4;

    }
    /**
     * Unlike the -1/0 flags above, 1 means done and 0 means not done here.
     */
    public static class Comment_STATE{
        /** 未评论 */
        public static final int Comment_STATE_NO                                         = 0;
        /** 已评论 */
        public static final int Comment_STATE_YES                                        = 1;
    }
    /**
     * Two code sets share this class: user types 0 and 1, then authentication states 1 to 5.
     * TYPE_NAME_OWNER and NO_AUTHENTICATION are both 1, so the field being compared decides which
     * meaning applies.
     */
    public static class AUTHENTICATION_STATE{
        /** 用户类型：租客 */
        public static final int TYPE_NAME_RENTER                                         =0;
        /** 用户类型：车主*/
        public static final int TYPE_NAME_OWNER                                          =1;
        /** 未认证 */
        public static final int NO_AUTHENTICATION                                       = 1;
        /** 审核中 */
        public static final int START_AUTHENTICATION                                    = 2;
        /** 已认证，可租车 */
        public static final int ALREADY_AUTHENTICATION                                  = 3;
        /** 不可租车 */
        public static final int STOP_AUTHENTICATION                                     = 4;
        /** 租客认证失败 */
        public static final int TENANT_FAIL_AUTHENTICATION = 5;

    }

    /**
     * Push codes are grouped by range. Tenant events are 1001 to 1004 and owner events 2001 to
     * 2008. New-version information is 3001, messages are 11 to 13, the pager is 18001 and
     * collection changes are 19001 to 19003.
     */
    public static class PUSH_TYPE{
        /**
         *实名认证通过
         */
        public static final int TENANT_AUTHENTICATION = 1001;
        /**
         * 租客退款
         */
        public static final int TENANT_ORDER = 1002;
        /**
         * 租客拼车订单支付
         */
        public static final int TENANT_ORDER_PAY = 1003;
        /**
         * 租客违章信息缴费
         */
        public static final int TRAFFIC_VIOLATION_PAY = 1004;

        /**
         * 车主实名认证通过
         * */

        public static final int OWNER_AUTHENTICATION = 2001;
        /**
         * 车主车辆审核
         * */
        public static final int OWNER_CAR_AUTHENTICATION = 2002;
        /**
         * 车主身份证及驾驶证认证
         * */
        public static final int OWNER_DRIVER_AUTHENTICATION = 2003;
        /**
         * 车主驾驶证及准驾车型证件审核
         * */
        public static final int OWNER_JQX_CHECK = 2004;
        /**
         * 车主证件照片审核
         * */
        public static final int OWNER_DRIVER_CHECK = 2005;
        /**
         * 车主车辆证件照片审核
         * */
        public static final int OWNER_PHOTO_CHECK = 2006;

        /**
         * 拼车订单
         * */
        public static final int OWNER_ORDER = 2007;
        /**
         * 车主订单收款账户信息
         * */
        public static final int OWNER_CAR_BANKINFORMATION = 2008;

        /**
         * 新版本信息
         * */
        public static final int OWNER_NEW_CAR_INFORMATION = 3001;
        /***
         * 自由行车主接受司机接送信息
         */
        public static final int MESSAGE = 11;
        /**
         * 当前人接收到的im消息
         */
        public static final int IM_MESSAGE = 12;
        /***
         * 自由行车主对平台所有接送司机群发通知
         */
        public static final int MESSAGE_ALL = 13;
        /**
         * 呼叫器
         */
        public static final int PAGER = 18001;

        /**
         * 车主发起车辆收藏
         */
        public static final int COLLECT_CAR = 19001;
        /**
         * 车主取消车辆收藏
         */
        public static final int CANCLECOLLECT_CAR = 19002;
        /**
         * 车主刷新我的收藏
         */
        public static final int REFRESH = 19003;

        /**
         * Result codes carried with a review push, kept in their own 0 to 2 range nested under
         * PUSH_TYPE.
         */
        public static class PUSH_COMMON_STATE_CODE{
            /**
             * 审核成功
             * */
            public static final int CHECK_SUCCESS = 0;
            /**
             * 审核失败
             * */
            public static final int CHECK_FAIL = 1;
            /**
             * 提交审核
             * */
            public static final int SUBMIT_CHECK = 2;



        }
    }




    /**
     * String keys for payment details, followed by int channel codes 0 to 4.
     */
    public static class PAY_INFO{
        public static final String PAY_BACK_TAG = "pay_back_tag"; //返回的标记
        public static final String PAY_BODY = "pay_body";//包含车牌号和乘坐日期
        public static final String PAY_COST = "pay_cost";//总的需要支付的费用
        public static final String PAY_CARD = "pay_card";//租赁的车辆
        /**
         * The key text is pay_orderid, not the constant's name, so any code reading this value by
         * literal string must use that text.
         */
        public static final String PAY_ORDERNUM = "pay_orderid";//订单号

        public static final String PAY_FIRST = "pay_first";//起步费（只有拼车的时候才有）
        public static final String PAY_OTHER = "pay_other";//超时费，超里程费等等费用（只有出租车的时候会由）
        public static final String PAY_TTME = "pay_time";//时间

        /**
         * These channel codes run 0 to 4 and differ from PAY_SPC_INFO (12, 22, 32) and from
         * PAY_TYPE ("12", "22"), so a value has to be converted explicitly when moving between the
         * groups.
         */
        public static final int PAY_WEIXIN = 0; //微信支付
        public static final int PAY_ALIPAY = 1; // 支付宝
        public static final int PAY_UNPAY = 2; //银联支付
        public static final int PAY_PREPAY = 3; //预付费
        public static final int PAY_BALANCE = 4;//余额支付 
    }

    /**
     * Int form of the channel codes: 12 and 22 equal the strings in PAY_TYPE, and 32 adds a third
     * channel with no string counterpart there.
     */
    public static class PAY_SPC_INFO{
        public static final int PAY_WEIXIN = 12; //微信支付
        public static final int PAY_ALIPAY = 22; // 支付宝
        public static final int PAY_UNIONPAY = 32; //银联支付
    }


    /**
     * Plain int literals used as theme colours; nothing here looks them up at runtime, so they
     * change only when edited in this class.
     */
    public static class  YDTheme{
        public static final int THEME_COMMON_COLOR                       = 2131492886;//通用的主题色
        public static final int THEME_COMMON_COLOR2                       = 2131492877;

    }


    /**
     * Success is the only positive result, failure and cancel are negative, and the NULL state is
     * 0, so a sign test separates success from every other outcome.
     */
    public static class PAY_RESULT_STATE{
        public static final int PAY_RESULT_STATE_NULL                       = 0;
        public static final int PAY_RESULT_STATE_SUCCESS                    = 1;
        public static final int PAY_RESULT_STATE_FAIL                       = -1;
        public static final int PAY_RESULT_STATE_CANCLE                     = -2;
    }


    /**
     * ORDER_LIST_STATUS is the string key, and two int sets share the class: list tabs 0 to 2, and
     * the newer codes 1 to 3 aligned with ride-hailing. ORDER_LIST_COMPLETE and
     * ORDER_LIST_WAIT_PAY_NEW are both 1, so context must say which set applies.
     */
    public static class CorderStatus{
        public static final String ORDER_LIST_STATUS                                             = "ORDER_LIST_STATUS";//用于传递是从哪个列表进去的
        public static final int ORDER_LIST_RENTING                       = 0; //租赁中
        public static final int ORDER_LIST_COMPLETE                      = 1; //已完成
        public static final int ORDER_LIST_CANCLE                        = 2; //已取消


        public static final int ORDER_LIST_WAIT_PAY_NEW              = 1; //(须对齐网约车状态参数)
        public static final int ORDER_LIST_DOING_NEW                 = 2; //(用对齐网约车状态参数)
        public static final int ORDER_LIST_ALL_NEW                   = 3; //(用对齐网约车状态参数)
    }




    /**
     * Verification-code purposes run 1 to 4; none of them is 0.
     */
    public static class VECODEType{//验证码类型

        public static final int VECODE_REGISTER = 1;//注册

        public static final int VECODE_FORGETPASSWORD = 2;//忘记密码
        public static final int VECODE_VECODELOGIN =3;
        public static final int VECODE_ADDCONTACT =4;

    }

    /**
     * Module indices 0 to 2, one for each of the three request modules.
     */
    public static class YDZCAPI{//请求的接口模块
        public static final int FINDCAR_MODEL = 0;//找车 模块
        public static final int JOURNEY_MODEL = 1;//行程 模块
        public static final int MINE_MODEL = 2;//我的 模块


    }
    /**
     * Five names, each equal to its own constant name; the four ordinal ones line up as the first
     * to fourth photo slots.
     */
    public static class SharedPreferencesNames{//一些SharedPreferences的名字
        public static final String PHOTO_PAPERS = "PHOTO_PAPERS";
        public static final String PHOTO_FIRST = "PHOTO_FIRST";
        public static final String PHOTO_SECOND = "PHOTO_SECOND";
        public static final String PHOTO_THIRD = "PHOTO_THIRD";
        public static final String PHOTO_FOURTH = "PHOTO_FOURTH";


    }
    /**
     * String tags used to route back to the home page or an order list. Some values are lower-case
     * and some equal their constant names, so a receiver must match the exact text.
     */
    public static class BACK_MAIN_TAG{

        /** 租车跳转到首页自驾车列表 */
        public static final String TO_RENT_CAR_LIST                          = "to_rent_car_list";
        /** 租车跳转到首页自驾车列表  第几个 */
        public static final String TO_RENT_CAR_LIST_INDEX                          = "to_rent_car_list_index";
        /** 跳转到订单列表  0 传租车订单列表 1 当车往返有包天订单列表  2 嘀嘀 3 专车 */
        public static final String TO_INDEX_TYPE                             = "to_index_type";
        /** 跳转到首页  必须传跳转到首页的标记 */
        public static final String TO_INDEX                                  = "to_index";
        /** 当车订单列表 */
        public static final String TO_BAOCHE_ORDER_LIST                      = "TO_BAOCHE_ORDER_LIST";
        /** 专车订单列表 */
        public static final String TO_ZHUANZHE_ORDER_LIST                    = "TO_ZHUANZHE_ORDER_LIST";
        /** 租车订单列表 */
        public static final String TO_ZUZHE_ORDER_LIST                       = "TO_ZUZHE_ORDER_LIST";

        /** 嘀嘀 待支付 */
        public static final String TO_DDT_WATI_PAY_LIST                      = "to_ddt_wait_pay_list";

        /** ddt 待乘车 */
        public static final String TO_DDT_RIDE_LIST                         = "to_ddt_wait_ride_list";
        /** ddt 待关闭 */
        public static final String TO_DDT_CLOSE_LIST                         = "to_ddt_wait_close_list";

        /** ddt 详情页面的tag */
        public static final String TO_DDT_DETAILS                               = "to_ddt_detals";

        /** ddt 重新预订的tag */
        public static final String TO_DDT_AGAIN                               = "to_ddt_again";

        /**
         * The value equals its constant name, like the other ORDER_LIST tags and unlike the
         * lower-case ddt tags above.
         */
        public static final String TO_DDT_ORDER_LIST                       = "TO_DDT_ORDER_LIST";



    }

    /**
     * Event-bus codes sit in two bands, 1111000 and up for payment success and 9000000 and up for
     * location. This keeps them apart from the small status codes elsewhere in this class.
     */
    public static class EVEN_BUS_CODE{//EVEN BUS 的EVEN
        public static final int WY_PAYED =1111000;//网约车支付成功

        public static final int ZC_PAYED =1111001;//租车支付成功

        /**
         *
         * 位置变化之后发送的eventBus
         *
         * 传递了坐标
         */
        public static final int LOCATIONINFO =9000000;
        /**
         * Start and stop follow LOCATIONINFO as 9000001 and 9000002, staying inside the location
         * band.
         */
        public static final int STARTLOCATION =9000001;
        public static final int STOPLOCATION =9000002;

    }
    /**
     * Mixed app settings: time patterns, durations in milliseconds, request codes, limits and log
     * flags. The final primitive and String fields are compile-time constants, inlined into the
     * classes that use them, so changing one means recompiling those classes.
     */
    public static class Constance {
        /***************格式化时间的格式********************************/
        public static final String APP_NEED_TIME_FORMAT = "yyyy-MM-dd HH:mm";
        /**
         * Adds seconds to the app pattern above, so the two patterns are not interchangeable when
         * formatting or parsing.
         */
        public static final String SERVICE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        /**
         * The Chinese characters are not pattern letters, so a formatter copies them literally
         * between the day, hour and minute fields.
         */
        public static final String DOWN_TIME_FORMAT = "dd天HH小时mm分";

        /**
         * 开启换车的功能
         */
        public static final boolean openChangeOrderState = false;
        /***************格式化时间的格式********************************/


        /***************服务时间的格式********************************/
        public static final int SERVICE_TIME_SECOND_UNIT = 1000 * 60;//1分钟
        /**
         * Durations are in milliseconds: 1000 is one second, and SERVICE_TIME_SECOND_UNIT above
         * holds 60000, one minute.
         */
        public static final long SERVICE_TIME_UNIT = 1000;//1秒
        /**
         * 4 * 60 * 60 * 1000 = 14,400,000 and ONEDAY's 24 * 60 * 60 * 1000 = 86,400,000 are
         * computed in int arithmetic before widening to long. Both fit under the int limit of
         * about 2.1 billion, but 25 days written the same way (2,160,000,000) would overflow
         * unless one factor were a long literal.
         */
        public static final long FOUR_HOUR = 4 * 60 * 60 * 1000;//4小时
        public static final long ONEDAY =  24 * 60 * 60 * 1000;//1天
        /***************服务时间的格式********************************/

        /**
         * 验证码发送间隔时间
         */
        public static final int SEND_TIME = 60;

        /***************Intent Action********************************/
        public static final int REQUEST_CODE = 1;
        /**
         * Paired with REQUEST_CODE as plain ints 1 and 2; they are not the platform's
         * Activity.RESULT_OK, which is -1.
         */
        public static final int REQUEST_OK = 2;
        /***************Intent Action********************************/


        /**
         * 密码长度
         *
         */
        public static final int PASS_WORD = 6;


        /**
        日志相关
         */
        public static final boolean DEBUG = false;//false log会彻底消 可以Annotation
        /**
         * DEBUG above is a false compile-time constant, so code inside an if on it is dropped at
         * compile time.
         */
        public static final String TAG = "carrental";

        /**
         * Two parameter keys reuse the TAG text with a numeric suffix.
         */
        public static final String PARAMETER1 = "carrental1";
        public static final String PARAMETER2 = "carrental2";

        /**
         * Phone numbers are kept as strings, which preserves the leading zero that an int would
         * drop.
         */
        public static final String SERVICE_PHONE_NUM ="075500000000" ;
        public static final String URGENCY_PHONE_NUM ="110" ;

        /**
         * Request code 10 for the ddt city picker, distinct from REQUEST_CODE (1) and REQUEST_OK
         * (2).
         */
        public static final int DDT_SELECT_COTY_REQUEST_CODE = 10;
        public static final int DDT_MAX_DAYS = 20;

        public static final boolean isApply = false;
        //个人过期时间
        public static String TIME_h = "b";
        /**
         * TIME_h and TIME_m are not final, so they are the only mutable fields in Constance and
         * are not inlined; any code may reassign them at runtime.
         */
        public static String TIME_m = "c";
    }

    /**
     * Server endpoints for the release, forTest and develop environments across several API
     * families; the live hosts below are read from UrlUtils.
     */
    public static class NET {
        //网络相关（服务器）
        public static final String BASE_URL_DEFAULT_RELEASE_HTTP
                = "http://t.carrental.example/ydp-api";
        public static final String BASE_URL_DEFAULT_FORTEST_HTTP
                = "http://192.168.1.140:8180/ydp-api";
        public static final String BASE_URL_DEFAULT_DEVELOP_HTTP
                = "http://192.168.1.211:8888";
        /**
         * The ddt family uses the same release domain as the main API with a different path, which
         * matches TYPE_DDT.
         */
        public static final String BASE_URL_DEFAULT_RELEASE_HTTP_DDT
                = "http://t.carrental.example/ddt-api";
        public static final String BASE_URL_DEFAULT_FORTEST_HTTP_DDT
                = "http://192.168.1.142:801/ddt-api";
        public static final String BASE_URL_DEFAULT_RELEASE_HTTP_HYBRID
                = "http://t.carrental.example:800";
        public static final String BASE_URL_DEFAULT_FORTEST_HTTP_HYBRID
                = "http://192.168.1.140:800";

        public static final String BASE_URL_DEFAULT_FORTEST_HTTP_NEW
                = "http://192.168.1.140:3000";

        public static final String BASE_URL_DEFAULT_RELEASE_HTTP_NEW
                = "http://t.carrental.example:3000";

        /**
         * The picture base ends with a slash, so a file key is appended directly without adding
         * another separator.
         */
        public static final String QIAN_NIU_PIC_PATH                  = "http://qiniu.carrental.example/";


        //域名
        public static final String TYPE_ALL = "/ydp-api";
        /**
         * Path suffixes matching the ends of the release base addresses. The debug helpers below
         * append TYPE_ALL to the develop base, which has no path of its own.
         */
        public static final String TYPE_DDT = "/ddt-api";
        //debug使用
        public static String setHttpHostForDebug() {
            // Returns rather than stores a value; it joins the develop base with TYPE_ALL.
            return BASE_URL_DEFAULT_DEVELOP_HTTP
                    +TYPE_ALL;
        }
        public static String setWYCHttpHostForDebug() {
            // Builds the same string as setHttpHostForDebug, so main and ride-hailing debug
            // requests go to one host.
            return BASE_URL_DEFAULT_DEVELOP_HTTP
                    +TYPE_ALL;
        }
        public static String setDDTHttpHostForDebug() {
            // Hard-coded ddt debug host, separate from both the develop base and the forTest ddt
            // host.
            return "http://192.168.1.210:801/ddt-api";
        }
        public static String setNewHttpHostForDebug() {
            return "http://192.168.20.24:3000";
        }

        /**
         * These host fields are not compile-time constants, so UrlUtils is called once when NET is
         * first initialized, and the results stay fixed from then on.
         */
        public static final String HOST                  = UrlUtils.getHttpUrl();
        public static final String Hybrid                = UrlUtils.getHybrid();
        public static final String DDT_HOST              = UrlUtils.getDdtHttpUrl();
        //可能变化的域名
        public static final String WYC_HOST              = UrlUtils.getWycHttpUrl();

        /**
         * Must stay declared above the H5_ fields: static fields initialize in textual order, so
         * an H5_ field placed earlier would read NEW_HOST as null and get a path beginning with
         * "null".
         */
        public static final String NEW_HOST              = UrlUtils.getNewHttpUrl();

        public static String setSocketIpForDebug() {
            // The only debug socket helper that returns a host; the four helpers below return an
            // empty string.
            return "192.168.1.211";
        }
        public static String setDDTSocketIpForDebug() {
            return "";
        }
        public static String setWYCSocketIpForDebug() {
            return "";
        }
        public static String setNewSocketIpForDebug() {
            return "";
        }
        public static String setNewHybridIpForDebug() {
            return "";
        }

        /**
         * Help and rule pages are joined onto NEW_HOST at class initialization, so they follow
         * whatever host UrlUtils returned at that moment.
         */
        public static final String H5_ABOUT                 = NET.NEW_HOST + "/app/guide/about.html";
        public static final String H5_HELP                 = NET.NEW_HOST + "/app/guide/help.html";
        public static final String H5_JIASHIZHENGSHENHE                 = NET.NEW_HOST + "/app/guide/jiashizhengshenhe.html";
        public static final String H5_XIEYISHUOMING                 = NET.NEW_HOST + "/app/guide/xieyishuoming.html";
        public static final String H5_YONGHUZHUCEXIEYI                 = NET.NEW_HOST + "/app/guide/yonghuzhucexieyi.html";
        public static final String H5_RENT_CAR_CANCEL_RESON                 = NET.NEW_HOST + "/app/rules/rentalCancelOrderRule.html";
        public static final String H5_RENT_CAR_OTHER_RETURN                 = NET.NEW_HOST + "/app/rules/feeRuleOfReturnCar.html";
        // 早期版本(com.obtavex.yundiuser)车主/租客页面的说明页
        public static final String H5_WEIYUEGUIZE                 = NET.NEW_HOST + "/app/guide/weiyueguize.html";
        public static final String H5_CHAOLICHENGSHOUFEISHUOMING                 = NET.NEW_HOST + "/app/guide/chaolichengshoufeishuoming.html";
        public static final String H5_CHAKANTUPIANSHILI                 = NET.NEW_HOST + "/app/guide/chakantupianshili.html";
        public static final String H5_CHAKANTUPIANSHILI2                 = NET.NEW_HOST + "/app/guide/chakantupianshili2.html";
        public static final String H5_AICHECHUZUSHUOMING                 = NET.NEW_HOST + "/app/guide/aichechuzushuoming.html";
        public static final String H5_DINGJIASHOUYI                 = NET.NEW_HOST + "/app/guide/dingjiashouyi.html";
        public static final String H5_BAOXIANBAOZHANG                 = NET.NEW_HOST + "/app/guide/baoxianbaozhang.html";
        public static final String H5_JIEDANLVSHUOMING                 = NET.NEW_HOST + "/app/guide/jiedanlvshuoming.html";
        public static final String H5_CHAKANSHILIZHAOPIAN                 = NET.NEW_HOST + "/app/guide/chakanshilizhaopian.html";
        public static final String H5_WEIZHANGZHUANQU                 = NET.NEW_HOST + "/app/guide/weizhangzhuanqu.html";
        public static final String H5_SHENHEGUIZE                 = NET.NEW_HOST + "/app/guide/shenheguize.html";
        public static final String H5_COUPON                 = NET.NEW_HOST + "/app/guide/coupon.html";
        public static final String H5_DINGDANQUXIAOGUIZE                 = NET.NEW_HOST + "/app/guide/dingdanquxiaoguize.html";
        public static final String H5_SHENFENZHENGSHENHE                 = NET.NEW_HOST + "/app/guide/shenfenzhengshenhe.html";
        public static final String H5_XINGSHIZHENGSHENHEGUIZE                 = NET.NEW_HOST + "/app/guide/xingshizhengshenheguize.html";
        public static final String H5_JIAOQIANGXIANSHENHE                 = NET.NEW_HOST + "/app/guide/jiaoqiangxianshenhe.html";
        public static final String H5_XINGSHIZHENGNIANJIAN                 = NET.NEW_HOST + "/app/guide/xingshizhengnianjian.html";
        public static final String H5_ZUCHELIUCHENG                 = NET.NEW_HOST + "/app/guide/zucheliucheng.html";
        public static final String H5_ZHIFUYAJIN                 = NET.NEW_HOST + "/app/guide/zhifuyajin.html";



        /**
         * Builds a new map on each call, so a caller may change it without affecting later calls.
         * Keys are environment labels, and each value packs two hosts separated by '&', which a
         * reader has to split.
         */
        public static HashMap<String, String> getBackDoorHosts() {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("DEVELOP", "http://192.168.1.70&192.168.1.71");
            hashMap.put("FORTEST", "http://192.168.1.150&192.168.1.161");
            hashMap.put("TGW", "http://192.168.1.1&192.168.1.1");
            return hashMap;
        }
    }

    /**
     * Build-type names, compared with each other in PushEnvironment.
     */
    public static class GRADLE {
        //Gradle相关
        public static final String BUILD_RELEASE = "release";
        public static final String BUILD_FORTEST = "forTest";
        public static final String BUILD_DEBUG = "debug";
    }
    public static class PushEnvironment {
        /**
         * The test uses only the three constants. "debug" differs from "release" and "forTest"
         * differs from "release", so both negated checks are true and the method returns 0. It can
         * return 1 only if one of these constants is edited to equal BUILD_RELEASE.
         */
        public static int getEnvironment() {
            return !GRADLE.BUILD_DEBUG.equals(GRADLE.BUILD_RELEASE) && !GRADLE.BUILD_FORTEST.equals(GRADLE.BUILD_RELEASE)
                    ? 0
                    : 1;
        }
    }
}
