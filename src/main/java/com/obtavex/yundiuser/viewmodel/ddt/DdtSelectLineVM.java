/*
 * Drives the line-selection screen. sreachLine asks for the runs on searchDate between startCityId
 * and endCityId and wraps each run in an adapter bean with its details hidden. getLineCars loads
 * the cars of one run and caches them by frequency id. dayAfter and dayBefore move searchDate by
 * one day within bounds and search again, and resetBefterAfter sets the arrow colours. The setters
 * must be called before binding, because onBindView searches at once and reads searchDate.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.yundiuser.bean.ddt.DdtSelectLineAdapterBean;
import com.obtavex.yundiuser.bean.ddt.DdtSreachLineBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundiuser.view.activity.ddt.DdtSelectLineActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtSelectLineVM extends AbstractViewModel<DdtSelectLineActivity> {

    /**
     * Rebuilt on each successful search in the same order as lineBean.getFrequencys(); getLineCars
     * relies on the same position in both lists.
     */
    private List<DdtSelectLineAdapterBean> adapterBeans = new ArrayList<>();
    private String searchDate;//搜索时间
    private String startCityId;//起点城市id
    private String endCityId;//终点城id
    private String startStation;
    private String endStation;
    private DdtSreachLineBean lineBean;
    /**
     * Keyed by frequency id; cleared on each successful search and by refreshLines, so car lists
     * never carry over to another date.
     */
    private Map<String, List<DdtFrequencyCarListBean>> carListCache = new HashMap<>();//频次车辆缓存集合

    @Override
    public void onBindView(DdtSelectLineActivity view) {
        super.onBindView(view);
        sreachLine();
        resetBefterAfter();
    }

    public String getmStartStation() {
        return startStation;
    }

    public void setmStartStation(String mStartStation) {
        this.startStation = mStartStation;
    }

    public String getmEndStation() {
        return endStation;
    }

    public void setmEndStation(String mEndStation) {
        this.endStation = mEndStation;
    }

    public String getmEndCityId() {
        return endCityId;
    }

    public void setmEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }


    public String getmStartCityId() {
        return startCityId;
    }

    public void setmStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public void setSreachTime(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSreachInfo(String searchDate, String startCityId, String endCityId) {
        this.searchDate = searchDate;
        this.startCityId = startCityId;
        this.endCityId = endCityId;
    }

    /**
     * Linear scan returning the first bean whose frequency id equals id, or null if none does.
     */
    public DdtSelectLineAdapterBean getFrequencysFromId(String id) {
        DdtSelectLineAdapterBean selBean = null;
        for (DdtSelectLineAdapterBean bean : adapterBeans) {
            if (bean.getFrequencysBean().getFrequencyId().equals(id)) {
                selBean = bean;
                break;
            }
        }
        return selBean;
    }

    /**
     * An index outside the list gives null instead of throwing.
     */
    public DdtSelectLineAdapterBean getFrequencys(int i) {
        DdtSelectLineAdapterBean selBean = null;
        if (i >= 0&&i<adapterBeans.size()) {
            selBean = adapterBeans.get(i);
        }
        return selBean;
    }

    /**
     * 搜索线路
     */
    public void sreachLine() {
        // If the view, date or either city id is missing, no request is made.
        if (getView() == null || searchDate == null || startCityId == null || endCityId == null)
            return;
        Net.getDdt().getApi().frequencyListByStationDate(searchDate,
                startCityId, endCityId)
                .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                lineBean = (DdtSreachLineBean) event.getNetResult();
                // The cache and beans are cleared before the rebuild so that car lists from an
                // earlier result are not shown against new runs.
                carListCache.clear();
                adapterBeans.clear();
                for (DdtFrequencysBean frequencysBean : lineBean.getFrequencys()) {
                    DdtSelectLineAdapterBean adapterBean = new DdtSelectLineAdapterBean();
                    adapterBean.setIsShow(false);
                    adapterBean.setFrequencysBean(frequencysBean);
                    adapterBeans.add(adapterBean);
                }
                if (getView() != null) {
                    getView().setLines(adapterBeans);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // On failure the view shows its error state and ends loading; the existing beans
                // are kept.
                if (getView() != null) {
                    getView().showErrorView();
                    getView().endLoading(true);
                }
                return false;
            }
        });
    }

    /**
     * 获取班次车辆列表
     */
    public void getLineCars(final int position, final boolean perShow) {
        // Nothing happens before the first search result or for a position outside the runs.
        if (lineBean == null || position < 0 || position >= lineBean.getFrequencys().size())
            return;
        final DdtFrequencysBean frequencysBean = lineBean.getFrequencys().get(position);
        // A cache hit always goes to showCarLines, whatever perShow is.
        if (carListCache.containsKey(frequencysBean.getFrequencyId())) {//已存在缓存中
            if (getView() != null) {
                getView().showCarLines(position, carListCache.get(frequencysBean.getFrequencyId()));
            }
        } else {
            Net.getDdt().getApi().frequencyCarList(frequencysBean.getFrequencyId(), searchDate)
                    .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    List<DdtFrequencyCarListBean> carListBeen = (List<DdtFrequencyCarListBean>) event.getNetResult();
                    // If a new search replaced adapterBeans while this request was in flight, the
                    // position may point at another run or be out of range, so the reply is dropped.
                    if (position >= adapterBeans.size()
                            || adapterBeans.get(position).getFrequencysBean() != frequencysBean)
                        return;
                    // The cars are cached and attached to the bean; perShow chooses between
                    // perShowCarLine and the full showCarLines.
                    carListCache.put(frequencysBean.getFrequencyId(), carListBeen);
                    adapterBeans.get(position).setCarListBeanList(carListBeen);
                    if (getView() != null) {
                        if (!perShow) getView().showCarLines(position, carListBeen);
                        else getView().perShowCarLine(position);
                    }
                }
            });
        }
    }

    /**
     * 第二天
     */
    public String dayAfter() {//下一天
        // The candidate date is searchDate plus one day; the upper bound is today plus six days.
        Date date = TimeUtil.getDate(searchDate, "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, 1);

        Calendar dayEnd = Calendar.getInstance();
        dayEnd.add(Calendar.DAY_OF_YEAR, 6);//当前日期加6天为最多则显示未下一天
        // Without a view no bounds check runs, and the date always moves.
        if (getView() != null) {
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);

            int compare = TimeUtil.compareDay(c, dayEnd);
            // A compareDay result of 1 leaves searchDate unchanged, greys the next arrow and
            // returns null; 0 moves the date but greys the next arrow.
            if (compare == 1) {
                getView().setDayNextColor(false);
                return null;
            } else if (compare == 0)
                getView().setDayNextColor(false);
        }
        // The new date is stored, then refreshLines clears the car cache and searches again.
        searchDate = TimeUtil.getDateToString(c.getTime().getTime(), "yyyy-MM-dd");
        refreshLines();
        return searchDate;
    }

    /**
     * 前一天
     */
    public String dayBefore() {//前一天
        // The candidate date is searchDate minus one day, compared with the current time.
        Date date = TimeUtil.getDate(searchDate, "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, -1);
        Calendar dayEnd = Calendar.getInstance();
        if (getView() != null) {
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);
            int compare = TimeUtil.compareDay(c, dayEnd);
            // A compareDay result of -1 leaves the date unchanged and returns null; 0 moves it and
            // greys the previous arrow.
            if (compare == -1) {
                getView().setDayPreviousColor(false);
                return null;
            } else if (compare == 0) {
                getView().setDayPreviousColor(false);
            }
        }
        searchDate = TimeUtil.getDateToString(c.getTime().getTime(), "yyyy-MM-dd");
        refreshLines();
        return searchDate;
    }

    private void refreshLines() {
        carListCache.clear();
        sreachLine();
    }

    /**
     * 重置前后的颜色
     */
    public void resetBefterAfter() {
        // Both arrows are enabled first; only the previous arrow is greyed, when the day before
        // searchDate compares as -1 against now. The next arrow is never greyed here.
        Date date = TimeUtil.getDate(searchDate, "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, -1);
        Calendar dayEnd = Calendar.getInstance();
        if (getView() != null) {
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);
            int compare = TimeUtil.compareDay(c, dayEnd);
            if (compare == -1) {
                getView().setDayPreviousColor(false);
            }
        }
    }
}
