package com.obtavex.user.base.request;

import com.obtavex.user.base.bean.AuthenticateStatusInfo;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.yundiuser.bean.AutoPriceSettingBean;
import com.obtavex.yundiuser.bean.BCarAuthBean;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.yundiuser.bean.BCarUserConmmentInfo;
import com.obtavex.yundiuser.bean.BOilInfo;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.yundiuser.bean.CarCollectModel;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.yundiuser.bean.CarDescriptionCategory;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.yundiuser.bean.CarLevelBean;
import com.obtavex.yundiuser.bean.CarListModel;
import com.obtavex.yundiuser.bean.CarModel;
import com.obtavex.yundiuser.bean.CarPlatInfo;
import com.obtavex.yundiuser.bean.CarSeriesInfo;
import com.obtavex.yundiuser.bean.CheckImageStateBean;
import com.obtavex.yundiuser.bean.CityModel;
import com.obtavex.yundiuser.bean.CompanyBean;
import com.obtavex.yundiuser.bean.CouponUsers;
import com.obtavex.yundiuser.bean.CustomerInfo;
import com.obtavex.yundiuser.bean.HolidayModel;
import com.obtavex.yundiuser.bean.HomeCityModel;
import com.obtavex.yundiuser.bean.ImgListBean;
import com.obtavex.yundiuser.bean.InsteadBean;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.yundiuser.bean.NetAddrBean;
import com.obtavex.yundiuser.bean.NoRentTimeInfo;
import com.obtavex.yundiuser.bean.OrderPayBean;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.yundiuser.bean.RenterEvaluateBean;
import com.obtavex.yundiuser.bean.ShowCarOrderBean;
import com.obtavex.yundiuser.bean.SubmitOrderModel;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;

import java.util.List;

import ricky.oknet.modeinterface.annotation.PARAMS;
import ricky.oknet.modeinterface.annotation.POST;

/**
 * Endpoints of the earlier version's screens (com.obtavex.yundiuser: the owner's B* and the
 * renter's C* peer-to-peer rental screens, their account pages) on C.NET.HOST; Net.get() turns
 * them into requests through ApiHelper.get.
 */

public interface NetApi {

    /**
     * 车辆配置项列表
     */
    @POST("/car/getCarConfig")
    NetRequest<List<CarConfigBean>> getCarConfig();

    /**
     * 车型级别列表
     */
    @POST("/car/getCarLevel")
    NetRequest<List<CarLevelBean>> getCarLevel();

    /**
     * 按条件分页找车(limitIndex 为上一页最后一条)
     */
    @POST("/car/getPagedCar")
    NetRequest<List<CarListModel>> getPagedCar(@PARAMS("limitIndex") String limitIndex, @PARAMS("estimateStillCarTime") long estimateStillCarTime, @PARAMS("estimateTakeCarTime") long estimateTakeCarTime, @PARAMS("level") String level, @PARAMS("arrConfig") String arrConfig, @PARAMS("gearbox") int gearbox, @PARAMS("brandId") String brandId, @PARAMS("genreId") String genreId, @PARAMS("startPrice") String startPrice, @PARAMS("endPrice") String endPrice, @PARAMS("cityCode") String cityCode, @PARAMS("sortType") String sortType, @PARAMS("longitude") String longitude, @PARAMS("latitude") String latitude, @PARAMS("searchType") String searchType);

    /**
     * 节假日列表
     */
    @POST("/config/getHoliday")
    NetRequest<List<HolidayModel>> getHoliday();

    /**
     * 车主发起订单费用变更
     */
    @POST("/carOrder/ownerCarOrderChangePay")
    NetRequest ownerCarOrderChangePay(@PARAMS("carOrderId") long carOrderId, @PARAMS("money") double money, @PARAMS("des") String des);

    /**
     * 租客发起订单费用变更
     */
    @POST("/carOrder/userCarOrderChangePay")
    NetRequest userCarOrderChangePay(@PARAMS("carOrderId") long carOrderId, @PARAMS("money") double money, @PARAMS("des") String des);

    /**
     * 企业车主取消订单
     */
    @POST("/carOrder/ownerCancelCarOrderCompany")
    NetRequest ownerCancelCarOrderCompany(@PARAMS("carOrderId") long carOrderId, @PARAMS("cancelType") int cancelType, @PARAMS("des") String des);

    /**
     * 车主取消订单
     */
    @POST("/carOrder/ownerCancelCarOrder")
    NetRequest ownerCancelCarOrder(@PARAMS("carOrderId") long carOrderId, @PARAMS("cancelType") int cancelType, @PARAMS("des") String des);

    /**
     * 代驾默认价格
     */
    @POST("/car/getDefaultDriverMoney")
    NetRequest<InsteadBean> getDefaultDriverMoney();

    /**
     * 修改接单配置(isOpen 1 开启, 0 关闭)
     */
    @POST("/car/updateOrderTakersConfig")
    NetRequest updateOrderTakersConfig(@PARAMS("carId") String carId, @PARAMS("mileage") String mileage, @PARAMS("drivingAge") String drivingAge, @PARAMS("driverMoney") float driverMoney, @PARAMS("isOpen") int isOpen);

    /**
     * 修改车辆配置项
     */
    @POST("/car/updateCarConfig")
    NetRequest updateCarConfig(@PARAMS("carId") String carId, @PARAMS("carConfigIds") String carConfigIds);

    /**
     * 车主的车辆详情
     */
    @POST("/car/getCarInfo")
    NetRequest<BCarDetailBean> getCarInfo(@PARAMS("carId") long carId);

    /**
     * 车辆介绍
     */
    @POST("/car/getCarDescriptionCategory")
    NetRequest<CarDescriptionCategory> getCarDescriptionCategory(@PARAMS("carId") long carId);

    /**
     * 修改车辆介绍
     */
    @POST("/car/updateCarDescription")
    NetRequest updateCarDescription(@PARAMS("carId") String carId, @PARAMS("description") String description);

    /**
     * 车辆照片
     */
    @POST("/car/getCarImageCategory")
    NetRequest<CheckImageStateBean> getCarImageCategory(@PARAMS("carId") long carId);

    /**
     * 修改审核中车辆的照片
     */
    @POST("/car/updateCarImageChecking")
    NetRequest updateCarImageChecking(@PARAMS("carCheckId") long carCheckId, @PARAMS("fullFace") String fullFace, @PARAMS("fullBack") String fullBack, @PARAMS("leftSide") String leftSide, @PARAMS("rightSide") String rightSide);

    /**
     * 修改车辆照片
     */
    @POST("/car/updateCarImage")
    NetRequest updateCarImage(@PARAMS("carId") long carId, @PARAMS("fullFace") String fullFace, @PARAMS("fullBack") String fullBack, @PARAMS("leftSide") String leftSide, @PARAMS("rightSide") String rightSide);

    /**
     * 车辆品牌列表
     */
    @POST("/car/getBrand")
    NetRequest<List<CarPlatInfo>> getBrand();

    /**
     * 修改交车地址
     */
    @POST("/car/updateCarInfoUpdateChangeCarAdr")
    NetRequest updateCarInfoUpdateChangeCarAdr(@PARAMS("carId") long carId, @PARAMS("type") int type, @PARAMS("adds") String adds, @PARAMS("longitude") float longitude, @PARAMS("latitude") float latitude, @PARAMS("addsDetail") String addsDetail);

    /**
     * 某车主某辆车收到的评价(carOrderId 为上一页最后一条)
     */
    @POST("/reply/getReplyByUserCar")
    NetRequest<List<BCarUserConmmentInfo>> getReplyByUserCar(@PARAMS("carUserId") long carUserId, @PARAMS("carId") long carId, @PARAMS("carOrderId") long carOrderId, @PARAMS("pageSize") int pageSize);

    /**
     * 某车主某辆车收到的评价(carOrderId 为上一页最后一条)
     */
    @POST("/reply/getReplyByUserCar")
    NetRequest<List<EvaluateListBean>> getReplyByUserCar(@PARAMS("carUserId") String carUserId, @PARAMS("carId") String carId, @PARAMS("carOrderId") String carOrderId, @PARAMS("pageSize") int pageSize);

    /**
     * 合作企业列表
     */
    @POST("/company/getReturnCompany")
    NetRequest<List<CompanyBean>> getReturnCompany();

    /**
     * 企业的网点列表
     */
    @POST("/company/getCarStore")
    NetRequest<List<NetAddrBean>> getCarStore(@PARAMS("returnCompanyId") int returnCompanyId);

    /**
     * 车辆不可租时间
     */
    @POST("/car/getNotLeaseTime")
    NetRequest<NoRentTimeInfo> getNotLeaseTime(@PARAMS("carId") long carId);

    /**
     * 修改车辆不可租时间(JSON 数组: notLeaseTimeId, carId, startTime, endTime)
     */
    @POST("/car/updateNotLeaseTime")
    NetRequest updateNotLeaseTime(@PARAMS("notLeaseTimes") String notLeaseTimes);

    /**
     * 燃油标号列表
     */
    @POST("/car/getFuel")
    NetRequest<List<BOilInfo>> getFuel();

    /**
     * 修改车辆燃油标号
     */
    @POST("/car/updateCarInfoUpdateOil")
    NetRequest updateCarInfoUpdateOil(@PARAMS("carId") String carId, @PARAMS("fuel") String fuel);

    /**
     * 车主订单详情
     */
    @POST("/carOrder/getCarMasterOrderById")
    NetRequest<BOrderDetailInfo> getCarMasterOrderById(@PARAMS("carOrderId") long carOrderId);

    /**
     * 车主订单列表(carOrderId 为上一页最后一条)
     */
    @POST("/carOrder/getCarMasterOrder")
    NetRequest<List<BOrderInfo>> getCarMasterOrder(@PARAMS("status") int status, @PARAMS("carOrderId") long carOrderId, @PARAMS("userId") long userId, @PARAMS("pageSize") int pageSize);

    /**
     * 车主确认还车
     */
    @POST("/carOrder/carUserRickshaw")
    NetRequest carUserRickshaw(@PARAMS("carOrderId") long carOrderId);

    /**
     * 企业车主接受(1)或拒绝(2)订单
     */
    @POST("/carOrder/carMasterAgreeOrRefuseOrderCompany")
    NetRequest carMasterAgreeOrRefuseOrderCompany(@PARAMS("carOrderId") long carOrderId, @PARAMS("type") int type);

    /**
     * 车主接受(0)或拒绝(1)订单
     */
    @POST("/carOrder/carMasterAgreeOrRefuseOrder")
    NetRequest carMasterAgreeOrRefuseOrder(@PARAMS("carOrderId") long carOrderId, @PARAMS("type") int type);

    /**
     * 车主的车辆列表
     */
    @POST("/car/getUserCar")
    NetRequest<List<BCarBean>> getUserCar();

    /**
     * 车主认证(添加车辆): the licence holder, the plate, the car, the owner type, company and outlet,
     * where the car is handed over (area code, address, position); product 0 国产, 1 进口
     */
    @POST("/user/carOwnerAuthenticate")
    NetRequest<BCarAuthBean> carOwnerAuthenticate(@PARAMS("name") String name, @PARAMS("carLicense") String carLicense, @PARAMS("brandId") String brandId, @PARAMS("brandName") String brandName, @PARAMS("genreId") String genreId, @PARAMS("genreName") String genreName, @PARAMS("modelId") String modelId, @PARAMS("modelName") String modelName, @PARAMS("carPaiId") String carPaiId, @PARAMS("carPaiName") String carPaiName, @PARAMS("ownerType") int ownerType, @PARAMS("companyId") int companyId, @PARAMS("carOwnerId") int carOwnerId, @PARAMS("areaCode") String areaCode, @PARAMS("address") String address, @PARAMS("longitude") String longitude, @PARAMS("latitude") String latitude, @PARAMS("product") int product, @PARAMS("market") String market, @PARAMS("seats") String seats, @PARAMS("displacement") String displacement, @PARAMS("transmission") String transmission);

    /**
     * 车主认证上传证件照片
     */
    @POST("/user/carOwnerAuthenticateUploadImage")
    NetRequest carOwnerAuthenticateUploadImage(@PARAMS("carCheckId") long carCheckId, @PARAMS("cardScanner") String cardScanner, @PARAMS("strongInsurance") String strongInsurance, @PARAMS("drivingLicenseinfo") String drivingLicenseinfo, @PARAMS("drivingLicense") String drivingLicense);

    /**
     * 智能定价
     */
    @POST("/car/openIntelligencePrice")
    NetRequest<AutoPriceSettingBean> openIntelligencePrice(@PARAMS("carId") String carId, @PARAMS("modelId") String modelId);

    /**
     * 修改车辆租金
     */
    @POST("/car/updateCarPrice")
    NetRequest updateCarPrice(@PARAMS("carId") long carId, @PARAMS("intelligencePrice") int intelligencePrice, @PARAMS("workingPrice") float workingPrice, @PARAMS("holidaysPrice") float holidaysPrice, @PARAMS("weekendPrice") float weekendPrice, @PARAMS("modelId") int modelId);

    /**
     * 修改租期设置
     */
    @POST("/car/updateCarInfoRentTime")
    NetRequest updateCarInfoRentTime(@PARAMS("carId") String carId, @PARAMS("rentTimeType") int rentTimeType, @PARAMS("advanceTime") String advanceTime, @PARAMS("advanceDepartureTime") String advanceDepartureTime);

    /**
     * 租客资料
     */
    @POST("/user/getCustomerInfo")
    NetRequest<CustomerInfo> getCustomerInfo(@PARAMS("userId") String userId);

    /**
     * 用户发出的评价(carOrderId 为上一页最后一条)
     */
    @POST("/reply/getReplyByUser")
    NetRequest<List<EvaluateListBean>> getReplyByUser(@PARAMS("userId") String userId, @PARAMS("carOrderId") String carOrderId, @PARAMS("pageSize") int pageSize);

    /**
     * 品牌下的车系列表
     */
    @POST("/car/getGenre")
    NetRequest<List<CarSeriesInfo>> getGenre(@PARAMS("brandId") int brandId);

    /**
     * 车系下的车型列表
     */
    @POST("/car/getModel")
    NetRequest<List<CarModel>> getModel(@PARAMS("genreId") int genreId);

    /**
     * 修改送车上门设置
     */
    @POST("/car/updateCarInfoSendService")
    NetRequest updateCarInfoSendService(@PARAMS("carId") String carId, @PARAMS("carSearchStatus") int carSearchStatus, @PARAMS("carOutStatus") String carOutStatus);

    /**
     * 租客订单列表(carOrderId 为上一页最后一条)
     */
    @POST("/carOrder/getCJourneying")
    NetRequest<List<RentCarInfo>> getCJourneying(@PARAMS("orderListStatus") int orderListStatus, @PARAMS("carOrderId") int carOrderId, @PARAMS("pageSize") int pageSize);

    /**
     * 租客订单详情
     */
    @POST("/carOrder/getTenantOrderById")
    NetRequest<COrderInfoModel> getTenantOrderById(@PARAMS("carOrderId") int carOrderId);

    /**
     * 修改订单状态
     */
    @POST("/carOrder/updateOrderCategory")
    NetRequest updateOrderCategory(@PARAMS("carOrderId") long carOrderId, @PARAMS("category") int category);

    /**
     * 租客确认还车
     */
    @POST("/carOrder/userRickshaw")
    NetRequest userRickshaw(@PARAMS("carOrderId") String carOrderId);

    /**
     * 订单支付超时
     */
    @POST("/carOrder/payOrderOverTime")
    NetRequest payOrderOverTime(@PARAMS("carOrderId") String carOrderId);

    /**
     * 开通的城市列表
     */
    @POST("/area/getYunAreas")
    NetRequest<List<HomeCityModel>> getYunAreas();

    /**
     * 订单的取还车照片
     */
    @POST("/carOrder/queryOrderImgCheckApp")
    NetRequest<ImgListBean> queryOrderImgCheckApp(@PARAMS("carOrderId") String carOrderId);

    /**
     * 发表评价
     */
    @POST("/reply/carCustomerReply")
    NetRequest carCustomerReply(@PARAMS("carId") int carId, @PARAMS("customerId") int customerId, @PARAMS("replyContent") String replyContent, @PARAMS("remark") String remark, @PARAMS("replyImage") String replyImage, @PARAMS("category") int category, @PARAMS("tag") String tag, @PARAMS("star") int star, @PARAMS("type") int type);

    /**
     * 订单的评价
     */
    @POST("/reply/queryMyCarOrder")
    NetRequest<EvaluateListBean> queryMyCarOrder(@PARAMS("carOrderId") String carOrderId, @PARAMS("byType") int byType);

    /**
     * 租客取消订单的违约金
     */
    @POST("/carOrder/cancelCarOrderFee")
    NetRequest<String> cancelCarOrderFee(@PARAMS("carOrderId") long carOrderId);

    /**
     * 租客取消订单
     */
    @POST("/carOrder/cancelTenantCarOrder")
    NetRequest cancelTenantCarOrder(@PARAMS("carOrderId") long carOrderId, @PARAMS("cancelReason") String cancelReason, @PARAMS("fee") double fee);

    /**
     * 租客查看车辆详情
     */
    @POST("/car/getCarDetails")
    NetRequest<CarDetailModel> getCarDetails(@PARAMS("carId") int carId, @PARAMS("estimateTakeCarTime") String estimateTakeCarTime, @PARAMS("estimateStillCarTime") String estimateStillCarTime);

    /**
     * 收藏车辆
     */
    @POST("/car/collectCar")
    NetRequest collectCar(@PARAMS("carId") String carId);

    /**
     * 取消收藏车辆
     */
    @POST("/car/cancelCollectCar")
    NetRequest cancelCollectCar(@PARAMS("carId") String carId);

    /**
     * 用户收到的评价(carOrderId 为上一页最后一条)
     */
    @POST("/reply/getReplyTo")
    NetRequest<List<EvaluateListBean>> getReplyTo(@PARAMS("userId") String userId, @PARAMS("carOrderId") String carOrderId, @PARAMS("pageSize") int pageSize);

    /**
     * 租客上传取还车照片(七牛文件名, 逗号分隔)
     */
    @POST("/carOrder/addCustomerCarImg")
    NetRequest addCustomerCarImg(@PARAMS("carOrderId") String carOrderId, @PARAMS("carId") String carId, @PARAMS("takeCarImg") String takeCarImg, @PARAMS("returnCarImg") String returnCarImg, @PARAMS("chuxianImg") String chuxianImg, @PARAMS("mileageImg") String mileageImg, @PARAMS("otherImg") String otherImg);

    /**
     * 车主上传取还车照片(七牛文件名, 逗号分隔)
     */
    @POST("/carOrder/addOwnerCarImg")
    NetRequest addOwnerCarImg(@PARAMS("carOrderId") String carOrderId, @PARAMS("carId") String carId, @PARAMS("takeCarImg") String takeCarImg, @PARAMS("returnCarImg") String returnCarImg, @PARAMS("chuxianImg") String chuxianImg, @PARAMS("mileageImg") String mileageImg, @PARAMS("otherImg") String otherImg, @PARAMS("carImg") String carImg);

    /**
     * 推荐车辆
     */
    @POST("/car/getLikeCars")
    NetRequest<List<LikeCarModel>> getLikeCars(@PARAMS("areaId") String areaId, @PARAMS("latitude") String latitude, @PARAMS("longitude") String longitude);

    /**
     * 绑定银行卡
     */
    @POST("/user/uploadBankInfo")
    NetRequest uploadBankInfo(@PARAMS("userId") long userId, @PARAMS("bankCardId") String bankCardId, @PARAMS("openBank") String openBank, @PARAMS("subBank") String subBank);

    /**
     * 下级地区列表
     */
    @POST("/area/getAreas")
    NetRequest<List<CityModel>> getAreas(@PARAMS("upId") int upId);

    /**
     * 收藏的车辆
     */
    @POST("/car/getCollectCar")
    NetRequest<List<CarCollectModel>> getCollectCar();

    /**
     * 用户的优惠券
     */
    @POST("/user/getCouponUser")
    NetRequest<List<CouponUsers>> getCouponUser();

    /**
     * 车主的车辆评价汇总
     */
    @POST("/reply/getReplyCars")
    NetRequest<RenterEvaluateBean> getReplyCars();

    /**
     * 删除车辆或审核中的车辆
     */
    @POST("/car/deleteCarOrCarCheck")
    NetRequest deleteCarOrCarCheck(@PARAMS("carId") long carId, @PARAMS("carCheckId") long carCheckId);

    /**
     * 用户认证状态
     */
    @POST("/user/getAuthenticateStatus")
    NetRequest<AuthenticateStatusInfo> getAuthenticateStatus();

    /**
     * 下单前计算费用
     */
    @POST("/carOrder/showCarOrder")
    NetRequest<ShowCarOrderBean> showCarOrder(@PARAMS("modelId") String modelId, @PARAMS("estimateTakeCarTime") String estimateTakeCarTime, @PARAMS("estimateStillCarTime") String estimateStillCarTime, @PARAMS("basicPrice") String basicPrice, @PARAMS("workingPrice") String workingPrice, @PARAMS("holidaysPrice") String holidaysPrice, @PARAMS("weekendPrice") String weekendPrice);

    /**
     * 租客提交订单
     */
    @POST("/carOrder/addCarOrder")
    NetRequest<SubmitOrderModel> addCarOrder(@PARAMS("carId") String carId, @PARAMS("estimateTakeCarTime") String estimateTakeCarTime, @PARAMS("estimateStillCarTime") String estimateStillCarTime, @PARAMS("oilCompute") int oilCompute, @PARAMS("carDeposit") String carDeposit, @PARAMS("carRentMoney") String carRentMoney, @PARAMS("actualMoney") String actualMoney, @PARAMS("orderMoney") String orderMoney, @PARAMS("illegalDeposit") String illegalDeposit);

    /**
     * 修改订单状态(测试页)
     */
    @POST("/carOrder/changeCategory")
    NetRequest changeCategory(@PARAMS("carOrderId") long carOrderId, @PARAMS("category") int category);

    /**
     * 申请添加品牌列表里没有的车型
     */
    @POST("/car/applyAddCar")
    NetRequest applyAddCar(@PARAMS("carModel") String carModel, @PARAMS("brandName") String brandName, @PARAMS("genreName") String genreName, @PARAMS("carYear") String carYear, @PARAMS("transmission") String transmission, @PARAMS("displacement") String displacement, @PARAMS("carType") String carType);

    /**
     * 创建租车订单的支付(payType 0 微信, 1 支付宝, 2 银联, 3 余额; 返回的 payType 1 微信, 2 支付宝, 3 余额已付, 4 银联)
     */
    @POST("/pay/carOrderPay")
    NetRequest<OrderPayBean> carOrderPay(@PARAMS("orderNo") String orderNo, @PARAMS("payType") int payType, @PARAMS("body") String body, @PARAMS("cost") String cost, @PARAMS("payOther") String payOther);
}
