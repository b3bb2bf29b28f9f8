/*
 * Holds the booking form for a special-car ride: pickup and drop-off names and coordinates,
 * passenger count, car level, area code and a remark. It supplies the option lists for the
 * car-type and passenger pickers. With the stored values it either requests a price estimate or
 * places an immediate ride request over the socket. checkData looks only at the two address names,
 * so the coordinate strings must also be set before callCarNow or getOrderEstimate parses them as
 * doubles.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.zhuanche.bean.EstimateBean;
import com.obtavex.user.zhuanche.bean.UpdateLL;
import com.obtavex.user.zhuanche.fragment.SpecialCarMainFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialCarMainVM extends AbstractViewModel<SpecialCarMainFragment> {
    public static final String SCOID = "SCOID";
    public static final String ORDERNO = "ORDERNO";

    /**
     * Key of the single entry in the map returned by getWheelViewsData.
     */
    public static String CARTYPE = "carType";
    /**
     * The type codes run from 1 to 3, and carLevel defaults to 1, the comfort car.
     */
    public static final int CAR_TYPE_SHUSHI = 1;// 舒适型轿车
    public static final String CAR_NAME_SHUSHI = "舒适型轿车";
    public static final int CAR_TYPE_SHANGWU = 2;// 商务型轿车
    public static final String CAR_NAME_SHANGWU = "商务型轿车";
    public static final int CAR_TYPE_HAOHUA = 3;// 豪华型轿车
    public static final String CAR_NAME_HAOHUA = "豪华型轿车";

    /**
     * Key of the single entry in the map returned by getNumPeoData.
     */
    public static String NUMPEOTYPE = "numPeoType";

    private Map<String, List<String>> wheelViewsMap; // 车型
    private Map<String, List<String>> numPeoMap; //人数
    public String content = ""; // 备注

    private String onAddressName, offAddressName;
    private String onLongitude, onLatitude, offLongitude, offLatitude;

    private String areaCode;
    /**
     * If the setters are never called, requests go out for a comfort car with one passenger.
     */
    private int carLevel = 1;
    private int peoNum = 1;
    private EstimateBean estimateBean;

    /**
     * Built lazily on the first call and reused after that. Picker index 0 is one passenger and
     * index 3 is four.
     */
    public Map<String, List<String>> getNumPeoData() {
        if (numPeoMap == null) {
            numPeoMap = new HashMap<>();
            List<String> listNumPeo = new ArrayList<>();
            listNumPeo.add("1人");
            listNumPeo.add("2人");
            listNumPeo.add("3人");
            listNumPeo.add("4人");
            numPeoMap.put(NUMPEOTYPE, listNumPeo);
        }
        return numPeoMap;
    }

    /**
     * Built lazily; list position i holds the name of type code i+1, for example position 2 is the
     * luxury car with code 3.
     */
    public Map<String, List<String>> getWheelViewsData() {
        if (wheelViewsMap == null) {
            wheelViewsMap = new HashMap<>();
            List<String> listCarType = new ArrayList<>();
            listCarType.add(CAR_NAME_SHUSHI);
            listCarType.add(CAR_NAME_SHANGWU);
            listCarType.add(CAR_NAME_HAOHUA);
            wheelViewsMap.put(CARTYPE, listCarType);
        }
        return wheelViewsMap;
    }

    public void setPeoNum(int peoNum) {
        this.peoNum = peoNum;
    }

    public void setCarLevel(int carLevel) {
        this.carLevel = carLevel;
    }

    /**
     * Takes latitude before longitude.
     */
    public void setOnAddressData(String onAddressName, String onLatitude, String onLongitude) {
        this.onAddressName = onAddressName;
        this.onLongitude = onLongitude;
        this.onLatitude = onLatitude;
    }

    /**
     * Takes longitude before latitude, the reverse of setOnAddressData, so callers must pass the
     * arguments in this order.
     */
    public void setOffAddressData(String OffAddressName, String offLongitude, String offLatitude) {
        this.offAddressName = OffAddressName;
        this.offLongitude = offLongitude;
        this.offLatitude = offLatitude;
    }

    /**
     * 检查填写信息合理性
     */
    public boolean checkData() {
        // Returns false if either address name is null or empty; coordinates are not checked here.
        if (!TextUtils.isEmpty(onAddressName) && !TextUtils.isEmpty(offAddressName)) {
            return true;
        } else {
            return false;
        }
    }

    public void callCarNow() {
        // UpdateLL takes latitude first. A null coordinate string makes Double.parseDouble throw
        // NullPointerException, and non-numeric text throws NumberFormatException.
        UpdateLL fromPoi = new UpdateLL(Double.parseDouble(onLatitude), Double.parseDouble(onLongitude));
        UpdateLL toPoi = new UpdateLL(Double.parseDouble(offLatitude), Double.parseDouble(offLongitude));
        Net.getSocket().callNow(fromPoi, toPoi, peoNum, onAddressName, offAddressName, content, areaCode, carLevel);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void getOrderEstimate() {
        UpdateLL fromPoi = new UpdateLL(Double.parseDouble(onLatitude), Double.parseDouble(onLongitude));
        UpdateLL toPoi = new UpdateLL(Double.parseDouble(offLatitude), Double.parseDouble(offLongitude));
        // The estimate sends the same route, passenger count, area and level as callCarNow, but no
        // address names or remark.
        Net.getSocket().getPrice(fromPoi, toPoi, peoNum, areaCode, carLevel);
    }
}
