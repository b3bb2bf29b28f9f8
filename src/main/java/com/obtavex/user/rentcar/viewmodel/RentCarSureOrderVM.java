/*
 * Drives the rental order confirmation screen: onBindView copies the car, pick-up and return data
 * out of the intent bean and the two store beans into flat fields, asks the activity to draw the
 * car, then requests a price quote. The quote, the store lookup and the order creation all read
 * those same fields, so binding has to fill them first. A changed return store travels in the
 * tempEnd fields and is copied into the end fields only when a fresh quote succeeds.
 * rentCarCreateOrder then sends the copied store and opens the payment screen.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.rentcar.activity.RentCarSureOrderActivity;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.ChooseSpecialOfferCarBean;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.user.rentcar.bean.RentCarCreateBean;
import com.obtavex.user.rentcar.bean.RentCarCreateCalculateBean;
import com.obtavex.user.rentcar.bean.RentCarIntentBean;
import com.obtavex.user.rentcar.bean.StroeBean;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentCarSureOrderVM extends AbstractViewModel<RentCarSureOrderActivity>{

    //用车时间
    private long startTime;
    //还车时间
    private long endTime;
    //车Id
    public long carId;
    //取车地址
    private String takeAddress;
    //还车地址
    private String returnAddress;
    //取车城市编码
    private String startCityCode;
    //还车城市编码
    private String endCityCode;
    //取车纬度
    private String startLat;
    //取车经度
    private String startLon;
    //门店Id
    private long storeId;

    // 开始门店id
    public long startStoreId;
    // 结束门店id
    public long endStoreId;

    // 结束门店id，请求服务器时使用的门店id
    public long requestEndStoreId;
    // 结束门店id 临时变量，请求成功后赋值给endStoreId
    public long tempEndStoreId;

    // 开始门店类型 1 门店   2 网点
    public int startStoreType;
    // 结束门店类型 1 门店   2 网点
    public int endStoreType;

    // 结束门店类型，请求服务器时使用的门店类型
    public int requestEndStoreType;
    // 结束门店类型 临时变量，请求成功后赋值给endStoreType
    public int tempEndStoreType;


    // 开始门店名称
    public String startStoreName;
    // 结束门店名称
    public String endStoreName;
    // 结束门店名称 临时变量，请求成功后赋值给endStoreName
    public String tempEndStoreName;
    // 还车城市名称 临时变量，请求成功后赋值给endCityName
    public String tempEndCityName;

    //备注A
    private String remarkA;
    //备注B
    private String remarkB;
    //总天数
    private int days;
    // 车辆驱动类型
    public int driving;

    // 特惠车辆pid
    long specialOfferPid = 0;

    /**
     * Pick-up and return city names; onBindView sets them for car types 2 and 3, and for type 3
     * endCityName must already hold the return city before binding because it is compared with the
     * pick-up city.
     */
    public String startCityName;
    public String endCityName;
    // 租车起始地站点ID -1 标示无效站点ID
    long startStationId = 0;
    // 店铺库区ID
    long stationStoreId = 0;

    // 租车类型 1:标准车辆租赁 2：超值特惠车
    private int rentType = 1;

    /**
     * Sent unchanged with rentCarCreateOrder; starts at 1 and in this class changes only through
     * setNoIndemnityFlag.
     */
    private int noIndemnityFlag = 1;

    /**
     * Amount passed to the payment screen as the PRICE string; it is set only through
     * setActualTotalMoney, not from the quote bean, so the caller must store the total before
     * creating the order.
     */
    private float actualTotalMoney;

    /**
     * Must be set before onBindView; while it is null, binding fills nothing and the quote, order
     * and store requests all return without sending anything.
     */
    private RentCarIntentBean rentCarIntentBean;
    /**
     * Last successful quote; replaced on every successful getCalculatePrice and left as it was
     * when a request fails.
     */
    private RentCarCreateCalculateBean rentCarCreateCalculateBean;
    /**
     * Pick-up and return stores chosen earlier; onBindView parses their pid with Long.parseLong,
     * so car type 1 needs both set with numeric ids, and type 3 needs endStoreBean when the two
     * cities differ.
     */
    private CarStoreBean startStoreBean;
    private CarStoreBean endStoreBean;

    public CarStoreBean getStartStoreBean() {
        return startStoreBean;
    }

    public void setStartStoreBean(CarStoreBean startStoreBean) {
        this.startStoreBean = startStoreBean;
    }

    public CarStoreBean getEndStoreBean() {
        return endStoreBean;
    }

    public void setEndStoreBean(CarStoreBean endStoreBean) {
        this.endStoreBean = endStoreBean;
    }

    public float getActualTotalMoney() {
        return actualTotalMoney;
    }

    public void setActualTotalMoney(float actualTotalMoney) {
        this.actualTotalMoney = actualTotalMoney;
    }

    public RentCarIntentBean getRentCarIntentBean() {
        return rentCarIntentBean;
    }

    public void setRentCarIntentBean(RentCarIntentBean rentCarIntentBean) {
        this.rentCarIntentBean = rentCarIntentBean;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public RentCarCreateCalculateBean getRentCarCreateCalculateBean() {
        return rentCarCreateCalculateBean;
    }

    public void setRentCarCreateCalculateBean(RentCarCreateCalculateBean rentCarCreateCalculateBean) {
        this.rentCarCreateCalculateBean = rentCarCreateCalculateBean;
    }

    public int getNoIndemnityFlag() {
        return noIndemnityFlag;
    }

    public void setNoIndemnityFlag(int noIndemnityFlag) {
        this.noIndemnityFlag = noIndemnityFlag;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public void onBindView(@NonNull RentCarSureOrderActivity view) {
        super.onBindView(view);
        if (getView() != null && rentCarIntentBean != null) {
            // carId, storeId, driving
            if (rentCarIntentBean.getCarType() == 2 && rentCarIntentBean.getChooseSpecialOfferCarBean() != null) {      // 超值特惠
                carId = rentCarIntentBean.getChooseSpecialOfferCarBean().getCarId();
                storeId = rentCarIntentBean.getChooseSpecialOfferCarBean().getStoreId();
                driving = rentCarIntentBean.getChooseSpecialOfferCarBean().getDriving();
            } else if (rentCarIntentBean.getChooseCarBean() != null) {      // 标准车辆
                carId = rentCarIntentBean.getChooseCarBean().getCarId();
                storeId = rentCarIntentBean.getChooseCarBean().getStoreId();
                driving = rentCarIntentBean.getChooseCarBean().getDriving();
            }

            switch (rentCarIntentBean.getCarType()) {
                // Type 1 takes both ends from the store beans, while stationStoreId comes from the
                // chosen car rather than from the pick-up store.
                case 1:   // 标准车辆租赁
                    // 起始地
                    startStoreId = Long.parseLong(startStoreBean.getPid());
                    startStoreType =  startStoreBean.getType();
                    startStoreName = startStoreBean.getName();
                    stationStoreId = rentCarIntentBean.getChooseCarBean().getStationStoreId();
                    // 类型2为网点
                    if (startStoreType == 2) {
                        // Only an outlet-type pick-up point sets startStationId; a store keeps the
                        // default 0, which is what the quote and order requests then send as the
                        // pick-up place.
                        startStationId = Long.parseLong(startStoreBean.getPid());
                    }
                    // 目的地
                    endStoreId = Long.parseLong(endStoreBean.getPid());
                    endStoreType =  endStoreBean.getType();
                    endStoreName = endStoreBean.getName();
                    break;
                case 2:  // 超值特惠
                    // Only this branch switches rentType to 2, which the quote, store lookup and
                    // order requests all send; types 1 and 3 leave it at its default of 1.
                    rentType = 2;
                    ChooseSpecialOfferCarBean chooseSpecialOfferCarBean = rentCarIntentBean.getChooseSpecialOfferCarBean();

                    specialOfferPid = chooseSpecialOfferCarBean.getPid();
                    // 起始地
                    startCityName =  chooseSpecialOfferCarBean.getCurrentCityName();
                    startStoreId = chooseSpecialOfferCarBean.getCurrentStoreId();
                    // 超值特惠取车点默认为店
                    startStoreType = 1;
                    startStoreName = chooseSpecialOfferCarBean.getCurrentStoreName();
                    // A special-offer pick-up uses the current store id both as startStoreId and
                    // as the storage area id sent with the quote and the order.
                    stationStoreId = chooseSpecialOfferCarBean.getCurrentStoreId();
                    // 目的地
                    endCityName =  chooseSpecialOfferCarBean.getEndCityName();
                    endStoreId = chooseSpecialOfferCarBean.getEndStoreId();
                    // 超值特惠还车点默认为店
                    endStoreType = 1;
                    endStoreName = chooseSpecialOfferCarBean.getEndStoreName();
                    break;
                case 3:     // 首页智能找车
                    // 起始地
                    startCityName =  rentCarIntentBean.getChooseCarBean().getPickUpCityName();
                    startStoreId = rentCarIntentBean.getChooseCarBean().getPickUpStoreId();
                    // 智能找车取车站点默认为店
                    startStoreType = 1;
                    startStoreName = rentCarIntentBean.getChooseCarBean().getPickUpStoreName();
                    stationStoreId = rentCarIntentBean.getChooseCarBean().getPickUpStoreId();

                    // If the pick-up city from the car bean is missing or differs from
                    // endCityName, the return point comes from endStoreBean; if both name the same
                    // city, the car is returned to its own pick-up store as a type 1 store.
                    if (Tools.isNullString(startCityName) || !startCityName.equals(endCityName)) { // 取车城市和还车城市不相等
                        // 目的地
                        endStoreId = Long.parseLong(endStoreBean.getPid());
                        endStoreType =  endStoreBean.getType();
                        endStoreName = endStoreBean.getName();
                    } else { // 取车城市和还车城市相等
                        endCityName = new String(startCityName);
                        // 目的地
                        endStoreId = rentCarIntentBean.getChooseCarBean().getPickUpStoreId();
                        endStoreType = 1;
                        endStoreName = rentCarIntentBean.getChooseCarBean().getPickUpStoreName();
                    }
                    break;
            }

            // initCarData runs before the quote so the car section is drawn while the price
            // request is pending; passing true makes a failed first quote show the error view and
            // close the screen.
            getView().initCarData();
            getCalculatePrice(true, endStoreId, endStoreType);
        }
    }

    /**
     *  计算租车价格，显示租车详情页面
     *
     * @param showErrorOnFail true：服务器请求失败需要关闭页面并显示错误样式；
     *                        false：请求失败不处理，请求成功后将临时还车信息赋值给相应变量
     */
    public void getCalculatePrice(boolean showErrorOnFail, long requestEndStoreId, int requestEndStoreType) {
        // The requested return store is kept in the requestEnd fields even when the quote fails,
        // while endStoreId and endStoreType change only on success.
        this.requestEndStoreId = requestEndStoreId;
        this.requestEndStoreType = requestEndStoreType;

        if (rentCarIntentBean != null) {
            // 取车时间
            String startTimeStr = TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm");
            // 还车时间
            String endTimeStr = TimeUtil.getDateToString(endTime, "yyyy-MM-dd HH:mm");
            // 租车起始地ID
            String pickUpPlace = startStationId != -1 ? (""+startStationId) : "无效参数，不传给服务器";
            // 超值特惠车辆Id
            String appCheliangpid = specialOfferPid != -1 ? ("" + specialOfferPid) : "无效参数，不传给服务器";

            // pickUpPlace and appCheliangpid turn -1 into a fixed placeholder text; any other
            // value, including the default 0, is sent as its decimal string, so 0 becomes "0".
            Net.getNew().getApi()
                    .getRentCarCreateCalculate(carId, startTimeStr, endTimeStr, stationStoreId, pickUpPlace,
                            requestEndStoreId, requestEndStoreType, rentType, appCheliangpid)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            if (getView() != null) {
                                getView().showDataView();
                                rentCarCreateCalculateBean = (RentCarCreateCalculateBean) event.getNetResult();
                                // With showErrorOnFail false the caller must have filled
                                // tempEndCityName, tempEndStoreId, tempEndStoreType and
                                // tempEndStoreName beforehand, because they overwrite the return
                                // fields here even if they were never set.
                                if (!showErrorOnFail) {
                                    // 请求成功，将临时还车城市，还车门店id，还车门店类型，还车门店名称赋值给相应变量
                                    endCityName = tempEndCityName;
                                    endStoreId = tempEndStoreId;
                                    endStoreType = tempEndStoreType;
                                    endStoreName = tempEndStoreName;
                                }
                                // Runs after the return fields are updated, so the redrawn price
                                // and the shown return store match.
                                getView().initCalculatePriceData();
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            // When a change of return store fails, nothing is touched, so the
                            // screen keeps the previous store and quote.
                            if (showErrorOnFail) {
                                if (getView() != null) {
                                    // 关闭页面，显示错误样式
                                    getView().showErrorView();
                                    ActivityManager.getAppManager().finishActivity();
                                }
                            }
                            return false;
                        }
                    });
        }
    }

    public void rentCarCreateOrder() {
        if (rentCarIntentBean != null) {
            // 取车时间
            String startTimeStr = TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm");
            // 还车时间
            String endTimeStr = TimeUtil.getDateToString(endTime, "yyyy-MM-dd HH:mm");
            // 租车起始地ID
            String pickUpPlace = startStationId != -1 ? (""+startStationId) : "无效参数，不传给服务器";
            // 超值特惠车辆Id
            String appCheliangpid = specialOfferPid != -1 ? ("" + specialOfferPid) : "无效参数，不传给服务器";

            // The order sends endStoreId and endStoreType, not the requestEnd values, so a return
            // store whose quote failed is not ordered; getUser() is dereferenced, so a null cached
            // user throws here.
            Net.getNew().getApi()
                    .rentCarCreateOrder(DataCache.getInstance().getUser().getUserId(), carId, startTimeStr, endTimeStr,
                            stationStoreId, pickUpPlace, endStoreId, endStoreType, noIndemnityFlag, rentType, appCheliangpid)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            RentCarCreateBean rentCarCreateBean = (RentCarCreateBean) event.getNetResult();
                            Bundle bundle = new Bundle();
                            bundle.putString("SCOID", rentCarCreateBean.getRentOrderId());
                            // Example: actualTotalMoney 199.5f is put in the bundle as "199.5".
                            bundle.putString("PRICE", ""+actualTotalMoney);
                            // 标识跳转支付界面的订单类型 1：租车订单
                            bundle.putInt("PAY_CAR_TYPE", 1);

                            if (getView() != null) {
                                // The bundle is built even when the view is gone; only the move to
                                // the payment screen is skipped then.
                                getView().readyGoThenKill(PayForSpecialCarActivity.class, bundle);
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return false;
                        }
                    });
        }
    }


    // 日期
    public void setTwoTime() {
        String StrTime;
        String EStrTime;
        String days;
        String startDay;
        String endDay;

        // Each long label is the weekday text from TimeUtil.getDayofWeek followed by the HH:mm
        // time, while startDay and endDay hold only the MM-dd part.
        StrTime = TimeUtil.getDayofWeek(TimeUtil.getDateToString(startTime,"yyyy-MM-dd" ),"yyyy-MM-dd")
                + TimeUtil.getDateToString(startTime,"HH:mm");
        startDay = TimeUtil.getDateToString(startTime,"MM-dd");
        EStrTime = TimeUtil.getDayofWeek(TimeUtil.getDateToString(this.endTime,"yyyy-MM-dd" ),"yyyy-MM-dd")
                + TimeUtil.getDateToString(this.endTime,"HH:mm");
        endDay = TimeUtil.getDateToString(this.endTime,"MM-dd");
        // Days count whole 24-hour blocks plus one more when the remainder exceeds 4 hours.
        // Example: 2 days 5 hours gives 2, and the 5 hours left make it 3; 1 day and exactly 4
        // hours stays 1.
        long dateTime = this.endTime - startTime;
        long day = dateTime / (1000 * 3600 * 24);
        dateTime = dateTime % (1000 * 3600 * 24);

        // 超出整天部分大于4小时按一天计算
        if (dateTime > 4 * 3600 * 1000) {
            day = day + 1;
        }

        // A span of 4 hours or less, a zero span or an end before the start still shows 1 day;
        // this shown count is not written to the days field.
        if (day <= 0) {
            day = 1;
        }

        days = day + "天";
        if (getView() != null) {
            getView().setTime(startDay, endDay, days, StrTime, EStrTime);
        }
    }

    // 转换门店数据
    List<CityStoreBean> storeList = new ArrayList<CityStoreBean>();

    /**
     *  查询门店
     */
    public  void findStoreByOrderInfo () {
        // 已经请求过一次，直接使用缓存数据
        if (storeList != null && storeList.size() > 0) {
            // Once a non-empty list has arrived it is reused on every later call, so times or
            // stores changed afterwards do not trigger a new lookup.
            getView().showChangeStorePop(storeList);
            return;
        }

        if (rentCarIntentBean != null) {
            String appRequestTime = TimeUtil.getDateToString(startTime,"yyyy-MM-dd HH:mm");
            String appReturnTime = TimeUtil.getDateToString(endTime,"yyyy-MM-dd HH:mm");
            // storeId here is the car's store set during binding, while startStoreId and
            // endStoreId are the chosen pick-up and return points.
            Net.getNew().getApi()
                    .findStoreByOrderInfo(carId, rentType, storeId, appRequestTime, appReturnTime, startStoreId, startStoreType, endStoreId, endStoreType)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            if (getView() != null) {
                                // The list is replaced even when the response is empty or null; an
                                // empty result shows no popup, and the next call asks the server
                                // again.
                                storeList = (List<CityStoreBean>) event.getNetResult();
                                if (storeList != null && storeList.size() > 0) {
                                    getView().showChangeStorePop(storeList);
                                }
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return false;
                        }
                    });
        }
    }

    /**
     *  遍历门店，标记当前选择门店
     */
    public void dealStoreList(List<CityStoreBean> storeList) {
        // The first pass clears every city and store flag so only the current return point stays
        // marked; the second marks the entry whose pid and type equal endStoreId and endStoreType,
        // plus its city.
        for (CityStoreBean cityStoreBean : storeList) {
            cityStoreBean.isSelected = false;
            if (cityStoreBean == null || cityStoreBean.getStoreOrStation().size() <= 0) {
                continue;
            }
            for (StroeBean stroeBean : cityStoreBean.getStoreOrStation()) {
                stroeBean.isSelected = false;
            }
        }

        for (int i=0; i<storeList.size(); i++) {
            List<StroeBean> storeOrStationList = storeList.get(i).getStoreOrStation();
            for (int j=0; j<storeOrStationList.size(); j++) {
                // An entry is marked only when pid and type both match; the break ends the search
                // within that city only, so every city holding the pair gets marked.
                if (endStoreId == storeOrStationList.get(j).getPid() && endStoreType == storeOrStationList.get(j).getType()) {
                    storeOrStationList.get(j).isSelected = true;
                    storeList.get(i).isSelected = true;
                    break;
                }
            }
        }
    }

}
