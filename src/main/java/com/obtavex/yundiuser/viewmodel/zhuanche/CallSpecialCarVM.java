/*
 * Holds the form state for booking a special car: car level, passenger count, pick-up and drop-off
 * addresses with their codes and details, area code and a note. The activity fills these through
 * setters, can check that both addresses are present, asks for a fare estimate, and then creates
 * the order. On success the new order's scoId and order number travel in a Bundle to
 * ReservationStatusActivity. It also supplies option lists for the car-type and passenger-count
 * pickers, each built on first use.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.os.Bundle;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.CreateOrderModel;
import com.obtavex.yundiuser.bean.zhuanche.EstimateBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.ReservationStatusActivity;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallSpecialCarVM extends AbstractViewModel<CallSpecialCarActivity> {
    /**
     * Bundle keys under which the created order's ids are passed to the status screen.
     */
    public static final String SCOID = "SCOID";
    public static final String ORDERNO = "ORDERNO";
    /**
     * Map keys for the picker lists; unlike the two keys above they are not final.
     */
    public static String CARTYPE = "carType";
    public static String NUMPEOTYPE = "numPeoType";
    private Map<String, List<String>> wheelViewsData;
    private Map<String, List<String>> numPeoData;
    private int carLevel;
    private String onAddress;
    private String onAddressCode;
    private String offAddress;
    private String offAddressCode;
    private String onAddressDetail;
    private String offAddressDetail;
    private String estimate;
    /**
     * The note starts empty rather than null, so createOrder always receives a string.
     */
    public String content = "";
    /**
     * Defaults to one passenger until setPeoNum is called.
     */
    private int peoNum = 1;
    private EstimateBean estimateBean;
    private String areaCode;

    /**
     * Built on first call and then reused; the single key NUMPEOTYPE maps to labels for 1 to 4
     * passengers, in that order.
     */
    public Map<String, List<String>> getNumPeoData() {
        if (numPeoData == null) {
            numPeoData = new HashMap<>();
            List<String> sNumData = new ArrayList<>();
            sNumData.add("1人");
            sNumData.add("2人");
            sNumData.add("3人");
            sNumData.add("4人");
            numPeoData.put(NUMPEOTYPE, sNumData);
        }
        return numPeoData;
    }


    /**
     * Same lazy pattern under key CARTYPE, listing comfort, business and luxury sedans in that
     * order.
     */
    public Map<String, List<String>> getWheelViewsData() {
        if (wheelViewsData == null) {
            wheelViewsData = new HashMap<>();
            List<String> sCarData = new ArrayList<>();
            sCarData.add("舒适型轿车");
            sCarData.add("商务型轿车");
            sCarData.add("豪华型轿车");
            wheelViewsData.put(CARTYPE, sCarData);
        }
        return wheelViewsData;
    }


    public void setPeoNum(int peoNum) {
        this.peoNum = peoNum;
    }

    public void setCarLevel(int carLevel) {
        this.carLevel = carLevel;
    }

    public void setOnAddressData(String onAddress, String onAddressCode, String onAddressDetail) {
        this.onAddress = onAddress;
        this.onAddressDetail = onAddressDetail;
        this.onAddressCode = onAddressCode;
    }

    public void setOffAddressData(String offAddress, String offAddressCode, String offAddressDetail) {
        this.offAddress = offAddress;
        this.offAddressCode = offAddressCode;
        this.offAddressDetail = offAddressDetail;
    }

    /**
     * Only the two address names are checked; codes, details and area code may still be empty.
     */
    public boolean checkData() {
        return !(TextUtils.isEmpty(onAddress) || TextUtils.isEmpty(offAddress));
    }

    /**
     * 立即用车按钮
     */
    public void callCarNow() {
        // Sends every form field plus a trailing literal 1; areaCode stays null unless setAreaCode
        // ran first.
        Net.getWyc().getApi().createOrder(carLevel, onAddress, offAddress, onAddressDetail,
                onAddressCode, offAddressCode, offAddressDetail, areaCode, peoNum, content,1)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // Sets SpecialCarOrderFragment's static needRefreshOwnCar flag before
                        // moving to the status screen.
                        SpecialCarOrderFragment.needRefreshOwnCar = true;
                        CreateOrderModel orderModel = (CreateOrderModel) event.getNetResult();
                        Bundle bundle = new Bundle();
                        bundle.putString(SCOID, orderModel.scoId);
                        bundle.putString(ORDERNO, orderModel.orderNo);
                        getView().readyGo(ReservationStatusActivity.class, bundle);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // An empty server message shows no toast; messages of up to 30 characters
                        // are shown as they are, and longer ones are replaced by a generic retry
                        // message, e.g. a 45-character message yields the generic text.
                        if (!TextUtils.isEmpty(event.orgMsg)) {
                            if (event.orgMsg.length() <= 30) {
                                ToastUtil.showShortToast(getView(), event.orgMsg);
                            } else {
                                ToastUtil.showShortToast(getView(), "出错，请稍后再试！");
                            }
                        }
                        // Returns true after its own toast, whereas the estimate request's failure
                        // handler returns false.
                        return true;
                    }
                });
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;

    }

    public void getOrderEstimate() {
        // Uses the same address fields as createOrder but no passenger count or note; the progress
        // text tells the user an estimate is running.
        Net.getWyc().getApi().getOrderEstimate(carLevel, onAddress, offAddress, onAddressDetail,
                onAddressCode, offAddressCode, offAddressDetail, areaCode)
                .showProgress(getView(), "预估中,请稍后...")
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // Keeps the whole result in estimateBean but passes only its estimate
                        // string to the view.
                        estimateBean = (EstimateBean) event.getNetResult();
                        estimate = estimateBean.estimate;
                        getView().setEstimate(estimate);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }
}
