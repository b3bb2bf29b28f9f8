/*
 * Holds the booking form for a special car: pick-up and drop-off addresses with their coordinates
 * as strings, passenger count, car level, area code and a free-text note. The view fills these
 * through the setters and builds its wheel pickers from the two lazily built option maps. After
 * checkData sees both address names, getOrderEstimate asks for a price and callCarNow places the
 * order. Both go over the socket connection from Net and return nothing here. ORDERNO and SCOID
 * are also the bundle keys ReservationStatusVM uses for its fragment arguments.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.user.zhuanche.bean.EstimateBean;
import com.obtavex.user.zhuanche.bean.UpdateLL;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallSpecialCarVM extends AbstractViewModel<CallSpecialCarActivity> {
    public String content = "";
    private String extra;
    private String onAddressName;
    private String onLongitude;
    private String onLatitude;
    private String offAddressName;
    private String offLongitude;
    private String offLatitude;
    private String areaCode;
    /**
     * Keys under which the view looks up the picker lists in the two maps below.
     */
    public static String CARTYPE = "carType";
    public static String NUMPEOTYPE = "numPeoType";
    private Map<String, List<String>> wheelViewsData;
    private Map<String, List<String>> numPeoData;
    /**
     * Level codes for the three sedan classes, in the same order as the names added to the
     * car-type picker list.
     */
    public static final int CAR_TYPE_SHUSHI = 1;//舒适型轿车
    public static final int CAR_TYPE_SHANGWU = 2;//商务型轿车
    public static final int CAR_TYPE_HAOHUA = 3;//豪华型轿车
    public static final String CAR_NAME_SHUSHI = "舒适型轿车";
    public static final String CAR_NAME_SHANGWU = "商务型轿车";
    public static final String CAR_NAME_HAOHUA = "豪华型轿车";
    /**
     * Both default to 1, so an estimate or order sent before the user touches a picker uses level
     * 1 and one passenger.
     */
    private int carLevel = 1;//车辆等级
    private int peoNum = 1;//乘车人数
    private EstimateBean estimateBean;
    public static final String ORDERNO = "ORDERNO";
    public static final String SCOID = "SCOID";

    /**
     * Built on the first call and cached. Later calls return the same map object, so a caller's
     * changes to it persist.
     */
    public Map<String, List<String>> getNumPeoData() {
        if (numPeoData == null) {
            numPeoData = new HashMap<>();
            List<String> numPeoTypes = new ArrayList<>();
            numPeoTypes.add("1人");
            numPeoTypes.add("2人");
            numPeoTypes.add("3人");
            numPeoTypes.add("4人");
            numPeoData.put(NUMPEOTYPE, numPeoTypes);
        }
        return numPeoData;
    }

    public Map<String, List<String>> getWheelViewsData() {
        if (wheelViewsData == null) {
            wheelViewsData = new HashMap<>();
            List<String> carTypes = new ArrayList<>();
            carTypes.add(CAR_NAME_SHUSHI);
            carTypes.add(CAR_NAME_SHANGWU);
            carTypes.add(CAR_NAME_HAOHUA);
            wheelViewsData.put(CARTYPE, carTypes);
        }
        return wheelViewsData;
    }

    public void setPeoNum(int peoNum) {
        this.peoNum = peoNum;
    }

    public void setCarLevel(int levelType) {
        this.carLevel = levelType;
    }

    /**
     * Coordinates are kept as strings and parsed only when a request is built; latitude comes
     * before longitude in the parameters.
     */
    public void setOnAddressData(String address, String latitude, String longitude) {
        this.onAddressName = address;
        this.onLongitude = longitude;
        this.onLatitude = latitude;
    }

    public void setOffAddressData(String address, String latitude, String longitude) {
        this.offAddressName = address;
        this.offLongitude = longitude;
        this.offLatitude = latitude;
    }

    public boolean checkData() {
        // Only the address names are checked, not the coordinate strings that the request methods
        // parse.
        return (!TextUtils.isEmpty(onAddressName) && !TextUtils.isEmpty(offAddressName));
    }

    public void callCarNow() {
        // Double.parseDouble throws NullPointerException for a coordinate that was never set and
        // NumberFormatException for text that is not a number.
        UpdateLL onLocation = new UpdateLL(Double.parseDouble(onLatitude), Double.parseDouble(onLongitude));
        UpdateLL offLocation = new UpdateLL(Double.parseDouble(offLongitude), Double.parseDouble(offLatitude));
        // areaCode is whatever setAreaCode last stored, or null if it was never called.
        Net.getSocket().callNow(onLocation, offLocation, peoNum, onAddressName, offAddressName, content, areaCode, carLevel);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void getOrderEstimate() {
        UpdateLL onPoint = new UpdateLL(Double.parseDouble(onLatitude), Double.parseDouble(onLongitude));
        UpdateLL offPoint = new UpdateLL(Double.parseDouble(offLongitude), Double.parseDouble(offLatitude));
        // Nothing is returned; any price reply arrives through the socket layer rather than
        // through this method.
        Net.getSocket().getPrice(onPoint, offPoint, peoNum, areaCode, carLevel);
    }
}
