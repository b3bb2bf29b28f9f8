/*
 * Holds the search criteria for a car list screen (pick-up and return stores, cities, coordinates,
 * time window, price range, brand and vehicle-type filters, sort settings) and runs paged searches
 * with them. getPagedCar either replaces the list on refresh or appends a page. When a refresh
 * returns fewer than four cars in total, or a later page is empty, sreachNearCar runs a nearby
 * search whose results are added at most once per refresh. Price and distance each keep their own
 * sort direction, sortOrder mirrors the active one, and every sort change reloads from page 0.
 * checkStartTime fetches the server's current time and lets the activity judge a chosen start
 * time.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.ServerTimeBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.rentcar.activity.ChooseCarActivity;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.ChooseCarBean;
import com.obtavex.user.rentcar.bean.ChooseCarListBean;
import com.obtavex.user.rentcar.bean.ChooseSpecialOfferCarBean;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseCarVM extends AbstractViewModel<ChooseCarActivity> {

    //排序 价格 距离
    private int orderSortBy = PRICE;
    //排序 降序 升序
    private int sortOrder = RISE;

    //价格排序 降序 升序
    private int priceSortOrder = RISE;
    //距离排序 降序 升序
    private int distanceSortOrder = RISE;

    //价格区间
    private int fromPrice = -1, toPrice = -1;

    private int startStoreType;
    private int endStoreType;
    //自定义订单 排序方式
    private int unusedSort = RISE;
    /**
     * Joined into one comma-separated string for each request; for example ["A","B"] becomes
     * "A,B", and an empty list becomes "".
     */
    private ArrayList<String> vehicleTypes = new ArrayList<String>();
    private ArrayList<String> brandIds = new ArrayList<String>();

    private String startParentCityCode;
    private String endParentCityCode;

    private String startCityCode;
    private String endCityCode;

    private String startLat;
    private String startLon;

    private String endLat;
    private String endLon;

    private String startStorePid;
    private String storeId;
    private String returnStoreId;
    /**
     * 上一个页面传过来的参数
     */
    private long startTime;
    /**
     * Epoch milliseconds; each search zeroes the seconds and writes the result back into startTime
     * and endTime.
     */
    private long endTime;
    private CarStoreBean startStoreBean;
    private CarStoreBean endStoreBean;

    private String storeStartTime;
    private String storeEndTime;

    private String takeAddress;
    private String returnAddress;

    private String startCityName;
    private String endCityName;

    private String startParentCityName;
    private String endParentCityName;

    private String startStoreLat;
    private String startStoreLon;
    /**
     * 是否第一次加载
     */
    boolean isFirstLoad = true;

    /**
     * The main result list: a refresh replaces it, later pages extend it, and nearby results fill
     * it only when it is empty.
     */
    List<ChooseCarBean> carList = new ArrayList<>();

    /**
     * null means the nearby search has not yet been used since the last refresh; sreachNearCar
     * uses a response only while this is null, which limits nearby results to one batch per
     * refresh.
     */
    List<ChooseCarBean> nearCarList = new ArrayList<>();

    List<ChooseSpecialOfferCarBean> discountCarList = new ArrayList<>();

    private List<ChooseCarBean> carListModels = new ArrayList<>();
    //排序 价格
    public final static int PRICE = 1;
    //排序 距离
    public final static int DISTANCE = 2;
    //排序 升序
    public final static int RISE = 1;
    //排序 降序
    public final static int DROP = 2;

    /**
     * Returns the field itself, so a caller changing the list changes what this view model holds.
     */
    public List<ChooseSpecialOfferCarBean> getChooseSpecialOffCarBeans() {
        return discountCarList;
    }

    public void setChooseSpecialOffCarBeans(List<ChooseSpecialOfferCarBean> discountCarList) {
        this.discountCarList = discountCarList;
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

    public String getStartStorePid() {
        return startStorePid;
    }

    public void setStartStorePid(String startStorePid) {
        this.startStorePid = startStorePid;
    }

    public List<ChooseCarBean> getChooseCarBeans() {
        return carList;
    }

    public void setChooseCarBeans(List<ChooseCarBean> carList) {
        this.carList = carList;
    }

    public String getStartParentCityName() {
        return startParentCityName;
    }

    public void setStartParentCityName(String startParentCityName) {
        this.startParentCityName = startParentCityName;
    }

    public String getEndParentCityName() {
        return endParentCityName;
    }

    public void setEndParentCityName(String endParentCityName) {
        this.endParentCityName = endParentCityName;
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

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndParentCityCode() {
        return endParentCityCode;
    }

    public void setEndParentCityCode(String endParentCityCode) {
        this.endParentCityCode = endParentCityCode;
    }

    public String getStartParentCityCode() {
        return startParentCityCode;
    }

    public void setStartParentCityCode(String startParentCityCode) {
        this.startParentCityCode = startParentCityCode;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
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

    public int getOrderSortBy() {
        return orderSortBy;
    }

    public void setOrderSortBy(int orderSortBy) {
        this.orderSortBy = orderSortBy;
    }

    /**
     * Returns the live list; a caller's edits take effect in the next search string without any
     * setter call.
     */
    public ArrayList<String> getVehicleType() {
        return vehicleTypes;
    }

    public void setVehicleType(ArrayList<String> vehicleType) {
        this.vehicleTypes = vehicleType;
    }

    public ArrayList<String> getBrandId() {
        return brandIds;
    }

    public void setBrandId(ArrayList<String> brandId) {
        this.brandIds = brandId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getFromPrice() {
        return fromPrice;
    }

    public void setFromPrice(int fromPrice) {
        this.fromPrice = fromPrice;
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

    public int getToPrice() {
        return toPrice;
    }

    public void setToPrice(int toPrice) {
        this.toPrice = toPrice;
    }

    public String getReturnStoreId() {
        return returnStoreId;
    }

    public void setReturnStoreId(String returnStoreId) {
        this.returnStoreId = returnStoreId;
    }

    public List<ChooseCarBean> getCarListModels() {
        return carListModels;
    }

    public void setCarListModels(List<ChooseCarBean> carListModels) {
        this.carListModels = carListModels;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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

    @Override
    public void onBindView(@NonNull ChooseCarActivity view) {
        super.onBindView(view);
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.no_internet));
        } else {
            getPagedCar(0, true);
        }
    }

    /**
     * 切换排序标准
     *
     * @param isPrice
     */
    public void getCarForPrice(boolean isPrice) {
        if (isPrice) {
            if (orderSortBy == PRICE) {
                getCarForSortType();
            } else {
                orderSortBy = PRICE;
                sortOrder = priceSortOrder;
                getPagedCar(0, true);
            }
        } else {
            if (orderSortBy == DISTANCE) {
                getCarForSortType();
            } else {
                orderSortBy = DISTANCE;
                sortOrder = distanceSortOrder;
                getPagedCar(0, true);
            }
        }
    }

    /**
     * 切换升/降序排列
     */
    public void getCarForSortType() {
        //判断排序方式 距离/价格  ---- 升序/降序
        if (orderSortBy == PRICE) {
            if (priceSortOrder == RISE) {
                priceSortOrder = DROP;
            } else {
                priceSortOrder = RISE;
            }
            sortOrder = priceSortOrder;
        } else {
            if (distanceSortOrder == RISE) {
                distanceSortOrder = DROP;
            } else {
                distanceSortOrder = RISE;
            }
            sortOrder = distanceSortOrder;
        }
        getPagedCar(0, true);
    }

    /**
     * 分页 搜索
     *
     * @param pageIndex 页码
     * @param isRefresh 是否刷新
     */
    public void getPagedCar(final int pageIndex, final boolean isRefresh) {
        String vehicleType = "";
        for (String vtype : vehicleTypes) {
            vehicleType += vtype + ",";
        }
        if (!vehicleType.isEmpty()) {
            // Drops the trailing comma left by the loop, so "A,B," becomes "A,B".
            vehicleType = vehicleType.substring(0, vehicleType.length() - 1);
        }
        String brandId = "";
        for (String id : brandIds) {
            brandId += id + ",";
        }
        if (!brandId.isEmpty()) {
            brandId = brandId.substring(0, brandId.length() - 1);
        }
        //时间精确到分钟
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(startTime));
        cal.set(Calendar.SECOND, 0);
        startTime = cal.getTime().getTime();
        cal.setTime(new Date(endTime));
        cal.set(Calendar.SECOND, 0);
        endTime = cal.getTime().getTime();
        Net.getNew().getApi().searchCarByStoreGps(
                startStorePid,
                startStoreType,
                startLat,
                startLon,
                startStoreLat,
                startStoreLon,
                startCityCode,
                endCityCode,
                fromPrice,
                toPrice,
                brandId,
                storeId,
                endStoreType,
                TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.getDateToString(endTime, "yyyy-MM-dd HH:mm:ss"),
                vehicleType,
                pageIndex,
                orderSortBy,
                sortOrder)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // The result is cast directly, so the API must return a ChooseCarListBean
                        // for this call.
                        ChooseCarListBean netResult = (ChooseCarListBean) event. getNetResult();
                        if (getView() != null) {
                            getView().showDataView();
                        }
                        if (isRefresh) {
                            // Setting this to null lets the next nearby response be used once for
                            // this refreshed list.
                            nearCarList = null;
                            carList = netResult.getCarList();
                            discountCarList = netResult.getDiscountCarList();
                            if (getView() != null) {
                                getView().refreshData(carList, discountCarList, true);
                                // For example, 2 regular cars plus 1 discount car gives 3, which
                                // is below 4, so a nearby search for page 0 runs; this happens
                                // only while a view is bound.
                                if (carList.size() + discountCarList.size() < 4) {
                                    sreachNearCar(0);
                                }
                            }
                        } else {
                            carList.addAll(netResult.getCarList());
                            if (getView() != null) {
                                getView().moreData(netResult.getCarList());
                                // An empty page ends the regular results and starts the nearby
                                // search, but its response is ignored if nearby results were
                                // already added since the last refresh.
                                if (netResult.getCarList().size() == 0) {
                                    sreachNearCar(0);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // On failure the view is cleared and switched to its error state, while
                        // carList keeps its previous contents.
                        if (getView() != null) {
                            getView().endRefresh();
                            getView().refreshData(null, null, true);
                            getView().showErrorView();
                        }
                        return false;
                    }
                });
    }

    /**
     * 周边车搜索
     *
     * @param pageIndex 页码
     */
    public void sreachNearCar(final int pageIndex) {
        String vehicleType = "";
        for (String vtype : vehicleTypes) {
            vehicleType += vtype + ",";
        }
        if (!vehicleType.isEmpty()) {
            vehicleType = vehicleType.substring(0, vehicleType.length() - 1);
        }
        String brandId = "";
        for (String id : brandIds) {
            brandId += id + ",";
        }
        if (!brandId.isEmpty()) {
            brandId = brandId.substring(0, brandId.length() - 1);
        }
        //时间精确到分钟
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(startTime));
        cal.set(Calendar.SECOND, 0);
        startTime = cal.getTime().getTime();
        cal.setTime(new Date(endTime));
        cal.set(Calendar.SECOND, 0);
        endTime = cal.getTime().getTime();
        Net.getNew().getApi().searchCarByGps(
                startStorePid,
                startStoreType,
                endStoreType,
                1,
                startLat,
                startLon,
                startStoreLat,
                startStoreLon,
                startCityCode,
                fromPrice,
                toPrice,
                brandId,
                storeId,
                TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.getDateToString(endTime, "yyyy-MM-dd HH:mm:ss"),
                vehicleType,
                pageIndex,
                orderSortBy,
                sortOrder,
                3)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if (nearCarList == null) {
                            // The response is cast to a list of ChooseCarBean; a null result
                            // leaves nearCarList null, so a later nearby response can still be
                            // used.
                            nearCarList = (List<ChooseCarBean>) event. getNetResult();
                            if (nearCarList != null) {
                                for (ChooseCarBean chooseCarBean : nearCarList) {
                                    // Every nearby car is flagged setIsNoNear(false), and only the
                                    // first one gets setIsFirstNear(true).
                                    chooseCarBean.setIsNoNear(false);
                                }
                                if (nearCarList.size()>0) {
                                    nearCarList.get(0).setIsFirstNear(true);
                                }
                                if (getView() != null) {
                                    // When regular cars exist, nearby cars are only appended to
                                    // the view and carList is not extended; otherwise they become
                                    // carList and the view is refreshed with a null discount list
                                    // and a false flag.
                                    if (carList.size() != 0) {
                                        getView().moreData(nearCarList);
                                    } else {
                                        carList.addAll(nearCarList);
                                        getView().refreshData(carList, null, false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // A failed nearby search is silent and leaves nearCarList null, so a later
                        // trigger can retry it.
                        return true;
                    }
                });
    }


    /**
     * Always returns true, whatever time is passed.
     */
    public boolean checkStoreTime(long selectTime) {
        return true;
    }

    /**
     * The server time comes from a separate request; the activity compares it with startTime. The
     * callback runs only when the view is still bound and callBack is non-null, and a failed
     * request never calls it.
     */
    public void checkStartTime(final long startTime, final CheckTimeCallBack callBack) {
        Net.getNew().getApi().getServerTime().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                ServerTimeBean serverTimeBean = (ServerTimeBean) event. getNetResult();
                if (getView() != null) {
                    boolean canRequested = getView().checkStartTime(startTime, serverTimeBean.getCurrTime());
                    if (callBack != null) {
                        callBack.callback(canRequested);
                    }
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Receives the activity's verdict on whether the chosen start time may be used in a search.
     */
    public interface CheckTimeCallBack {
        void callback(boolean canRequested);
    }
}
