/*
 * Backs the car-search screen. It collects the filter, sort, price, city and location values that
 * the activity sets, requests a page of cars for the pickup and return times the activity shows,
 * and pushes the results back to the view. onBindView starts everything: it loads the sort labels
 * and seeds default times, then, when a network is available, issues the car-page, car-level and
 * car-config requests. Search criteria live in fields that each later getPagedCar call reads, so
 * the setters must run before a reload. isRefresh decides whether a response replaces the list or
 * is appended to it.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.yundiuser.bean.CarLevelBean;
import com.obtavex.yundiuser.bean.CarListModel;
import com.obtavex.user.rentcar.bean.Constant;
import com.obtavex.yundiuser.bean.HolidayModel;
import com.obtavex.yundiuser.bean.RecommendCarModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.adapter.SortAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccurateFindCarVM extends AbstractViewModel<CAccurateFindCarActivity> {

    //wheel view字典索引
    public static String DATE = "a";
    public static String TIME_h = "b";
    public static String TIME_m = "c";
    /**
     * YEAR is never put into the wheel map; the year for each date row goes into yearList instead.
     */
    public static String YEAR = "d";
    /**
     * Only this class's load-more path sets it, to true, when a page comes back empty.
     */
    public boolean isNoMore;//是否有更多标识
    private String sortArray[];
    private List<RecommendCarModel> recommendCarList = new ArrayList<>();
    private List<HolidayModel> holidayList = new ArrayList<>();
    /**
     * Built by loadHoliday; because it is a field, entries from earlier loads stay and the same
     * date is overwritten by a later entry.
     */
    private Map<String, String> holidayMap = new HashMap<>();
    private Map<String, List<String>> wheelViewsData;

    /**
     * Parallel to the DATE wheel list: index i holds the year of the day i days from now, so a row
     * past the year-end still maps to the right year.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * True means the next getPagedCar response replaces the list and hides the shimmer; false
     * means it is appended as more data.
     */
    private boolean isRefresh = true;
    private int pageNum = 1;
    /**
     * These three hold the last split computed by calculateDayCount.
     */
    private long dayCount = 0;
    private long hourCount = 0;
    private long minuteCount = 0;
    private List<CarListModel> carList = new ArrayList<>();
    private List<CarLevelBean> carLevelList = new ArrayList<>();
    private List<CarConfigBean> carConfigList = new ArrayList<>();
    UUID uuid = UUID.randomUUID();
    private String cityCode;
    private String longitude;
    private String latitude;
    /**
     * Passed unchanged to the first getPagedCar call made in onBindView.
     */
    private String limitIndex;
    //==========筛选车型的条件
    private String brandId;        //品牌ID
    private String brandName;       //品牌名称
    private String genreId;          //车系ID
    private String genreName;          //车型名称
    private String level;           //车型
    private String arrConfig;      //车辆配备配置项
    private String carSerName;   //车系名称
    private int gearbox;          //变速箱类型
    private String sortType = "0";//=========排序筛选
    private String startPrice;//=========价格筛选
    private String endPrice;
    private String searchType;//搜索类型


    public List<CarLevelBean> getCarLeveList() {
        return carLevelList;
    }

    public List<CarConfigBean> getCarConfigList() {
        return carConfigList;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setGearbox(int gearbox) {
        this.gearbox = gearbox;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCarSerName(String carSerName) {
        this.carSerName = carSerName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setArrConfig(String arrConfig) {
        this.arrConfig = arrConfig;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setLimitIndex(String limitIndex) {
        this.limitIndex = limitIndex;
    }

    @Override
    public void onBindView(@NonNull CAccurateFindCarActivity view) {
        super.onBindView(view);
        if (getView() == null)
            return;
        // Must run before loadSortList, which wraps sortArray in an adapter and needs it to be
        // non-null.
        loadSortArray();
        // Runs before getPagedCar because the request parses the take and return times that
        // initTime places in the view.
        initTime();
        // With no network only a toast is shown, and none of the three requests is sent.
        if (!NetWorkUtils.isNetworkAvailable())
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.no_internet));
        else {
            getPagedCar(limitIndex);
            loadCarLevel();
            loadCarConfig();
        }

    }

    private void loadCarConfig() {//获取车辆标签
        Net.get().getCarConfig().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Replaces the whole list with the response and then hands it on for filtering to
                // the view.
                carConfigList = (List<CarConfigBean>) event.getNetResult();
                loadCarConfigFlowTag(carConfigList);

            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return true;
            }
        });
    }

    private void loadCarLevel() {//获取车辆级别
        Net.get().getCarLevel().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Drops entries whose paramValue equals the fixed string below; if every entry
                // would be dropped, carLevelList keeps the unfiltered response and the view is not
                // told.
                carLevelList = (List<CarLevelBean>) event.getNetResult();
                List<CarLevelBean> list = new ArrayList<>();
                if (carLevelList.size() > 0) {
                    for (CarLevelBean bean : carLevelList) {
                        if (!"个性车".equals(bean.paramValue)) {
                            list.add(bean);
                        }
                    }
                    if (list.size() > 0) {
                        carLevelList.clear();
                        carLevelList.addAll(list);
                        loadCarTypeFlowTag(list);
                    }

                }

            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return true;
            }
        });
    }

    private void initTime() {
        // The default pickup is tomorrow at 10:00 and the return is three days from now at 10:00,
        // both as "yyyy-MM-dd HH:mm", giving a two-day rental.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(1, "yyyy-MM-dd").getTime()) + " 10:00";
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(3, "yyyy-MM-dd").getTime()) + " 10:00";
        getView().initTime(startDate, endDate);
    }

    /**
     * 分页数据列表   城市代码 + 经度和纬度同时存在 或者同时不存在 必须保证一个存在
     * 目前,用编码和经纬度
     *
     * @param limitIndex
     */
    public void getPagedCar(String limitIndex) {
        // initArea is called only when cityCode is empty, because of short-circuit evaluation, and
        // it fills cityCode as a side effect; with no code from either cached area the request is
        // skipped.
        if (TextUtils.isEmpty(cityCode) && TextUtils.isEmpty(initArea())) {
            Log.d("zheng", "cityCode为空");
            return;//城市为空
        }
        // Fills latitude and longitude from the cache only if both are still empty.
        fillLocation();
        Log.d("zheng", DateUtils.stringToDate(getView().getReturnCarTime(), "yyyy-MM-dd HH:mm").getTime() + "");
        Log.d("zheng", DateUtils.stringToDate(getView().getTakeCarTime(), "yyyy-MM-dd HH:mm").getTime() + "");
        // The return time is passed before the take time, both as epoch milliseconds parsed from
        // the view's "yyyy-MM-dd HH:mm" strings, together with all the current filter fields.
        Net.get().getPagedCar(limitIndex,
                DateUtils.stringToDate(getView().getReturnCarTime(), "yyyy-MM-dd HH:mm").getTime(),
                DateUtils.stringToDate(getView().getTakeCarTime(), "yyyy-MM-dd HH:mm").getTime(),
                level, arrConfig, gearbox, brandId,
                genreId, startPrice, endPrice,
                cityCode, sortType, longitude, latitude,
                searchType
        )
                .showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() == null)
                    return;
                // Each response overwrites the field, so carList holds only the latest page.
                carList = (List<CarListModel>) event.getNetResult();

                if (isRefresh) {//刷新时才隐藏Shimmer
                    getView().hideShimmer();
                    // On refresh a null or empty page shows the empty view; a non-empty page is
                    // passed on without removing duplicates.
                    if (carList != null && carList.size() > 0) {
                        if (getView() != null) {
                            getView().showDataView();
                            getView().refreshData(carList);
                        }

                        if (DataCache.getInstance().getHolidayMap() != null && DataCache.getInstance().getHolidayMap().size() <= 0) {
                        }
                    } else if (getView() != null) {
                        getView().showEmptyView();
                    }
                } else {
                    // Appended pages are first de-duplicated by singleElement; an empty page marks
                    // the end, shows a toast and steps pageNum back.
                    if (carList != null && carList.size() > 0) {
                        getView().moreData(singleElement(carList));
                    } else {
                        isNoMore = true;
                        ToastUtils.showCustomMessage("已没有更多数据");
                        pageNum--;
                    }
                }

                // Reached on every success path once the view is present, so the pull-to-refresh
                // or load-more indicator always stops.
                getView().endRefresh();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // The view is updated only while it is still attached.
                pageNum--;
                // The shimmer is hidden and the error view is shown whether this was a refresh or
                // a load-more.
                if (getView() != null) {
                    getView().hideShimmer();
                    getView().showErrorView();
                }
                // A server message under 20 characters is shown as it is, a longer one is replaced
                // by fixed text, and an empty one shows fixed text followed by event.arg1.
                if (event != null && !TextUtils.isEmpty(event.repMsg)) {
                    if (event.repMsg.length() < 20) {
                        ToastUtils.showCustomMessage(event.repMsg);
                    } else {
                        ToastUtils.showCustomMessage("网络不可用，请稍后重试2");
                    }
                } else
                    ToastUtils.showCustomMessage("加载出错" + event.arg1);
                return true;
            }
        });

    }

    /**
     * Keeps the first occurrence of each car as judged by CarListModel.equals and keeps the order,
     * so [A, B, A] becomes [A, B]; the cost grows with the square of the size because of contains.
     */
    public List<CarListModel> singleElement(List<CarListModel> list) {
        List<CarListModel> listNew = new ArrayList<>();

        for (CarListModel car : list) {
            if (!listNew.contains(car)) {
                listNew.add(car);
            }
        }
        return listNew;
    }

    //=========获取节假日信息
    private void loadHoliday() {

        Net.get().getHoliday().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Entries with an empty date or name are skipped; the cache and the view are
                // updated only when the response has at least one entry.
                holidayList = (List<HolidayModel>) event.getNetResult();

                if (holidayList.size() > 0) {
                    for (HolidayModel holidayModel : holidayList) {
                        if (!TextUtils.isEmpty(holidayModel.holidayDate) && !TextUtils.isEmpty(holidayModel.holidayName)) {
                            holidayMap.put(holidayModel.holidayDate, holidayModel.holidayName);
                        }
                    }
                    DataCache.getInstance().setHolidayMap(holidayMap);
                    getView().notifyCiarList(holidayMap);
                }

            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    /**
     * The selected area takes priority over the located area, and whichever is used is also
     * written to cityCode; when both codes are empty it returns "" and leaves cityCode as it was.
     */
    public String initArea() {
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().areaCode)) {
            cityCode = DataCache.getInstance().getSelectedAreaModel().areaCode;
        } else {
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().areaCode)) {
                cityCode = DataCache.getInstance().getLocationAreaModel().areaCode;
            } else {
                return "";
            }
        }
        return cityCode;
    }


    /**
     * A pair is taken only when both its parts are non-empty, with the selected area first and the
     * located area second. Once set, the values persist, so later area changes take effect only if
     * setLatitude and setLongitude clear them.
     */
    private void fillLocation() {
        if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                    && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                latitude = DataCache.getInstance().getSelectedAreaModel().latitude;
                longitude = DataCache.getInstance().getSelectedAreaModel().longitude;
            } else {
                if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude)
                        && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
                    latitude = DataCache.getInstance().getLocationAreaModel().latitude;
                    longitude = DataCache.getInstance().getLocationAreaModel().longitude;
                }
            }
        }


    }

    private void loadSortArray() {
        sortArray = getView().getResources().getStringArray(R.array.sort_list);
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void loadCarList(List<CarListModel> carList) {
    }

    public void loadCarTypeFlowTag(List<CarLevelBean> carLevelBeanList) {
        if (getView() != null)
            getView().loadCarTypeFlowTag(carLevelBeanList);
    }

    public void loadCarConfigFlowTag(List<CarConfigBean> carConfigBeanList) {
        // An empty input never reaches the view. Otherwise the entries whose id is 1, 17, 7, 8 or
        // 2 are kept in input order, and the view gets an empty list if none match.
        if (carConfigBeanList.size() > 0) {
            List<CarConfigBean> list = new ArrayList<>();
            for (int i = 0; i < carConfigBeanList.size(); i++) {
                if (carConfigBeanList.get(i).getCarConfigId() == 1) {
                    list.add(carConfigBeanList.get(i));
                }
                if (carConfigBeanList.get(i).getCarConfigId() == 17) {
                    list.add(carConfigBeanList.get(i));
                }
                if (carConfigBeanList.get(i).getCarConfigId() == 7) {
                    list.add(carConfigBeanList.get(i));
                }
                if (carConfigBeanList.get(i).getCarConfigId() == 8) {
                    list.add(carConfigBeanList.get(i));
                }
                if (carConfigBeanList.get(i).getCarConfigId() == 2) {
                    list.add(carConfigBeanList.get(i));
                }
            }
            if (getView() != null)
                getView().loadCarConfigFlowTag(list);
        }
    }

    public void loadSortList() {
        SortAdapter adapter = new SortAdapter(getView(), R.layout.item_sort, Arrays.asList(sortArray));
        getView().loadSortList(adapter);
    }

    /**
     * Built once and cached: later calls return the same map and do not refresh "today", so
     * yearList is also filled only on the first call.
     */
    public Map<String, List<String>> getWheelViewsData() {
        if (wheelViewsData == null) {
            wheelViewsData = new HashMap<>();
            List<String> dates = new ArrayList<>();//日期
            yearList.clear();
            Date date = new Date();
            //显示当前时间
            int year = date.getYear() + 1900;
            int month = date.getMonth();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Log.d("zheng", "--> time" + year + ", month " + month + " day" + calendar.get(Calendar.DAY_OF_MONTH));
            // Covers 90 days from today. Row 0 is a fixed label, and each later row is "MM月dd日"
            // plus the week-day text from Constant.getWeek.
            for (int i = 0; i < 90; i++) {
                if (i == 0) {
                    dates.add("今天");
                } else {
                    Calendar mCalendar = DateUtils.getDayLater(i, "MM月dd日");
                    dates.add(new SimpleDateFormat("MM月dd日").format(mCalendar.getTime()) + Constant.getWeek(mCalendar.get(Calendar.DAY_OF_WEEK)));
                }
                yearList.add(new SimpleDateFormat("yyyy").format(DateUtils.getDayLater(i, "yyyy").getTime()));
            }
            wheelViewsData.put(DATE, dates);
            List<String> times_h = Arrays.asList(Constant.times_h);
            List<String> times_m = Arrays.asList(Constant.times_m);
            // Arrays.asList gives fixed-size lists backed by the Constant arrays.
            wheelViewsData.put(TIME_h, times_h);
            wheelViewsData.put(TIME_m, times_m);
        }
        return wheelViewsData;
    }

    /**
     * 自定义时间选择器小时，格式化小时
     *
     * @param mTimePickerHour
     * @return
     */
    private String formatTwoDigits(int mTimePickerHour) {
        // Pads to two digits: 7 gives "07", while 12 stays "12".
        if (mTimePickerHour < 10) {
            return "0" + mTimePickerHour;
        } else {
            return mTimePickerHour + "";
        }

    }

    /**
     * 自定义时间选择器分钟，格式化分钟
     *
     * @param mTimePickerMinute
     * @return
     */
    private String formatTwoDigitsAlt(int mTimePickerMinute) {
        // Same padding as formatTwoDigits, applied to minutes: 5 gives "05".
        if (mTimePickerMinute < 10) {
            return "0" + mTimePickerMinute;
        } else {
            return mTimePickerMinute + "";
        }
    }

    /**
     * 计算两个时间之间的时间差
     *
     * @param takeCarTime  该日期转化为Long
     * @param pat          该日期的格式，与传过来的日期格式相同
     * @param takeCarStr   两个时间的比较
     * @param returnCarStr
     * @return
     */
    public long betweenTime(Long takeCarTime, String pat, String takeCarStr, String returnCarStr) {
        long diffMillis = 0;
        // Returns 0 when the return string is empty. Otherwise it returns the difference that
        // DateUtils.dateDiff finds between the two strings in "yyyy-MM-dd HH:mm"; for 2 days and 3
        // hours that is 183,600,000 ms.
        if (!TextUtils.isEmpty(returnCarStr)) {
            Long carTime = DateUtils.dateDiff(takeCarStr, returnCarStr, "yyyy-MM-dd HH:mm");
            SimpleDateFormat sdf = new SimpleDateFormat(pat);
            // carTime is in milliseconds, so 1000*60*60*24 = 86,400,000 per day. Only diffMillis is
            // returned, and the day count is just logged.
            long days = carTime / (1000 * 60 * 60 * 24);
            diffMillis = carTime;
            Log.d("zheng", "时间相差：" + days + "天" + (carTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + "小时" + ((carTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60) + "分钟" + (((carTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000 + "秒。");
            Integer integer = new Long(days).intValue();
            Log.d("zheng", integer + "相隔的天数");


        }
        return diffMillis;
    }

    /**
     * Splits milliseconds into whole days, hours and minutes. For example, 93,780,000 gives 1 day
     * (86,400,000), then 2 hours (7,200,000) from the remaining 7,380,000, then 3 minutes from the
     * last 180,000; the seconds are only logged.
     */
    public void calculateDayCount(Long carTime) {
        dayCount = 0;
        hourCount = 0;
        minuteCount = 0;
        dayCount = (carTime / (1000 * 60 * 60 * 24));
        hourCount = (carTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        minuteCount = ((carTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (((carTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        Log.d("zheng", "时间相差：" + dayCount + "天" + hourCount + "小时" + minuteCount + "分钟" + seconds + "秒。");
        getView().setDayCountText(dayCount, hourCount, minuteCount);
    }
}
