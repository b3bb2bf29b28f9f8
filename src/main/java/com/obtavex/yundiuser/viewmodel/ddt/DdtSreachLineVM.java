/*
 * Backs the line search screen. It holds the chosen travel date and the start and end city ids,
 * keeps up to five recent routes in DataCache, and builds a seven-day date picker grouped by
 * month. onBindView loads and sorts the history and hands it to the view, and insertHistory stores
 * the current route using the ids already set. initTime must run before setTimeData(month, day),
 * because that method reads the year and the first month key that initTime records. isComplete
 * tells whether the date and both ids are present.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.ddt.DdtSreachLineHistoryBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtSreachLineVM extends AbstractViewModel<DdtSreachLineActivity> {

    private static final String TAG = DdtSreachLineVM.class.getSimpleName();
    private String timeData;
    private String startCityId;
    private String endCityId;
    /**
     * One entry per day of the picker window, filled by initTime in date order.
     */
    private List<DateItem> dateItems = new ArrayList<>();
    /**
     * Month numbers, unpadded, in the order they first appear in the window; index 0 is the
     * starting month that setTimeData compares against.
     */
    private ArrayList<String> monthKeys = new ArrayList<>();
    /**
     * Day numbers of the window keyed by their month string; a window from month 6 day 28 gives
     * "6" -> 28, 29, 30 and "7" -> 1, 2, 3, 4.
     */
    private Map<String, ArrayList<String>> datesByMonth = new HashMap<>();
    /**
     * Year of the window's first day; setTimeData adds one for months that wrap past December.
     */
    private String year;
    public static final String TIME_M = "b";
    public static final String TIME_D = "c";
    List<DdtSreachLineHistoryBean> historyList = new ArrayList<>();
    /**
     * Length of the picker window in days.
     */
    public static final int MAXDAY = 7;
    private boolean isStart;

    @Override
    public void onBindView(DdtSreachLineActivity ddtSreachLineActivity) {
        super.onBindView(ddtSreachLineActivity);
        getHistorcalLine();
    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean getIsStart() {
        return isStart;
    }

    /**
     * 时间记录
     */
    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    /**
     * 起始城市
     *
     * @param startCity
     */
    public void setStartCity(String startCity) {
        this.startCityId = startCity;
    }

    public String getStartCityId() {
        return startCityId;
    }

    /**
     * 结束城市
     *
     * @param endCity
     */
    public void setEndCity(String endCity) {
        this.endCityId = endCity;
    }

    public String getEndCityId() {
        return endCityId;
    }


    /**
     * 判断是否完整信息
     *
     * @return
     */
    public boolean isComplete() {

        // Returns true only when the date and both city ids are non-null and non-empty.
        if (!(timeData == null || timeData.isEmpty())) {
            if (!(startCityId == null || startCityId.isEmpty())) {
                if (!(endCityId == null || endCityId.isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 历史线路
     */
    public void getHistorcalLine() {
        historyList = DataCache.getInstance().getDdtSreachLineHistory();
        // A null cache result is replaced by an empty list so later adds and sorts always have a
        // list to work on.
        if (historyList == null) historyList = new ArrayList<>();
        // Sorted newest first before the view receives it.
        sortHistory();
        if (getView() != null) getView().setHistorcalLine(historyList);
    }

    /**
     * 插入历史线路
     *
     * @param start
     * @param end
     */
    public void insertHistory(String start, String end) {
        // Builds the entry from the given names and the ids currently held, stamped with the
        // current time.
        DdtSreachLineHistoryBean bean = new DdtSreachLineHistoryBean();
        bean.setStartCityName(start);
        bean.setEndCityName(end);
        bean.setStartCityId(startCityId);
        bean.setEndCityId(endCityId);
        bean.setTime(System.currentTimeMillis());
        // Drops an earlier entry for the same start and end ids so each route appears once; the
        // break right after the removal stops the for-each loop from going on over the modified
        // list, which would throw ConcurrentModificationException.
        for (DdtSreachLineHistoryBean b : historyList) {
            if (b.getStartCityId().equals(bean.getStartCityId()) && b.getEndCityId().equals(bean.getEndCityId())) {
                historyList.remove(b);
                break;
            }
        }
        historyList.add(bean);
        sortHistory();
        // Because the list is sorted newest first, trimming from the end discards the oldest
        // entries; six entries shrink to five by losing the one with the smallest time.
        while (historyList.size() > 5) {
            historyList.remove(historyList.size() - 1);
        }
        // The trimmed list is what gets persisted and later reloaded by getHistorcalLine.
        DataCache.getInstance().saveDdtSreachLineHistory(historyList);
    }

    private void sortHistory() {
        if (historyList != null && historyList.size() > 1) {
            // Sorts by time in descending order: the entry with the larger time gets -1 and comes
            // first, and equal times keep their relative order because Collections.sort is stable.
            Collections.sort(historyList, new Comparator<DdtSreachLineHistoryBean>() {
                public int compare(DdtSreachLineHistoryBean o1, DdtSreachLineHistoryBean o2) {
                    if (o1.getTime() < o2.getTime()) {
                        return 1;
                    } else if (o1.getTime() > o2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }


    /**
     * 选取的线路
     */
    public void sreachLine() {

    }

    /**
     * 初始化时间
     */
    public String initTime(String selectTime) {
        // The base day is the parsed selectTime in yyyy-MM-dd form, or today when selectTime is
        // null.
        Calendar calendar = Calendar.getInstance();
        if (selectTime != null)
            calendar.setTime(TimeUtil.getDate(selectTime, "yyyy-MM-dd"));
        String fristData;

        // 使时间往后加一天
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // The value returned and sent to the view is the day after the base day, while the picker
        // window itself starts at the base day once the calendar is moved back.
        fristData = TimeUtil.getDateToString(calendar.getTime().getTime(), "yyyy-MM-dd");
        // 再减一天回来
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        // Month numbers are made 1-based and unpadded, since Calendar.MONTH counts from 0.
        String currentMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        // Clearing all three collections lets initTime be called again without mixing in days from
        // an earlier window.
        dateItems.clear();
        datesByMonth.clear();
        monthKeys.clear();

        year = "" + calendar.get(Calendar.YEAR);
        monthKeys.add(currentMonth);
        // 只显示触发日期后的七天
        for (int i = 0; i < MAXDAY; i++) {
            DateItem dateItem = new DateItem();
            dateItem.year = "" + calendar.get(Calendar.YEAR);
            dateItem.month = "" + (calendar.get(Calendar.MONTH) + 1);
            dateItem.day = "" + calendar.get(Calendar.DATE);
            dateItems.add(dateItem);
            // A month change inside the window starts a new key; over seven days the month
            // advances at most once, so each key is added only once.
            if (!currentMonth.equals(dateItem.month)) {
                currentMonth = dateItem.month;
                monthKeys.add(currentMonth);
            }

            if (datesByMonth.containsKey(currentMonth)) {
                ArrayList<String> dates = datesByMonth.get(currentMonth);
                dates.add(dateItem.day);
            } else {
                ArrayList<String> dateNumberItems = new ArrayList<>();
                dateNumberItems.add(dateItem.day);
                datesByMonth.put(currentMonth, dateNumberItems);
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (getView() != null) getView().setSelectTime(fristData);
        // timeData keeps the padded yyyy-MM-dd form of the day after the base day.
        timeData = fristData;
        return fristData;
    }

    public ArrayList<String> getKey() {
        return monthKeys;
    }

    public Map<String, ArrayList<String>> getDates() {
        return datesByMonth;
    }

    public void setTimeData(String monthKeyName, String dateNumber) {
        String korYear = year;
        // A month number smaller than the window's first month means the window crossed into
        // January; with first key "12", picking "1" uses the following year.
        if (Integer.parseInt(monthKeyName) < Integer
                .parseInt(monthKeys.get(0))) {
            korYear = (Integer.parseInt(korYear) + 1) + "";
        }
        // Month and day are joined unpadded, so month 1 day 5 gives year-1-5, unlike the
        // yyyy-MM-dd form that initTime stores.
        timeData = korYear + "-" + monthKeyName + "-" + dateNumber;
        if (getView() != null) getView().setSelectTime(timeData);
    }

    private class DateItem {
        public String year;
        public String month;
        public String day;
    }

    /***
     * 切换起始城市
     */
    public void switchCity() {
        // Swaps only the ids, and only when both are set; the displayed names are not changed
        // here.
        if (!(startCityId == null || startCityId.isEmpty())) {
            if (!(endCityId == null || endCityId.isEmpty())) {
                String temp = startCityId;
                startCityId = endCityId;
                endCityId = temp;
            }
        }
    }

    /**
     * 选择历史线路
     *
     * @param i
     */
    public void selectHistorcalLine(int i) {
        // Out-of-range indexes are ignored, and the ids stay unchanged while no view is bound.
        if (i >= 0 && i < historyList.size()) {
            if (getView() != null) {
                DdtSreachLineHistoryBean bean = historyList.get(i);
                String start = bean.getStartCityName();
                String end = bean.getEndCityName();
                // Concatenating with "" turns each id into a String, whatever type the bean
                // returns.
                startCityId = bean.getStartCityId() + "";
                endCityId = bean.getEndCityId() + "";
                getView().setStartEndCity(start, end);
                getView().goSelectLineActivity();
            }
        }
    }
}
