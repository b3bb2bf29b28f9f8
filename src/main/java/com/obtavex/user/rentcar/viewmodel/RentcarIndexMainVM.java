/*
 * Keeps the pickup and return choices for the car-rental home fragment and turns the two chosen
 * instants into display strings for it. Binding a fragment runs init, which seeds default times.
 * Every later time change goes through setTwoTime, which formats the dates and a rounded day count
 * and pushes them to the fragment if one is bound. Because setStartTime also moves the end, a
 * caller choosing both must set the start first.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.bean.ServerTimeBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.fragment.RentcarIndexMainFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.Calendar;

public class RentcarIndexMainVM extends AbstractViewModel<RentcarIndexMainFragment> {


    /**
     * Pickup and return instants in epoch milliseconds. setTwoTime reads both of them, and init
     * overwrites both on every bind.
     */
    private long startTime, endTime;
    private String startCityId;//开始地址ID
    private String startParentId;//开始地址所在省份ID
    private String startLatitude;//开始纬度
    private String startLongitude;//开始经度
    private String endLatitude;//结束纬度
    private String endLongitude;//结束经度
    private String startCityName;//开始地址城市名称
    private String endParentId;
    private String endCityId;
    private String endCityName;//结束城市
    private String takeAddress;//取车具体门店名称
    private String returnAddress;//还车具店门店名称
    private String storePid;//门店ID
    private String storeStartTime;//门店开始营业时间
    private String storeEndTime;//门店结束营业时间
    private String startStoreLat;
    private String startStoreLon;
    private CarStoreBean startStoreBean;
    private CarStoreBean endStoreBean;
    private int startStoreType;//取车类型
    private int endStoreType;//还车类型

    private String startStorePid;

    public String getStartStorePid() {
        return startStorePid;
    }

    public void setStartStorePid(String startStorePid) {
        this.startStorePid = startStorePid;
    }

    public int getStartStoreType() {
        return startStoreType;
    }

    public void setStartStoreType(int startStoreType) {
        this.startStoreType = startStoreType;
    }

    public int getEndStoreType() {
        return endStoreType;
    }

    public void setEndStoreType(int endStoreType) {
        this.endStoreType = endStoreType;
    }

    public String getStartStoreLat() {
        return startStoreLat;
    }

    public void setStartStoreLat(String startStoreLat) {
        this.startStoreLat = startStoreLat;
    }

    public String getStartStoreLon() {
        return startStoreLon;
    }

    public void setStartStoreLon(String startStoreLon) {
        this.startStoreLon = startStoreLon;
    }

    public String getStoreStartTime() {
        return storeStartTime;
    }

    public void setStoreStartTime(String storeStartTime) {
        this.storeStartTime = storeStartTime;
    }

    public String getStoreEndTime() {
        return storeEndTime;
    }

    public void setStoreEndTime(String storeEndTime) {
        this.storeEndTime = storeEndTime;
    }

    public String getStorePid() {
        return storePid;
    }

    public void setStorePid(String storePid) {
        this.storePid = storePid;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }


    /**
     * Default rental length used when only the start changes: 1000*60*60*24*2 = 172,800,000 ms,
     * which is two days and still fits in int before it is widened to long.
     */
    private long rentDurationMillis = 1000 * 60 * 60 * 24 * 2;

    public long getEndTime() {
        return endTime;
    }

    /**
     * Changes only the end, leaves the start as it is, then refreshes the fragment's labels. An
     * end before the start is not rejected here and is shown as one day.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        setTwoTime();
    }


    public long getStartTime() {
        return startTime;
    }

    /**
     * Resets the end to start plus rentDurationMillis, so any end chosen earlier is discarded.
     * Call this before setEndTime when both are picked.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.endTime = startTime + rentDurationMillis;
        setTwoTime();
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getEndParentId() {
        return endParentId;
    }

    public void setEndParentId(String endParentId) {
        this.endParentId = endParentId;
    }

    public void setStartParentId(String startParentId) {
        this.startParentId = startParentId;
    }

    public String getStartParentId() {
        return startParentId;
    }

    public String getStartCityId() {
        return startCityId;
    }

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

    /**
     * Each bind re-runs init, so start and end go back to their defaults even if they were set
     * before the fragment attached.
     */
    @Override
    public void onBindView(@NonNull RentcarIndexMainFragment view) {
        super.onBindView(view);
        init();

    }

    public void setStartInfo(String startCityId, String startParentId, String startLatitude, String startLongitude, String startCityName) {
        this.startCityId = startCityId;
        this.startParentId = startParentId;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.startCityName = startCityName;
    }

    /**
     * Seeds defaults from the device clock: start is tomorrow at 10:00 and end is three days from
     * now at 10:00. A call at 15:30 on the 5th gives the 6th 10:00 to the 8th 10:00, a 2-day
     * rental.
     */
    public void init() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar2.add(Calendar.DAY_OF_YEAR, 3);
        calendar2.set(Calendar.HOUR_OF_DAY, 10);
        calendar2.set(Calendar.MINUTE, 0);
        startTime = calendar.getTime().getTime();
        endTime = calendar2.getTime().getTime();
        setTwoTime();
    }

    /**
     * Builds the labels from the stored instants. Each end gets an MM-dd date and a longer form
     * made of TimeUtil.getDayofWeek's text for its yyyy-MM-dd date followed by HH:mm; a whole-day
     * count gets 天 appended.
     */
    public void setTwoTime() {
        String orderReservationTime = TimeUtil.getDayofWeek(TimeUtil.getDateToString(startTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(startTime, "HH:mm");
        String time = TimeUtil.getDateToString(startTime, "MM-dd");
        String orderClearTime = TimeUtil.getDayofWeek(TimeUtil.getDateToString(endTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(endTime, "HH:mm");
        String oTime = TimeUtil.getDateToString(endTime, "MM-dd");
        // Counts full 24-hour days and adds one more only when the leftover exceeds four hours. A
        // span of 2 days 5 hours gives 2 with 5 h left, so 3 days, while 2 days 3 hours stays 2.
        long day = (endTime - startTime) / (1000 * 60 * 60 * 24);
        long left = (endTime - startTime) % (1000 * 60 * 60 * 24);
        if (left > 1000 * 60 * 60 * 4) {
            day += 1;
        }
        // Spans that count as zero, such as three hours or an end before the start, are still
        // shown as one day.
        if (day <= 0) day = 1;
        // Without a bound fragment the labels are computed and dropped. The stored times remain
        // for the next setTwoTime call.
        if (getView() != null) {
            getView().setTime(time, oTime, day + "天", orderReservationTime, orderClearTime);
        }
    }

    /**
     * Takes both arguments but ignores them and always reports true.
     */
    public boolean checkStoreTime(boolean isSameStore, long currTime) {
        return true;
    }

    /**
     * Fetches the server clock with a progress indicator on the fragment. It then hands the chosen
     * start and the server time to the fragment's own checkStartTime, whose verdict goes to
     * callBack. If the fragment has gone by the time the reply arrives, neither the check nor
     * callBack runs.
     */
    public void checkStartTime(final long time, final CheckTimeCallBack callBack) {
        Net.getNew().getApi().getServerTime().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                ServerTimeBean bean = (ServerTimeBean) event.getNetResult();
                if (getView() != null) {
                    boolean isSuccess = getView().checkStartTime(time, bean.getCurrTime());
                    if (callBack != null) {
                        callBack.callback(isSuccess);
                    }
                }
            }

            // On a failed request callBack is never called, and false is returned to the network
            // listener.
            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });

    }

    /**
     * Receives the fragment's verdict on the chosen start time. It fires only after a successful
     * server-time request while the fragment is still bound.
     */
    public interface CheckTimeCallBack {

        void callback(boolean isSuccess);
    }

}
