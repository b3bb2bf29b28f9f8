/*
 * Backs the trip search screen: it holds the start and end cities, the travel date and a seven-day
 * date list grouped by month, and it loads banners, an activity popup and route recommendations.
 * onBindView sets up the zoom view, shows banners from whatever activity data is held (a default
 * image if none), then fetches or reuses the activity data; once that arrives, banners reload and
 * a popup is posted one second later. isComplete is the gate for a usable selection. recommends is
 * replaced by each loadRecommend response and read by position through getRecommend.
 * checkHaveFinishOrder tells the view whether an unfinished order exists before it moves on.
 */
package com.obtavex.user.ddt.viewmodel;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.user.ddt.fragment.DdtMainFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtMainVM extends AbstractViewModel<DdtMainFragment> {

    /**
     * initTime rebuilds these three together. dateItems holds the MAXDAY days in order. months
     * holds the distinct month numbers ("1" to "12", no padding, no year) in first-seen order.
     * datesByMonth maps each of those months to its day-of-month strings.
     */
    private List<DateItem> dateItems = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    private Map<String, ArrayList<String>> datesByMonth = new HashMap<>();
    private String currentYear;
    private String startCityId;
    private String endCityId;
    private String startParentCityId;
    private String endParentCityId;
    private String startParentName;
    private String startCityName;
    private String endParentName;
    private String endCityName;
    /**
     * Set by initTime as "yyyy-MM-dd"; the setters below accept any string, and isComplete only
     * checks that it is non-empty.
     */
    private String timeData;
    private boolean isStart;

    public String getStartlongitude() {
        return startLongitude;
    }

    public void setStartlongitude(String startlongitude) {
        this.startLongitude = startlongitude;
    }

    private String startLongitude;

    public String getStartlatitude() {
        return startLatitude;
    }

    public void setStartlatitude(String startlatitude) {
        this.startLatitude = startlatitude;
    }

    private String startLatitude;

    public String getEndParentName() {
        return endParentName;
    }

    public void setEndParentName(String endParentName) {
        this.endParentName = endParentName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getStartParentName() {
        return startParentName;
    }

    public void setStartParentName(String startParentName) {
        this.startParentName = startParentName;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndParentCityId() {
        return endParentCityId;
    }

    public void setEndParentCityId(String endParentCityId) {
        this.endParentCityId = endParentCityId;
    }

    public String getStartParentCityId() {
        return startParentCityId;
    }

    public void setStartParentCityId(String startParentCityId) {
        this.startParentCityId = startParentCityId;
    }

    /**
     * One calendar day from initTime, each part a plain number string with no zero padding; the
     * month is 1-based.
     */
    private class DateItem {
        public String year;
        public String month;
        public String day;
    }

    /**
     * 显示7天
     */
    public final static int MAXDAY = 7;
    /**
     * Starts empty; a successful loadRecommend replaces it with the response or an empty list, so
     * it is never null, and a failed request leaves the previous list in place.
     */
    private List<DdtLineRecommend> recommends = new ArrayList<>();

    /**
     * Filled from DataCache by scheduleHuodongPopup; while it is null, or has no banners,
     * loadBanners shows the default banner.
     */
    public HuodongListBean huodongListBean;

    /**
     * The zoom view must be initialised before loadBanners, which loads images into it; the first
     * bind usually shows the default banner until getHuodongData fills huodongListBean.
     */
    @Override
    public void onBindView(@NonNull DdtMainFragment fragment) {
        super.onBindView(fragment);
        if (getView() != null) {
            getView().initPullToZoomScrollView();
            loadBanners();
            getHuodongData();
        }
    }

    /**
     * 城市id
     */
    public String mCityId;

    /**
     * getmTimeData, setmTimeData and setTimeData all use timeData without updating the view;
     * setTime below also pushes the value to the view.
     */
    public String getmTimeData() {
        return timeData;
    }

    public void setmTimeData(String time) {
        timeData = time;
    }

    public boolean getIsStart() {
        return isStart;
    }

    public void setIsStart(boolean start) {
        isStart = start;
    }

    public void setTimeData(String time) {
        timeData = time;
    }

    public void setStartCity(String id) {
        this.startCityId = id;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setEndCity(String id) {
        this.endCityId = id;
    }

    public String getEndCityId() {
        return endCityId;
    }

    /**
     * True only when the date and both city ids are all non-null and non-empty; parent ids and
     * names are not checked.
     */
    public boolean isComplete() {
        return timeData != null && !timeData.isEmpty()
                && startCityId != null && !startCityId.isEmpty()
                && endCityId != null && !endCityId.isEmpty();
    }

    /**
     * Parses curTime as "yyyy-MM-dd" (today when null) and selects the following day, but the day
     * list starts on the base day itself. Example: with base day the 29th of 30-day month 4, the
     * selection is the 30th, months becomes ["4","5"], and datesByMonth is {"4":["29","30"],
     * "5":["1","2","3","4","5"]}.
     */
    public String initTime(String curTime) {
        Calendar c = Calendar.getInstance();
        if (curTime != null)
            c.setTime(TimeUtil.getDate(curTime, "yyyy-MM-dd"));
        c.add(Calendar.DAY_OF_YEAR, 1);
        long firstTime = c.getTime().getTime();
        String selectTime = TimeUtil.getDateToString(firstTime, "yyyy-MM-dd");
        // Steps back to the base day so the list begins there rather than at the selected day.
        c.add(Calendar.DAY_OF_YEAR, -1);

        // Calendar months are 0-based, so 1 is added; the int sum is taken before the
        // concatenation with "".
        String lastMonth = c.get(Calendar.MONTH) + 1 + "";
        dateItems.clear();
        datesByMonth.clear();
        months.clear();

        currentYear = c.get(Calendar.YEAR) + "";
        // Seeding months with the base month means the first item never triggers an add, so
        // months.get(0) is always the base month.
        months.add(lastMonth);

        for (int i = 0; i < MAXDAY; i++) {
            DateItem dateItem = new DateItem();
            dateItem.year = c.get(Calendar.YEAR) + "";
            dateItem.month = (c.get(Calendar.MONTH) + 1) + "";
            dateItem.day = c.get(Calendar.DATE) + "";
            dateItems.add(dateItem);
            // The days are consecutive, so a change of month adds each new month exactly once;
            // seven days can span at most two months.
            if (!lastMonth.equals(dateItem.month)) {
                lastMonth = dateItem.month;
                months.add(lastMonth);
            }

            // Keys are month numbers without a year, so the same month in two years would share
            // one entry; seven days cannot cause that.
            if (datesByMonth.containsKey(lastMonth)) {
                datesByMonth.get(lastMonth).add(dateItem.day);
            } else {
                ArrayList<String> dates = new ArrayList<>();
                dates.add(dateItem.day);
                datesByMonth.put(lastMonth, dates);
            }

            // Adding to DAY_OF_YEAR rolls over month and year ends, as in the example above.
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        // timeData is set even when no view is bound; only the display update depends on the view.
        if (getView() != null)
            getView().setSelectTime(selectTime);
        timeData = selectTime;
        return selectTime;
    }

    /**
     * Returns the live list, which the next initTime call clears and refills; the same holds for
     * getDates.
     */
    public ArrayList<String> getKey() {
        return months;
    }

    public Map<String, ArrayList<String>> getDates() {
        return datesByMonth;
    }

    /**
     * Null or empty input is ignored, so the previous date and its display are kept.
     */
    public void setTime(String timeData) {
        if (timeData != null && !timeData.isEmpty()) {
            this.timeData = timeData;
            if (getView() != null)
                getView().setSelectTime(this.timeData);
        }
    }

    //    加载头部轮播图
    private void loadBanners() {
        // Collects one image URL per banner in list order.
        if (huodongListBean != null && huodongListBean.getBanners() != null && huodongListBean.getBanners().size() > 0) {
            String[] urls = new String[huodongListBean.getBanners().size()];
            for (int i = 0; i < huodongListBean.getBanners().size(); i++) {
                urls[i] = huodongListBean.getBanners().get(i).getExhImgUrl();
            }
            // Callers must have a bound view, since getView() is used here without a check.
            getView().loadZoomView(urls);
        } else {
            // Fallback when there is no activity data or its banner list is null or empty.
            Integer[] res = {R.mipmap.banner_2};
            getView().loadZoomView(res);
        }
    }

    /**
     * Results go to the view only if it is still bound. On failure the view gets null and
     * recommends keeps its old contents.
     */
    public void loadRecommend(String cityId) {
        Net.getNew().getApi().getLineRecommend(cityId).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<DdtLineRecommend> list = (List<DdtLineRecommend>) event.getNetResult();
                recommends = list == null ? new ArrayList<DdtLineRecommend>() : list;
                if (getView() != null) getView().loadRecommend(recommends);
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) getView().loadRecommend(null);
                return false;
            }
        });
    }

    /**
     * Returns null for any position outside the current list instead of throwing.
     */
    public DdtLineRecommend getRecommend(int position) {
        if (position >= 0 && position < recommends.size())
            return recommends.get(position);
        return null;
    }

    /**
     * Swaps the ids, parent ids, parent names and city names of start and end; the start
     * coordinates and the date are not touched.
     */
    public void switchCity() {

        String tmpCityId = startCityId;
        startCityId = endCityId;
        endCityId = tmpCityId;

        tmpCityId = startParentCityId;
        startParentCityId = endParentCityId;
        endParentCityId = tmpCityId;

        String tmpParentName = startParentName;
        startParentName = endParentName;
        endParentName = tmpParentName;

        String tmpcityName = startCityName;
        startCityName = endCityName;
        endCityName = tmpcityName;

    }

    /**
     * Logged-out users go on at once with (false, 0); logged-in users wait for the server's
     * answer.
     */
    public void checkHaveFinishOrder() {
        /*检查是否有未完成订单*/
        if (!DataCache.getInstance().getLoginState()) {
            getView().gotoZCNext(false, 0L);
            return;
        }
        // getUser() is only reached once the login check above has passed.
        Net.getNew()
                .getApi()
                .getUnFinishOrder(DataCache.getInstance().getUser().getUserId())
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // A null result means no unfinished order. Otherwise the view gets true
                        // with that order's id.
                        UnFinishOrder netResult = (UnFinishOrder) event.getNetResult();
                        if (netResult != null) {
                            getView().gotoZCNext(true, netResult.getScoId());
                        } else {
                            getView().gotoZCNext(false, 0L);
                        }

                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // On failure no navigation happens; the view stays where it is.
                        return false;
                    }
                }, getView());
    }

    //    弹框
    private void scheduleHuodongPopup() {
        // Takes the cached activity data into this view model and redraws the banners before the
        // popup is scheduled.
        huodongListBean = DataCache.huodongListBean;
        loadBanners();

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the popup is attempted after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view or its activity may be gone after the delay, so both are checked before
                // anything is posted.
                if (getView() == null || getView().getActivity() == null) return;
                getView().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the UI-thread runnable can run later still.
                        if (huodongListBean != null && getView() != null) {
                            getView().showHuodongPopupWindow(huodongListBean.getPop());
                        }
                    }
                });
            }
        }, 1000);
    }


    //    活动
    public void getHuodongData() {

        // Once DataCache.huodongListBean is set, it is reused and no request is made. Otherwise
        // the result is cached globally, and the popup is scheduled only if this view is still
        // bound.
        if (DataCache.huodongListBean != null) {
            scheduleHuodongPopup();
        } else {
            //        展览处区域列表
            Net.getNew().getApi()
                    .showExhplaceList(DataCache.getInstance().getUser().getUserId())
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            DataCache.huodongListBean =(HuodongListBean) event.getNetResult();
                            if (getView() != null) {
                                scheduleHuodongPopup();
                            }

                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            return true;
                        }
                    });
        }


    }
}
