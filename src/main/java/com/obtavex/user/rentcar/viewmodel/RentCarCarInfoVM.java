/*
 * Loads one car's details by carId when the activity binds and spreads them over the screen. The
 * screen gets four banner images, the config list, a 14-day rent calendar, and the mileage,
 * driving, description and over-mileage text. The loaded CarDetailBean is kept so the date picker
 * helpers can later build "yyyy-M-d" day lists from its rent setup. These lists hold the days
 * flagged ISRENT, the priced days as "day/price", and the user's selected days from selectDays.
 * Each list is built on its first call and then cached. It therefore needs a successful load first
 * and does not change if the details are loaded again.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.activity.RentCarCarInfoActivity;
import com.obtavex.user.rentcar.bean.CarDetailBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：租车的车辆详情的viewmodel
 */
public class RentCarCarInfoVM extends AbstractViewModel<RentCarCarInfoActivity> {
    private long carId;
    /**
     * The isRent value that getNoRentTimeDP collects.
     */
    public static final int ISRENT = 0;
    /**
     * 不能租
     */
    public static final int NORENT = 1;
    /**
     * 选中租
     */
    public static final int ISSELECT = 2;
    private CarDetailBean carDetail;
    private ArrayList<String> noRentDays = new ArrayList<>();
    private ArrayList<String> beRentDays = new ArrayList<>();
    private List<String> bannerUrls=new ArrayList<>();
    public long getCarid() {
        return carId;
    }

    public void setCarid(long carid) {
        this.carId = carid;
    }

    @Override
    public void onBindView(@NonNull RentCarCarInfoActivity view) {
        super.onBindView(view);
        if(getView()!=null){
            getCarDetails();
        }
    }

    /**
     * Walks today and the next 13 days. For each day, every rent setup entry with that
     * "yyyy-MM-dd" date is kept, and marked ISSELECT if the date is in selectDays. Entries outside
     * the window are left out, so the view gets only matching days, in calendar order.
     */
    private void buildRentTimeList(List<CarDetailBean.RentSetupBean> rentTime) {
        List<CarDetailBean.RentSetupBean> rentTimeList = new ArrayList<>();
        List<String> noRentTimes= new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for(int i = 0;i<14;i++){
            String strCalendar = TimeUtil.getDateToString(calendar.getTime().getTime(), "yyyy-MM-dd");
            for (CarDetailBean.RentSetupBean r :
                    rentTime) {
                if(r.getDate().equals(strCalendar)){
                    for(String s :selectDays){
                        if(r.getDate().equals(s)){
                            r.setIsRent(ISSELECT);
                        }
                    }
                        rentTimeList.add(r);
                }

            }
            // Moves forward one day; DAY_OF_YEAR rolls into the next year at year end.
            calendar.add(calendar.DAY_OF_YEAR, 1);
        }
        getView().loadRentTime(rentTimeList);
    }


    /**
     * Dates in "yyyy-MM-dd", matched by exact string equality against rent setup dates. They must
     * be set before the details load for buildRentTimeList to mark them.
     */
    private ArrayList<String>selectDays = new ArrayList<>();
    public void setSelectDay(ArrayList<String>selectDays){
        this.selectDays = selectDays;

    }
    public ArrayList<String> getSelectDay(){
        return selectDays;
    }
    /**
     * 获取车辆详情
     */
    public void getCarDetails() {
        Net.getNew().getApi().getCarDetail(carId)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        carDetail = (CarDetailBean) event.getNetResult();
                        // showCarDetail does nothing if the activity is no longer bound.
                        showCarDetail(carDetail);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }

    private void showCarDetail(CarDetailBean carDetail) {
        if (getView() != null) {
            String carImgFace = carDetail.getCarImgFace();
            String carImgLeftAfter = carDetail.getCarImgLeftAfter();
            String carImgInsideCenter = carDetail.getCarImgInsideCenter();
            String carImgBackRow = carDetail.getCarImgBackRow();
            showBanner(carImgFace, carImgLeftAfter, carImgInsideCenter, carImgBackRow);
            //显示配置
            getView().loadConfig(carDetail.getConfig());
            //显示可租时间
            buildRentTimeList(carDetail.getRentSetup());
            //显示其余详情
            getView().setCarDesInfo(carDetail.getMileageNum(),carDetail.getDriving(),carDetail.getDescription(),carDetail.getOverMileageAmount());
        }
    }

    private void showBanner(String carImgFace, String carImgLeftAfter, String carImgInsideCenter, String carImgBackRow) {
        // The same four URLs go to the view both as an array and as a list, in the order face,
        // left-rear, inside-center, back-row.
        String carImgUrl[] = new String[]{carImgFace, carImgLeftAfter, carImgInsideCenter, carImgBackRow};
        bannerUrls.clear();
        bannerUrls.add(carImgFace);
        bannerUrls.add(carImgLeftAfter);
        bannerUrls.add(carImgInsideCenter);
        bannerUrls.add(carImgBackRow);
        List<String> defaults = new ArrayList<>();
        // One empty default per banner image.
        String[] defaultUrls = new String[]{"", "", "", ""};
        for (String s : defaultUrls) {
            defaults.add(s);
        }
        //1.图片实体类合集,2.服务器返回的图片地址合集。3.默认的图片地址合集
        getView().loadBanner(bannerUrls, carImgUrl, defaults);
    }

    /**
     * @return isRent为0的日期，格式yyyy-M-d
     */
    public ArrayList<String> getNoRentTimeDP() {
        // Filled only while empty. carDetail must already be loaded, or the loop dereferences
        // null.
        if (noRentDays.size() == 0) {
            String day;
            for (CarDetailBean.RentSetupBean bean : carDetail.getRentSetup()) {
                if (bean.getIsRent() == ISRENT) {
                    // Turns "yyyy-MM-dd" into "yyyy-M-d", dropping the leading zeros of month and
                    // day.
                    day = TimeUtil.getDateToString(TimeUtil.getDate(bean.getDate(), "yyyy-MM-dd").getTime(), "yyyy-M-d");
                    noRentDays.add(day);
                }
            }
        }
        return noRentDays;
    }

    public ArrayList<String> getBeRentTimeDP(){
        // Cached like noRentDays, so once this list has entries, later changes to selectDays are
        // not reflected.
        if (beRentDays.size() == 0) {
            String day;
            for(String date:selectDays){
                day = TimeUtil.getDateToString(TimeUtil.getDate(date, "yyyy-MM-dd").getTime(), "yyyy-M-d");
                beRentDays.add(day);
            }
        }
        return beRentDays;
    }

    private ArrayList<String> moneyDays = new ArrayList<>();

    public ArrayList<String> getMoneyDP() {
        if (moneyDays.size() == 0) {
            String day;
            for (CarDetailBean.RentSetupBean bean : carDetail.getRentSetup()) {
                // Days with rentMoney of 0 or less get no price label.
                if (bean.getRentMoney() > 0) {

                    day = TimeUtil.getDateToString(TimeUtil.getDate(bean.getDate(), "yyyy-MM-dd").getTime(), "yyyy-M-d");
                    // rentMoney is divided by 100; for example 15000 becomes 150.0 before
                    // RemoveDcimalPoint formats it.
                    String money = Tools.RemoveDcimalPoint(bean.getRentMoney() / 100f);
                    // Produces the "day/price" form that RentCarDaySelectVM.setFinalMoney splits
                    // on "/".
                    day += ("/" + money);
                    moneyDays.add(day);
                }
            }
        }
        return moneyDays;
    }

}
