/*
 * Declares the app's client-side HTTP contract: each abstract method binds a server path and an
 * oknet verb annotation (@GET, @POST or @POSTJSON) to named @PARAMS, and returns a NetRequest
 * whose type argument is the bean the response is typed as. The interface holds no fields or
 * default methods, so all request building and sending happens in whatever the oknet library
 * produces from it. Methods are grouped by service: account and verification codes, common config,
 * line tickets, special car, feedback, coupons and market, rental, chartered trips, invoices,
 * labels, sharing and the upload token. Several paths are declared more than once, differing only
 * in extra parameters or in the response type, so the Java method picked decides what is sent and
 * how the reply is typed.
 */
package com.obtavex.user.base.request;

import com.obtavex.user.baoche.bean.BaocheOrderBean;
import com.obtavex.user.baoche.bean.BaocheOrderDetailBean;
import com.obtavex.user.base.bean.AllShareBean;
import com.obtavex.user.base.bean.AuthenticateStatusInfo;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.EvaluateBean;
import com.obtavex.user.base.bean.GSystemMessageBean;
import com.obtavex.user.base.bean.HuodongBean;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.bean.LableBean;
import com.obtavex.user.base.bean.MessageCountBean;
import com.obtavex.user.base.bean.OrderComplaintBean;
import com.obtavex.user.base.bean.ServerTimeBean;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.user.base.bean.TokenQiniu;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.bean.VeCodeInfo;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.ddt.bean.DdtCreateBackBean;
import com.obtavex.user.ddt.bean.DdtCreateOrderContactBean;
import com.obtavex.user.ddt.bean.DdtFrequencyCarInfo;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.user.ddt.bean.DdtOrderDetails;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.bean.DdtPayCreateBean;
import com.obtavex.user.ddt.bean.DdtRefundTicketBean;
import com.obtavex.user.ddt.bean.DdtSreachLineBean;
import com.obtavex.user.ddt.bean.HistoricalLineBean;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.user.pcenter.bean.InvoiceDetail;
import com.obtavex.user.pcenter.bean.InvoiceJourney;
import com.obtavex.user.pcenter.bean.InvoiceOrderBean;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.user.rentcar.bean.BrandFilterBean;
import com.obtavex.user.rentcar.bean.CarDetailBean;
import com.obtavex.user.rentcar.bean.CarTypeFilterBean;
import com.obtavex.user.rentcar.bean.ChooseAreaBean;
import com.obtavex.user.rentcar.bean.ChooseCarBean;
import com.obtavex.user.rentcar.bean.ChooseCarListBean;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.user.rentcar.bean.PriceFilterBean;
import com.obtavex.user.rentcar.bean.RentCarBreakRuleInfo;
import com.obtavex.user.rentcar.bean.RentCarCancelMoneyBean;
import com.obtavex.user.rentcar.bean.RentCarCreateBean;
import com.obtavex.user.rentcar.bean.RentCarCreateCalculateBean;
import com.obtavex.user.rentcar.bean.RentCarEvaluateBean;
import com.obtavex.user.rentcar.bean.RentCarOrderBean;
import com.obtavex.user.rentcar.bean.RentCarOrderDetailBean;
import com.obtavex.user.rentcar.bean.RentCarStoreBean;
import com.obtavex.user.rentcar.bean.StationBean;
import com.obtavex.user.zhuanche.bean.SpecialCarInfo;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.bean.WYOrderPayNewBean;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;

import java.util.List;

import ricky.oknet.modeinterface.annotation.GET;
import ricky.oknet.modeinterface.annotation.PARAMS;
import ricky.oknet.modeinterface.annotation.POST;
import ricky.oknet.modeinterface.annotation.POSTJSON;

public interface NetApiNew {

    /**
     * 紧急联系人
     */
    @POST("/user/emergencyContact")
    NetRequest emergencyContact(@PARAMS("telephone") String telephone, @PARAMS("vecode") String vecode);

    /**
     * 校验验证码
     *
     * @param telephone 电话号码
     * @param code      验证码
     * @param smsType   验证类型(1-注册；2-忘记密码；3-紧急联系人)
     */
    @POST("/user/checkVecode")
    NetRequest verifycode(@PARAMS("telephone") String telephone, @PARAMS("code") String code, @PARAMS("smsType") int smsType);

    /**
     * 找回密码
     */
    @POST("/user/forgetPWD")
    NetRequest forgetPassword(@PARAMS("telephone") String telephone, @PARAMS("newPassword") String newPassword, @PARAMS("vecode") String vecode);

    /**
     * 注册
     */
    @POST("/user/register")
    NetRequest register(@PARAMS("telephone") String telephone, @PARAMS("vecode") String vecode, @PARAMS("password") String password, @PARAMS("invitationCode") String invitationCode);



    /**
     * 修改用户资料接口
     */
    @POST("/user/updateUser")
    NetRequest updateUser(@PARAMS("nickName") String nickName, @PARAMS("sex") int sex);

    /**
     * 意见反馈接口
     */
    @POST("/user/saveFeedback")
    NetRequest saveFeedback(@PARAMS("email") String email, @PARAMS("feedbackContent") String feedbackContent, @PARAMS("feedbackType") int feedbackType);

    /**
     * 用户登录接口
     *
     * @param telephone
     * @param password
     * @param imei      设备唯一标识
     * @return
     */
    @POST("/user/login")
    NetRequest<UserBean> login(@PARAMS("telephone") String telephone, @PARAMS("password") String password, @PARAMS("imei") String imei);

    /**
     * @api {post} /user/vcodeLogin 验证码登录
     * @apiParam {String} telephone 手机号码
     * @apiParam {String} vecode 验证码
     */
    @POST("/user/vcodeLogin")
    NetRequest<UserBean> vcodeLogin(@PARAMS("telephone") String telephone, @PARAMS("vecode") String vecode);

    /**
     * 获取用户是否认证资料信息
     */
    @POST("/user/getUserInfo")
    NetRequest<AuthenticateStatusInfo> getUserInfo();

    /**
     * 获取验证码并发送到手机
     *
     * @param telephone 电话号码
     * @param smsType   验证类型(1-注册；2-忘记密码；3-紧急联系人)
     * @return
     */
    @POST("/user/getVecode")
    NetRequest<VeCodeInfo> getVecode(@PARAMS("telephone") String telephone, @PARAMS("smsType") int smsType);

    /**
     * 实名认证接口
     */
    @POST("/user/userAuthenticate")
    NetRequest userAuthenticate(@PARAMS("realName") String realName, @PARAMS("idNumber") String idNumber,
                                @PARAMS("initialTime") String initialTime, @PARAMS("driveType") String driveType,
                                @PARAMS("fileId") String fileId, @PARAMS("drivingLicense") String drivingLicense);

    /**
     * 获取站内消息
     */
    @POST("/user/msgList")
    NetRequest<List<GSystemMessageBean>> getMessageList(@PARAMS("lastSendTime") String lastSendTime);

    /**
     * 获取未读消息数量
     */
    @POST("/user/msgCount")
    NetRequest<MessageCountBean> getMessageCount(@PARAMS("isRead") int isRead);


    //COMMON

    /**
     * 查询版本升级
     */
    @POST("/config/getVersion")
    NetRequest<VersionInfo> getVersion(@PARAMS("versionCode") int versionCode, @PARAMS("isRelatedEnterprise") int isRelatedEnterprise);

    /**
     * 请获取服务器当前系统时间
     */
    @POST("/time/getServerTime")
    NetRequest<ServerTimeBean> getServerTime();

    /**
     * 查询所有城市
     */
    @POST("/config/getAllAreas")
    NetRequest<List<CityBean>> getAllAreas(@PARAMS("updateTime") String updateTime);


    //DDT

    @POSTJSON("/line/getNewestLine")
    NetRequest<List<HistoricalLineBean>> getNewestLine();

    /**
     * The city id is passed as a String here, while the rental search calls further down take city
     * codes under other parameter names. Callers pick the id from whatever city data they already
     * hold and pass it as text.
     */
    @POSTJSON("/line/getLineRecommend")
    NetRequest<List<DdtLineRecommend>> getLineRecommend(@PARAMS("cityId") String cityId);

    /**
     * Takes exactly the same three parameters as frequencyListByStationDate below and is typed
     * with the same DdtSreachLineBean. Only the path differs, by its suffix, so switching a caller
     * between the two changes which server endpoint answers and nothing in the calling code.
     */
    @POSTJSON("/line/frequencyListByStationDateV20170731")
    NetRequest<DdtSreachLineBean> frequencyListByStationDateV20170731(@PARAMS("date") String date, @PARAMS("startCityId") String startCityId, @PARAMS("endCityId") String endCityId);

    /**
     * The unsuffixed twin of the call above. Both return one DdtSreachLineBean rather than a list,
     * so the search result arrives as a single wrapper object.
     */
    @POSTJSON("/line/frequencyListByStationDate")
    NetRequest<DdtSreachLineBean> frequencyListByStationDate(@PARAMS("date") String date, @PARAMS("startCityId") String startCityId, @PARAMS("endCityId") String endCityId);

    /**
     * The Java name carries no suffix even though the path does, so callers see only
     * frequencyCarList. The frequencyId comes from a line-search result, and departDate narrows
     * the returned cars to that day.
     */
    @POSTJSON("/line/frequencyCarListV20170802")
    NetRequest<List<DdtFrequencyCarListBean>> frequencyCarList(@PARAMS("frequencyId") String frequencyId, @PARAMS("departDate") String departDate);

    /**
     * Looks up a single car by frequencyCarId. The same id is the first argument of both create
     * overloads, so a car chosen from frequencyCarList can be inspected here and then ordered
     * without any conversion.
     */
    @POSTJSON("/line/frequencyCarInfo")
    NetRequest<DdtFrequencyCarInfo> frequencyCarInfo(@PARAMS("frequencyCarId") String frequencyCarId);

    /**
     * There are two create overloads posting to /order/create. This one has nine parameters and
     * sends no userCouponId. The coupon overload below has ten, inserting userCouponId before
     * payOrigin. Java picks the overload by argument count, so a call with nine arguments lands
     * here and a call with ten lands on the coupon version. seats and userContacts are lists, so
     * each order can carry several seats and passengers.
     */
    @POSTJSON("/order/create")
    NetRequest<DdtCreateBackBean> create(@PARAMS("frequencyCarId") String frequencyCarId, @PARAMS("payType") String payType,
                                         @PARAMS("seats") List<Integer> seats, @PARAMS("haveFrom") String haveFrom, @PARAMS("fromAddress") String fromAddress,
                                         @PARAMS("fromLat") String fromLat, @PARAMS("fromLng") String fromLng,
                                         @PARAMS("userContacts") List<DdtCreateOrderContactBean> userContacts, @PARAMS("payOrigin") int payOrigin);

    /**
     * 优惠券
     */
    @POSTJSON("/order/create")
    NetRequest<DdtCreateBackBean> create(@PARAMS("frequencyCarId") String frequencyCarId, @PARAMS("payType") String payType,
                                         @PARAMS("seats") List<Integer> seats, @PARAMS("haveFrom") String haveFrom, @PARAMS("fromAddress") String fromAddress,
                                         @PARAMS("fromLat") String fromLat, @PARAMS("fromLng") String fromLng,
                                         @PARAMS("userContacts") List<DdtCreateOrderContactBean> userContacts,
                                         @PARAMS("userCouponId") String userCouponId, @PARAMS("payOrigin") int payOrigin);


    /**
     * Returns a list of DdtOrderListBean. Besides the type filter it takes an orderId, so a caller
     * can pass an order id along with the filter. The meaning of the type values is set by the
     * server, not by this interface.
     */
    @POSTJSON("/order/list")
    NetRequest<List<DdtOrderListBean>> list(@PARAMS("type") String type, @PARAMS("orderId") String orderId);

    /**
     * Fetches one DdtOrderDetails for an order id. That id is of the same String form that list()
     * accepts and cancel() takes.
     */
    @POSTJSON("/order/detail")
    NetRequest<DdtOrderDetails> detail(@PARAMS("orderId") String orderId);

    /**
     * The response is typed as a plain String, so callers receive whatever text the server returns
     * for a cancel and get no structured order state back. They must call detail again to see the
     * updated order.
     */
    @POSTJSON("/order/cancel")
    NetRequest<String> cancel(@PARAMS("orderId") String orderId);

    /**
     * Takes no parameters, so the server has to work out whose contacts to return from the request
     * context rather than from any argument. The contact ids it returns are what delete and update
     * expect.
     */
    @POSTJSON("/ticketUser/findUserContacts")
    NetRequest<List<UserContactBean>> findUserContacts();


    /**
     * Sends the same three contact fields that updateUserContacts sends, but without an id. The
     * reply is typed as String rather than a contact bean, so the new contact's id is not read
     * from this declared type. Callers would reload it with findUserContacts.
     */
    @POSTJSON("/ticketUser/saveUserContacts")
    NetRequest<String> saveUserContacts(@PARAMS("phoneno") String phoneno, @PARAMS("realName") String realName, @PARAMS("certNo") String certNo);


    /**
     * Deletes by userContactsId, the id taken from a findUserContacts result. The reply is typed
     * as String.
     */
    @POSTJSON("/ticketUser/delUserContacts")
    NetRequest<String> delUserContacts(@PARAMS("userContactsId") String userContactsId);


    /**
     * Carries the same three fields as save plus userContactsId, which comes from
     * findUserContacts. That id decides which existing contact is overwritten.
     */
    @POSTJSON("/ticketUser/updateUserContacts")
    NetRequest<String> updateUserContacts(@PARAMS("userContactsId") String userContactsId, @PARAMS("phoneno") String phoneno,
                                          @PARAMS("realName") String realName, @PARAMS("certNo") String certNo);


    /**
     * payCreate and payCreate2 post identical parameters to the same path. They differ only in how
     * the reply is typed. This one parses it into DdtPayCreateBean.
     */
    @POSTJSON("/order/payCreate")
    NetRequest<DdtPayCreateBean> payCreate(@PARAMS("orderId") String orderId, @PARAMS("payType") String payType);

    /**
     * Same request as payCreate above, but the reply is kept as a raw String. Callers choose this
     * variant when they pass the server's payment payload on without reading its fields.
     */
    @POSTJSON("/order/payCreate")
    NetRequest<String> payCreate2(@PARAMS("orderId") String orderId, @PARAMS("payType") String payType);


    /**
     * refundBefore and refund take the same List<String> of ticket ids. The list a caller sends
     * here to get the DdtRefundTicketBean can be sent to refund unchanged. An empty list is passed
     * through as is; this interface adds no check.
     */
    @POSTJSON("/order/refundBefore")
    NetRequest<DdtRefundTicketBean> refundBefore(@PARAMS("orderTicketIds") List<String> orderTicketIds);

    /**
     * Submits the refund for the given ticket ids and types the reply as a String. Nothing here
     * ties this call to a prior refundBefore; any such ordering is the caller's responsibility.
     */
    @POSTJSON("/order/refund")
    NetRequest<String> refund(@PARAMS("orderTicketIds") List<String> orderTicketIds);


    @POST("/order/comment")
    NetRequest comment(@PARAMS("scoId") String scoId, @PARAMS("orderNo") String orderNo, @PARAMS("interstellar") int interstellar, @PARAMS("carScore") int carScore, @PARAMS("driverScore") int driverScore, @PARAMS("content") String content);

    //专车

    @POST("/order/complaint")
    NetRequest complaint(@PARAMS("orderId") long orderId, @PARAMS("detail") String detail);

    /**
     * Shares the /fc/submitFeedback path with submitFeedback further down, but sends a different
     * field set. It has content, imgList and userName, where submitFeedback has userStar,
     * userComments, userId, driverId and storeId instead. The codes for serviceType, userPropose,
     * opType and sourceFrom are listed in the doc above submitFeedback. Images go as a single
     * imgList String, not a list.
     */
    @POST("/fc/submitFeedback")
    NetRequest<String> complaintNew(@PARAMS("serviceType") int serviceType, @PARAMS("userPropose") int userPropose, @PARAMS("orderId") int orderId, @PARAMS("orderNo") String orderNo, @PARAMS("sourceFrom") int sourceFrom, @PARAMS("opType") int opType,
                                    @PARAMS("userMobile") String userMobile, @PARAMS("userLabelIds") String userLabelIds, @PARAMS("content") String content, @PARAMS("imgList") String imgList, @PARAMS("userName") String userName);

    /**
     * A GET whose scoId is a String. The neighbouring getSCorderList takes its scoId as an int, so
     * a caller moving an id between the two must convert it.
     */
    @GET("/specialCar/getOrderDetail")
    NetRequest<SpecialCarInfoDetail> getOrderDetail(@PARAMS("scoId") String scoId);

    /**
     * Returns a list of SpecialCarInfo filtered by category. scoId is an int here, unlike the
     * String scoId of getOrderDetail above.
     */
    @GET("/specialCar/orderList")
    NetRequest<List<SpecialCarInfo>> getSCorderList(@PARAMS("scoId") int scoId, @PARAMS("category") int category);

    /**
     * orderId is a String here but an int in getOrderComplaint just below. commentsType and
     * serviceType select which comments come back; the serviceType codes are those listed above
     * submitFeedback.
     */
    @POST("/fc/getOrderCommentsByOrderId")
    NetRequest<List<EvaluateBean>> getOrderCommentsByOrderId(@PARAMS("orderId") String orderId, @PARAMS("commentsType") int commentsType, @PARAMS("serviceType") int serviceType);

    /**
     * Returns one OrderComplaintBean for an int order id, the same int form that complaintNew
     * sends as orderId.
     */
    @POST("/fc/getOrderComplaint")
    NetRequest<OrderComplaintBean> getOrderComplaint(@PARAMS("orderId") int orderId);


    /**
     * Returns only the nested CouponBean.RealCouponsBean items. allCoupon below returns the whole
     * CouponBean for the same userId and also takes filter fields.
     */
    @GET("/coupon/couponList")
    NetRequest<List<CouponBean.RealCouponsBean>> couponList(@PARAMS("userId") String userId);

    /**
     * allCoupon
     */
    @GET("/coupon/allCoupon")
    NetRequest<CouponBean> allCoupon(@PARAMS("userId") String userId, @PARAMS("couponType") String couponType,
                                     @PARAMS("serviceType") String serviceType,
                                     @PARAMS("lineId") String lineId,
                                     @PARAMS("costAmount") String costAmount,
                                     @PARAMS("cityId") String cityId,
                                     @PARAMS("daysLimit") String daysLimit,
                                     @PARAMS("carStartTime") String carStartTime
    );


    /**
     * A POST with a bare NetRequest return, so callers get no typed reply. It is keyed by the same
     * marketId that getMarketCenterList sends.
     */
    @POST("/market/hits")
    NetRequest incrMarketHits(@PARAMS("marketId") String marketId);

    /**
     * A GET keyed by marketId that returns a list of HuodongBean.
     */
    @GET("/market/list")
    NetRequest<List<HuodongBean>> getMarketCenterList(@PARAMS("marketId") String marketId);

    /**
     * Unlike the market list above, this returns a single HuodongListBean wrapper per userId
     * rather than a List.
     */
    @GET("/exhplace/list")
    NetRequest<HuodongListBean> showExhplaceList(@PARAMS("userId") String userId);
    /**
     * 一键领取
     *
     * @param couponId(多个逗号隔开)
     * @param userName
     * @param userId
     * @param marketId
     * @param telNo
     */
    @POSTJSON("/coupon/grant")
    NetRequest<CouponBean> grantCoupon(@PARAMS("couponId") String couponId,
                                       @PARAMS("userName") String userName,
                                       @PARAMS("userId") String userId,
                                       @PARAMS("marketId") String marketId,
                                       @PARAMS("telNo") String telNo);







    /************************** 租车***************************/

    /**
     * 获取驿站租车信息
     *
     * @param type         （1：根据经纬度查询；2：根据城市代码查询）
     * @param startLat     经纬度
     * @param startLon     经纬度
     * @param areaCode     区域代码
     * @param startCode    城市代码
     * @param startStoreId 取车店Id
     * @param startStatus  外层选择器，1、取车2、还车 3 取还车
     * @return
     */
    @GET("/store/findStoreByGps_V2")
    NetRequest<List<ChooseAreaBean>> findStoreByGps_V2(@PARAMS("type") int type, @PARAMS("startLat") String startLat, @PARAMS("startLon") String startLon,
                                                      @PARAMS("areaCode") String areaCode,@PARAMS("startCityCode") String startCode,@PARAMS("startStoreId") long startStoreId,
                                                      @PARAMS("startType") int startStatus);

    /**
     * 根据用户的选择获取城市列表
     *
     * @param carId
     * @param orderType
     * @param storeId
     * @param startTime
     * @param endTime
     * @param startStoreId  预约取车店Id
     * @param startType     预约取车类型
     * @param returnStoreId 预约还车店Id
     * @param returnType    预约还车类型：
     * 1、驿站还车
     * ，2、近邻还车
     * 3：点对点还车
     * @return
     */
    @POST("/store/findStoreByOrderInfo")
    NetRequest<List<CityStoreBean>> findStoreByOrderInfo(@PARAMS("carId") long carId,
                                                         @PARAMS("orderType") int orderType,
                                                         @PARAMS("storeId") long storeId,
                                                         @PARAMS("startTime") String startTime,
                                                         @PARAMS("endTime") String endTime,
                                                         @PARAMS("startStoreId") long startStoreId,
                                                         @PARAMS("startType") int startType,
                                                         @PARAMS("returnStoreId") long returnStoreId,
                                                         @PARAMS("returnType") int returnType);


    /**
     * 租车车辆查询
     *
     * @param startStoreId     取车店id
     * @param startType        取车类型
     * @param endType          还车位置类型
     * @param isNearStore      1表示连锁区域化的数据，0表示未附近
     * @param currentStartLat  当前定位纬度
     * @param currentStartLon  当前定位经度
     * @param startLat         取车位置经纬度
     * @param startLon         取车位置经纬度
     * @param cityCode         城市代码
     * @param fromPrice        价格区间
     * @param toPrice          价格区间
     * @param brandIds         品牌
     * @param returnStoreId    还车位置id 预约还车店ID
     * @param startTime        取车时间
     * @param endTime          还车时间
     * @param vehicleTypes     车型
     * @param carId
     * @param orderSortBy      0：按现价， 1：按门市价，3：按销量排序
     * @param orderSortType    0：升序，1：降序
     * @param searchRangeType  0：预约取车城市内的车辆，1：附近50公里内（可预约取车）， 2：附近50公里内（未提前预约）
     * @return
     */
    @GET("/car/searchCarByGps")
    NetRequest<List<ChooseCarBean>> searchCarByGps(@PARAMS("startStoreId") String startStoreId, @PARAMS("startType") int startType,
                                           @PARAMS("endType") int endType,
                                           @PARAMS("isNearStore") int isNearStore, @PARAMS("currentStartLat") String currentStartLat,
                                           @PARAMS("currentStartLon") String currentStartLon, @PARAMS("startLat") String startLat,
                                           @PARAMS("startLon") String startLon, @PARAMS("cityCode") String cityCode,
                                           @PARAMS("fromPrice") int fromPrice, @PARAMS("toPrice") int toPrice,
                                           @PARAMS("brandIds") String brandIds, @PARAMS("returnStoreId") String returnStoreId,
                                           @PARAMS("startTime") String startTime, @PARAMS("endTime") String endTime,
                                           @PARAMS("vehicleTypes") String vehicleTypes, @PARAMS("carId") int carId,
                                           @PARAMS("orderSortBy") int orderSortBy, @PARAMS("orderSortType") int orderSortType,
                                           @PARAMS("searchRangeType") int searchRangeType);

    /**
     * 按城市查询租车车辆列表-检索条件-最高和最低价格
     *
     * @param startStoreId
     * @param startType
     * @param currentStartLat
     * @param currentStartLon
     * @param startLat
     * @param startLon
     * @param startCityCode
     * @param endCityCode 预约还车城市代码 （若是跨还则代表跨还城市）
     * @param fromPrice
     * @param toPrice
     * @param brandIds
     * @param returnStoreId 预约还车店Id (若同城可不传)
     * @param returnType 预约还车店类型
     * @param startTime
     * @param endTime
     * @param vehicleTypes
     * @param carId
     * @param orderSortBy
     * @param orderSortType
     * @return
     */
    @GET("/car/searchCarByStoreGps")
    NetRequest<ChooseCarListBean> searchCarByStoreGps(@PARAMS("startStoreId") String startStoreId, @PARAMS("startType") int startType,
                                           @PARAMS("currentStartLat") String currentStartLat,
                                           @PARAMS("currentStartLon") String currentStartLon, @PARAMS("startLat") String startLat,
                                           @PARAMS("startLon") String startLon, @PARAMS("startCityCode") String startCityCode,
                                           @PARAMS("endCityCode") String endCityCode,
                                           @PARAMS("fromPrice") int fromPrice, @PARAMS("toPrice") int toPrice,
                                           @PARAMS("brandIds") String brandIds, @PARAMS("returnStoreId") String returnStoreId,
                                           @PARAMS("returnType") int returnType,
                                           @PARAMS("startTime") String startTime, @PARAMS("endTime") String endTime,
                                           @PARAMS("vehicleTypes") String vehicleTypes, @PARAMS("carId") int carId,
                                           @PARAMS("orderSortBy") int orderSortBy, @PARAMS("orderSortType") int orderSortType);

    /**
     * 获取初始筛选条件中品牌的列表
     *
     * @return
     */
    @GET("/brand/queryAllBrands")
    NetRequest<List<BrandFilterBean>> queryAllBrands();


    /**
     * 获取初始筛选条件中车辆类型的列表
     *
     * @return
     */
    @GET("/car/getVehicleTypeParam")
    NetRequest<List<CarTypeFilterBean>> getVehicleTypeParam();

    /**
     * 获取初始筛选条件中价格的列表
     *
     * @return
     */
    @GET("/car/getPriceParam")
    NetRequest<List<PriceFilterBean>> getPriceParam();

    /**
     * 获取近邻车详情
     *
     * @param carId
     * @return
     */
    @GET("/car/getCarDetail")
    NetRequest<CarDetailBean> getCarDetail(@PARAMS("carId") long carId);


    /**
     * 获取门店详情
     *
     * @param interfaceType
     * @param pid
     * @return
     */
    @GET("/mtStore/view")
    NetRequest<RentCarStoreBean> rentCarGetStoreDetail(@PARAMS("interfaceType") int interfaceType, @PARAMS("pid") long pid);

    /**
     * 获取服务站详情
     *
     * @param stationId 服务站ID
     * @return
     */
    @GET("/station/getFwStationById")
    NetRequest<StationBean> rentCarGetServiceDetail(@PARAMS("stationId") long stationId);


    /**
     * 获取租车订单取消费用
     *
     * @return
     */
    @POST("/rentOrder/cancelCalculate")
    NetRequest<RentCarCancelMoneyBean> rentCarGetCancelMeony(@PARAMS("rentOrderId") long rentOrderId);

    /**
     * 租车下单费用计算
     *
     * @param carId
     * @return
     */
    @POST("/rentOrder/createCalculateV20170802")
    NetRequest<RentCarCreateCalculateBean> getRentCarCreateCalculate(@PARAMS("carId") long carId, @PARAMS("estimateTakeCarTime") String estimateTakeCarTime,
                                                             @PARAMS("estimateStillCarTime") String estimateStillCarTime, @PARAMS("getStoreId") long getStoreId,
                                                             @PARAMS("getStationId") String getStationId, @PARAMS("postId") long postId,
                                                             @PARAMS("postType") int postType,
                                                                     @PARAMS("discountType") long discountType ,@PARAMS("pid") String pid);

    /**
     * 租车下单
     *
     * @return
     */
    @POST("/rentOrder/createV20170802")
    NetRequest<RentCarCreateBean> rentCarCreateOrder(@PARAMS("userId") String userId, @PARAMS("carId") long carId, @PARAMS("estimateTakeCarTime") String estimateTakeCarTime,
                                             @PARAMS("estimateStillCarTime") String estimateStillCarTime, @PARAMS("getStoreId") long getStoreId,
                                             @PARAMS("getStationId") String getStationId, @PARAMS("postId") long postId,
                                             @PARAMS("postType") int postType, @PARAMS("noIndemnityFlag") int noIndemnityFlag,
                                                     @PARAMS("discountType") long discountType ,@PARAMS("pid") String pid);


    /**
     * 我的订单
     *
     * @param type 0：全部 ，1：已取消，2：待付款，3：待取车，4：待行程，5：待评价，6：已完成
     *             “返回订单类型 1:租车订单 ，2:包车订单”
     * @return
     */
    @GET("/rentOrder/list")
    NetRequest<List<RentCarOrderBean>> getRentCarOrderList(@PARAMS("userId") String userId, @PARAMS("type") int type, @PARAMS("rentOrderId") long rentOrderId);

    /**
     * 订单详情
     *
     * @param rentOrderId
     * @return
     */
    @GET("/rentOrder/detail")
    NetRequest<RentCarOrderDetailBean> getRentCarOrderList(@PARAMS("rentOrderId") long rentOrderId);

    /**
     * 违章信息
     *
     * @param orderId
     * @return
     */
    @GET("/illegal/getIllegals")
    NetRequest<RentCarBreakRuleInfo> getRentCarBreakBuleInfo(@PARAMS("orderId") long orderId);

    /**
     * 未完成专车订单
     */
    @GET("/specialCar/getUnFinish")
    NetRequest<UnFinishOrder> getUnFinishOrder(@PARAMS("userId") String userId);

    /**
     * 获取支付信息
     * （支付类型（1：支付宝，2：微信））
     *
     * @param scoId
     * @return
     */
    @POST("/specialCar/payCreate")
    NetRequest<WYOrderPayNewBean> getZhuanchePayInfo(@PARAMS("scoId") String scoId, @PARAMS("ip") String ip, @PARAMS("payType") int payType);


    /**
     * Posts to the same /specialCar/payCreate path as getZhuanchePayInfo, with the same first
     * three parameters plus userCouponId. It is a separately named method, not an overload, so
     * callers choose the coupon variant by name. payType follows the 1 or 2 codes documented on
     * getZhuanchePayInfo above.
     */
    @POST("/specialCar/payCreate")
    NetRequest<WYOrderPayNewBean> getZhuanchePayInfoHaveCouponId(@PARAMS("scoId") String scoId, @PARAMS("ip") String ip, @PARAMS("payType") int payType,
                                                                 @PARAMS("userCouponId") String userCouponId);

    /**
     * 获取支付信息
     * （支付类型（1：支付宝，2：微信））
     *
     * @param rentOrderId
     * @return
     */
    @POST("/rentOrder/payCreate")
    NetRequest<WYOrderPayNewBean> getRentPayInfo(@PARAMS("rentOrderId") String rentOrderId, @PARAMS("ip") String ip, @PARAMS("payType") int payType);

    /**
     * 租车取消订单
     *
     * @param rentOrderId
     * @return
     */
    @POST("/rentOrder/cancel")
    NetRequest<RentCarOrderDetailBean> cancelRentCarOrder(@PARAMS("rentOrderId") long rentOrderId, @PARAMS("cancelReason") String cancelReason);


    /**
     * 我的包车订单列表
     */
    @POST("/chartered/getOrderList")
    NetRequest<List<BaocheOrderBean>> getCharteredOrderList(@PARAMS("userId") String userId, @PARAMS("orderId") String orderId, @PARAMS("category") int category);

    /**
     * 包车订单详情
     */
    @POST("/chartered/orderDetail")
    NetRequest<BaocheOrderDetailBean> charteredOrderDetail(@PARAMS("userId") String userId, @PARAMS("orderId") String orderId);

    /**
     * 专车站点
     */
    @POST("/pub/getThreeArea")
    NetRequest<List<ThreeAreaBean>> getThreeArea();

    /**
     * 包车站点获取3级
     */
    @POST("/pub/getThreeArea")
    NetRequest<List<ThreeAreaBean>> getCharteredEndArea();


    /**
     * 门店评价信息
     */
    @POST("/fc/getStoreComments")
    NetRequest<List<RentCarEvaluateBean>> getStoreComments(@PARAMS("storeId") long storeId, @PARAMS("carNo") long carNo);

    /**
     * 发票-申请电子发票
     */
    @POSTJSON("/receipts/addReceipt")
    NetRequest<List<Invoice>> addReceipt(@PARAMS("userId") String userId, @PARAMS("userName") String userName, @PARAMS("companyTtitle") String companyTtitle, @PARAMS("orderAmount") String orderAmount,
                                @PARAMS("consignee") String consignee, @PARAMS("cityName") String cityName, @PARAMS("districtName") String districtName, @PARAMS("provinceName") String provinceName,
                                 @PARAMS("telNo") String telNo, @PARAMS("direction") String direction, @PARAMS("orders") String orders);

    //查询未开具的正确订单列表
    @GET("/receipts/getUnReceiptOrderList")
    NetRequest<List<InvoiceOrderBean>> getUnReceiptOrderList(@PARAMS("userId") String userId, @PARAMS("serviceType") String serviceType, @PARAMS("orderId") String orderId);

    //查询电子发票列表
    @GET("/receipts/list")
    NetRequest<List<Invoice>> getReceiptListByUserId(@PARAMS("userId") String userId, @PARAMS("receiptId") String receiptId);

    //查看电子发票详情
    @GET("/receipts/queryReceiptById")
    NetRequest<InvoiceDetail> queryReceiptById(@PARAMS("userId") String userId, @PARAMS("receiptId") int receiptId);

    /**
     * Takes receiptId as an int, matching queryReceiptById, while receiptOrderId is a String. It
     * returns the InvoiceJourney list for one invoice, complementing the InvoiceDetail that
     * queryReceiptById returns for the same id.
     */
    @GET("/receipts/getReceiptOrderList")
    NetRequest<List<InvoiceJourney>> getReceiptOrderList(@PARAMS("userId") String userId, @PARAMS("receiptId") int receiptId, @PARAMS("receiptOrderId") String receiptOrderId);
    //反馈
    /**
     * @apiParam { Int } serviceType 服务类别：1：专车、2：包车、 3：特价机票、4：预订火车票、5：订房(酒店 )、6：携程接机、7：携程送机、8：租车、9：钧天、10：掌上宝马、11:洗车
     * @apiParam { Int } userPropose 反馈类型：1：投诉、2：表扬、3：建议
     * @apiParam { Int } orderId 订单id
     * @apiParam { String } orderNo 订单号
     * @apiParam { Int } opType 反馈类型: 1: 订单  2：发票 3 安全后台  4: 客服后台 5：建议后台 6：车辆投诉
     * @apiParam { String } userMobile 用户电话
     * @apiParam { String } storeId 门店id
     * @apiParam { String } userLabelIds 发表评论
     * @apiParam { Int } sourceFrom 来源（1：服务质量打分  2：亮点，4：不足，8：订单号，16：顶部标签）
     */

    @POST("/fc/submitFeedback")
    NetRequest<String> submitFeedback(@PARAMS("serviceType") int serviceType, @PARAMS("userPropose") int userPropose, @PARAMS("orderId") int orderId, @PARAMS("orderNo") String orderNo, @PARAMS("opType") int opType,
                                      @PARAMS("userStar") int userStar, @PARAMS("userLabelIds") String userLabelIds, @PARAMS("userComments") String userComments, @PARAMS("sourceFrom") int sourceFrom,
                                      @PARAMS("userId") String userId, @PARAMS("userMobile") String userMobile, @PARAMS("driverId") String driverId, @PARAMS("storeId") String storeId);

    //反馈
    /**
     * @apiParam { Int } star 评价星级
     * @apiParam { Int } serviceType 服务类别：1：专车、2：包车、 3：特价机票、4：预订火车票、5：订房(酒店 )、6：携程接机、7：携程送机、8：租车、9：钧天、10：掌上宝马、11:洗车
     */
    @POST("/fc/showLable")
    NetRequest<List<LableBean>> showLable(@PARAMS("serviceType") int serviceType, @PARAMS("opType") int opType, @PARAMS("star") int star);


    //展示所有标签
    @POST("/fc/showLable")
    NetRequest<List<LableBean>> showAllLable(@PARAMS("serviceType") int serviceType, @PARAMS("opType") int opType);

    /**
     * @apiParam {Int} serviceType 服务类别：1：专车、2：包车、3：特价机票、4： 预订火车票、5：订房(酒店)、6：携程接机、7：携程 送机、8：租车、9：钧天、10：掌上宝马、11:洗车
     */
    @POST("/fdshare/getShareTemplate")
    NetRequest<AllShareBean> getShareTemplate(@PARAMS("serviceType") int serviceType);

    //1：微信好友 2：微信朋友圈 4：微博 8：QQ空间 16：QQ 32: 电子邮件 64：短信 128：三方工具 256: 拨号板
    @POST("/fdshare/shareTemplate")
    NetRequest shareTemplate(@PARAMS("actiId") long actiId, @PARAMS("inviterId") String inviterId, @PARAMS("actiType") int actiType, @PARAMS("channels") int channels);


    //获取七牛Token
    @POST("/config/getQiNiuToken")
    NetRequest<TokenQiniu> getQiniuToken();




}
