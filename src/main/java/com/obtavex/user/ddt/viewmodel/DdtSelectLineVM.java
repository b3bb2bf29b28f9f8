/*
 * Backs a line-search screen. Given a date and start and end area ids, it asks the server for the
 * runs between them, builds one adapter row per run with its full departure time, and splits the
 * rows by order type into two lists for the view. Car lists are fetched per run on demand and
 * cached by frequency id until the next search or date change. A pending area choice
 * (startSelectId, endSelectId) is committed and searched by toSelectArea, and dayBefore and
 * dayAfter move the date within a window from today and reload. setSreachInfo or the matching
 * setters must run before the view binds, because onBindView searches and parses the date at once.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.DdtSelectLineActivity;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.user.ddt.bean.DdtSelectLineAdapterBean;
import com.obtavex.user.ddt.bean.DdtSreachLineBean;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtSelectLineVM extends AbstractViewModel<DdtSelectLineActivity> {
    /**
     * Rows with order type 1; positions passed to getFrequencys and getLineCars, and
     * getFrequencysFromId lookups, refer to this list only.
     */
    private List<DdtSelectLineAdapterBean> adapterList = new ArrayList<>();
    /**
     * Rows with order type 2, passed to the view beside adapterList but never given car lists
     * here.
     */
    private List<DdtSelectLineAdapterBean> soAdapterList = new ArrayList<>();
    /**
     * Car lists keyed by frequency id. It is cleared on each successful search and each date
     * change, so a cached list belongs to the current date.
     */
    private Map<String, List<DdtFrequencyCarListBean>> carListCache = new HashMap<>();
    /**
     * Looked up by parent id in getSubCityList before a child list is built.
     */
    private HashMap<Integer, List<CityBean>> subCityCache = new HashMap<>();
    private DdtSreachLineBean searchLineBean;
    /**
     * Search date in yyyy-MM-dd form; sreachLine sends it, and dayBefore, dayAfter and
     * resetBefterAfter parse it with that pattern.
     */
    private String sreachTime;
    private String startCityId;//出发城市ID
    private String endCityId;//目的城市ID

    //切换城市参数
    private String startCityName;
    private String startParentId;
    private String startParentName;
    private String endCityName;
    private String endParentId;
    private String endParentName;

    private String startStation;//起点站
    private String endStation;//终点站

    private String startSelectName;//出发城市
    private String endSelectName;//目的城市
    /**
     * Pending choice from the area picker. It differs from startCityId and endCityId until
     * toSelectArea commits it; setSreachInfo and switchCity reset it to the committed values.
     */
    private int startSelectId;//出发城市ID
    private int endSelectId;//目的城市ID

    public List<DdtSelectLineAdapterBean> getmSelectLineAdapterList() {
        return adapterList;
    }

    public void setmSelectLineAdapterList(List<DdtSelectLineAdapterBean> mSelectLineAdapterList) {
        this.adapterList = mSelectLineAdapterList;
    }
    public List<DdtSelectLineAdapterBean> getmSelectSOLineAdapterList() {
        return soAdapterList;
    }

    public void setmSelectSOLineAdapterList(List<DdtSelectLineAdapterBean> mSelectLineAdapterList) {
        this.soAdapterList = mSelectLineAdapterList;
    }
    public String getEndSelectName() {
        return endSelectName;
    }

    public void setEndSelectName(String endSelectName) {
        this.endSelectName = endSelectName;
    }

    public String getStartSelectName() {
        return startSelectName;
    }

    public void setStartSelectName(String startSelectName) {
        this.startSelectName = startSelectName;
    }

    public int getStartSelectId() {
        return startSelectId;
    }

    public void setStartSelectId(int startSelectId) {
        this.startSelectId = startSelectId;
    }

    public int getEndSelectId() {
        return endSelectId;
    }

    public void setEndSelectId(int endSelectId) {
        this.endSelectId = endSelectId;
    }

    @Override
    public void onBindView(DdtSelectLineActivity ddtSelectLineActivity) {
        // sreachLine needs sreachTime and both ids set beforehand, otherwise it returns quietly.
        // resetBefterAfter then parses sreachTime to set the previous-day control.
        super.onBindView(ddtSelectLineActivity);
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

    public void setmEndCityId(String mEndCityId) {
        this.endCityId = mEndCityId;
        // Also resets the pending end id, so the argument must be a decimal integer string or
        // parseInt throws NumberFormatException.
        endSelectId = Integer.parseInt(mEndCityId);
    }

    public String getmStartCityId() {
        return startCityId;
    }

    public void setmStartCityId(String mStartCityId) {
        this.startCityId = mStartCityId;
        startSelectId = Integer.parseInt(mStartCityId);
    }

    public String getSreachTime() {
        return sreachTime;
    }

    public void setSreachTime(String sreachTime) {
        this.sreachTime = sreachTime;
    }

    public void setSreachInfo(String time,
                              String startCityId,String endCityId,
                              String startCityName ,String endCityName ,
                              String startParentId,String endParentId,
                              String startParentName ,String endParentName ) {

        this.sreachTime = time;
        //出发站的ID和名称
        this.startCityId = startCityId;
        this.endCityId = endCityId;
        this.startCityName = startCityName;
        this.endCityName = endCityName;
        //出发城市
        this.startParentId = startParentId;
        this.endParentId = endParentId;
        this.startParentName = startParentName;
        this.endParentName = endParentName;

        // The pending selection starts equal to the committed ids, so toSelectArea returns false
        // until the picker changes it.
        startSelectId = Integer.parseInt(startCityId);
        endSelectId = Integer.parseInt(endCityId);

        startSelectName = startCityName;
        endSelectName = endCityName;

    }
    /**
     * Searches only adapterList (order type 1) and returns null when no row has that frequency id.
     */
    public DdtSelectLineAdapterBean getFrequencysFromId(String frequencyId) {
        for (DdtSelectLineAdapterBean b : adapterList) {
            if (b.getFrequencysBean().getFrequencyId().equals(frequencyId)) {
                return b;
            }
        }
        return null;
    }
    public DdtSelectLineAdapterBean getFrequencys(int pos) {
        if (pos >= 0 && pos < adapterList.size()) {
            return adapterList.get(pos);
        } else {
            return null;
        }
    }
    public void sreachLine() {
        // Each guard returns without sending a request or touching the view.
        if (getView() == null) {
            return;
        }
        if (sreachTime == null) {
            return;
        }
        if (startCityId == null) {
            return;
        }
        if (endCityId == null) {
            return;
        }
        Net.getNew().getApi().frequencyListByStationDateV20170731(sreachTime, startCityId, endCityId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                searchLineBean = (DdtSreachLineBean) event.getNetResult();
                // A successful reply replaces all three collections, so rows and cached car lists
                // from the previous search go even when the new list is empty.
                carListCache.clear();
                adapterList.clear();
                soAdapterList.clear();
                ArrayList<String> sreachLineNumbers = new ArrayList<>();
                DdtSelectLineAdapterBean adapterB;
                for (DdtFrequencysBean b : searchLineBean.getFrequencys()) {
                    // The server's nowTimestamp is copied onto every run, giving all rows the same
                    // reference time.
                    b.setNowTimestamp(searchLineBean.getNowTimestamp());

                    adapterB = new DdtSelectLineAdapterBean();
                    adapterB.setIsShow(false);
                    adapterB.setFrequencysBean(b);
                    // The date and the run's departure time are joined with a space, and the text
                    // is parsed with "yyyy-MM-dd HH:mm" into epoch milliseconds; the row keeps
                    // both the text and the number.
                    adapterB.setDepartTime(sreachTime + " " +adapterB.getFrequencysBean().getDepartTime());
                    adapterB.setDepartTimeLong( TimeUtil.getDate(sreachTime + " " +adapterB.getFrequencysBean().getDepartTime(),"yyyy-MM-dd HH:mm").getTime());

                    // Runs whose orderType is neither 1 nor 2 are left out of both lists.
                    if (b.getOrderType() == 1) {
                        adapterList.add(adapterB);
                    }else if (b.getOrderType() == 2) {
                        soAdapterList.add(adapterB);
                    }
                }

                if (getView() != null) {
                    getView().setLines(adapterList,soAdapterList);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent e) {
                // On failure the lists keep their previous contents; the view shows its error
                // state and ends loading.
                if (getView() != null) {
                    getView().showErrorView();
                    getView().endLoading(true);
                }
                return false;
            }
        });
    }
    /**
     * position indexes adapterList. A cached list is shown through showCarLines at once, whatever
     * perShow is. Otherwise the list is fetched, and perShow then chooses between perShowCarLine
     * and showCarLines.
     */
    public void getLineCars(final int position, final boolean perShow) {
        if (adapterList == null) {
            return;
        }
        if (position < 0 || position >= adapterList.size()) {
            return ;
        }
        final DdtSelectLineAdapterBean adapterBean = adapterList.get(position);
        final DdtFrequencysBean frequencysBean = adapterBean.getFrequencysBean();
        if (carListCache.containsKey(frequencysBean.getFrequencyId())) {
            if (getView() != null) {
                getView().showCarLines(position,carListCache.get(frequencysBean.getFrequencyId()));
            }
        } else {
            Net.getNew().getApi().frequencyCarList(frequencysBean.getFrequencyId(),sreachTime)
                    .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {

                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    List<DdtFrequencyCarListBean> items = (List<DdtFrequencyCarListBean>) event.getNetResult();
                    // position is the index at request time; the reply is dropped if a new search
                    // has replaced the run at that index.
                    if (position >= adapterList.size() || adapterList.get(position) != adapterBean) {
                        return;
                    }
                    // The list is cached by frequency id and also set on the row, so the next call
                    // for the same run skips the request.
                    carListCache.put(frequencysBean.getFrequencyId(), items);
                    adapterList.get(position).setCarListBeanList(items);
                    if (getView() != null) {
                        if (!perShow) {
                            getView().showCarLines(position,items);
                        }else {
                            getView().perShowCarLine(position);
                        }
                    }

                }
            });
        }
    }

    /**
     * The next day may be at most 19 days after today. A compareDay result of 1 against that limit
     * leaves sreachTime unchanged, greys the next control and returns null. A result of 0 moves to
     * the limit and greys the control. With no bound view, no limit is checked.
     */
    public String dayAfter() {
        Date d = TimeUtil.getDate(sreachTime,"yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_YEAR, +1);

        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, 19);
        if (getView()!=null){
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);
            int com = TimeUtil.compareDay(calendar, now);
            if (com==1){
                getView().setDayNextColor(false);
                return null;
            }else if (com==0){
                getView().setDayNextColor(false);

            }
        }
        // The new date is formatted back to yyyy-MM-dd, the lines are reloaded for it, and the
        // string is returned for display.
        sreachTime = TimeUtil.getDateToString(calendar.getTime().getTime(),"yyyy-MM-dd");
        reloadLines();
        return sreachTime;
    }
    /**
     * Works like dayAfter with today as the lower limit: a compareDay result of -1 keeps the date
     * and returns null, and 0 moves to the new date and greys the previous control.
     */
    public String dayBefore() {
        Date d = TimeUtil.getDate(sreachTime,"yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        Calendar now = Calendar.getInstance();
        if (getView()!=null){
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);
            int com = TimeUtil.compareDay(calendar, now);
            if (com==-1){
                getView().setDayPreviousColor(false);
                return null;
            }else if (com==0){
                getView().setDayPreviousColor(false);
            }
        }
        sreachTime = TimeUtil.getDateToString(calendar.getTime().getTime(),"yyyy-MM-dd");
        reloadLines();
        return sreachTime;
    }
    private void reloadLines()
    {
        // The cache is cleared before the request and not only on its reply, so getLineCars calls
        // made while the new search is pending do not show car lists of the previous date.
        carListCache.clear();
        sreachLine();
    }
    /**
     * Only sets control colors: both are enabled, then previous is greyed when the day before
     * sreachTime compares as -1 with today; the date itself is not changed.
     */
    public void resetBefterAfter(){
        Date d = TimeUtil.getDate(sreachTime,"yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Calendar now = Calendar.getInstance();
        if (getView()!=null){
            getView().setDayPreviousColor(true);
            getView().setDayNextColor(true);
            int com = TimeUtil.compareDay(calendar, now);
            if (com==-1){
                getView().setDayPreviousColor(false);
            }
        }
    }

    public String getEndParentName() {
        return endParentName;
    }

    public void setEndParentName(String endParentName) {
        this.endParentName = endParentName;
    }

    public String getEndParentId() {
        return endParentId;
    }

    public void setEndParentId(String endParentId) {
        this.endParentId = endParentId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartParentId() {
        return startParentId;
    }

    public void setStartParentId(String startParentId) {
        this.startParentId = startParentId;
    }

    public String getStartParentName() {
        return startParentName;
    }

    public void setStartParentName(String startParentName) {
        this.startParentName = startParentName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    /**
     * Children of parentId in cityBeanList are cloned, so isSelect is set on the copies and the
     * shared beans are left untouched. A bean that throws while being cloned or compared is logged
     * and skipped.
     */
    public List<CityBean> getSubCityList(int parentId, String selectId) {
        List<CityBean> items = subCityCache.get(parentId);
        if (items == null) {
            items = new ArrayList<>();
            boolean childSelected = false;
            for (CityBean b : DataCache.getInstance().cityBeanList) {
                try {
                    if (b.parentId == parentId) {
                        CityBean a = b.clone();
                        if (a.areaId.equals(selectId)) {
                            childSelected = true;
                            a.isSelect = true;
                        } else {
                            a.isSelect = false;
                        }
                        items.add(a);
                    }
                } catch (Exception e) {
                    Log.e("getSubCityList",e.getMessage());
                }
            }
            // A leading "全部" entry carries the parent's own id, so choosing it means the whole
            // parent area. It is selected when no child's areaId equals selectId, e.g. a selectId
            // equal to the parent id.
            CityBean a = new CityBean();
            a.areaId = parentId+"";
            a.areaName = "全部";
            a.shortName = "全部";
            if (!childSelected) {
                a.isSelect = true;
            }
            items.add(0,a);
        }
        return items;
    }

    public boolean toSelectArea() {
        // Returns false when the pending ids equal the committed ones. Otherwise it commits them,
        // picks display names and starts a search.
        if (startSelectId == Integer.parseInt(startCityId) && endSelectId == Integer.parseInt(endCityId)) {
            return false;
        } else {
            startCityId = startSelectId+"";
            endCityId = endSelectId+"";

            // A committed id equal to the parent id means the "全部" entry was chosen, so the
            // parent's name is shown instead of the selected name.
            if (startCityId.equals(startParentId)) {
                startCityName = startParentName;
            } else {
                startCityName = startSelectName;
            }

            if (endCityId.equals(endParentId)) {
                endCityName = endParentName;
            } else {
                endCityName = endSelectName;
            }
            sreachLine();
            return true;
        }
    }

    public void switchCity() {
        // Swaps every start/end pair and resets the pending selection to the new committed ids. It
        // does not call sreachLine, so the caller must start a search.
        String a = startCityId;
        startCityId = endCityId;
        endCityId = a;

        a = startCityName;
        startCityName = endCityName;
        endCityName = a;

        a = startParentId;
        startParentId = endParentId;
        endParentId = a;

       a = startParentName;
        startParentName = endParentName;
        endParentName = a;

        startSelectId = Integer.parseInt(startCityId);
        endSelectId = Integer.parseInt(endCityId);
        startSelectName = startCityName;
        endSelectName = endCityName;
    }
}
