/*
 * View model for the line-search screen. It holds the start and end city ids and the chosen date.
 * It also builds a seven-day timeline grouped by month for the date picker, and keeps the
 * recent-route history stored through DataCache. Binding loads the history sorted newest first.
 * initTime must run before setTimeData(month, day), since the latter relies on the year and the
 * first month the timeline recorded. insertHistory reads the current city-id fields, so the cities
 * must be set before it is called.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.user.ddt.bean.DdtSreachLineHistoryBean;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DdtSreachLineVM extends AbstractViewModel<DdtSreachLineActivity> {
    private static final String logTag = DdtSreachLineVM.class.getSimpleName();

    /**
     * Number of days initTime puts in the timeline, counted from the given date.
     */
    public static final int MAXDAY = 7;
    /**
     * 标志
     */
    public static final String TIME_M="b",TIME_D="c";
    /**
     * 标志选择的是否是出发城市；否则为终点城市
     */
    private boolean isStart;
    /**
     * 起点城市
     */
    private String startCityId;
    /**
     * 终点城市
     */
    private String endCityId;
    /**
     * 保存时间
     */
    private String selectedTime;

    /**
     * 初始选择的日期到7天的时间轴
     */
    private List<DateItem> dateItems = new ArrayList<>();

    /**
     * 时间轴起始年份
     */
    private String year;
    /**
     * 月份
     */
    private ArrayList<String> months = new ArrayList<>();
    /**
     * 每个月的对应日期
     */
    private Map<String,ArrayList<String>> datesByMonth = new HashMap<>();

    /**
     * 缓存历史路线
     */
    List<DdtSreachLineHistoryBean> historyLines = new ArrayList<>();

    @Override
    public void onBindView(DdtSreachLineActivity view) {
        super.onBindView(view);
        //读取历史路线
        getHistorcalLine();
    }

    /**
     * 设置选取的是起点城市
     */
    public void setIsStart(boolean is){
        isStart = is;
    }

    /**
     * 选择的是否是起点城市
     * @return
     */
    public boolean getIsStart(){
        return isStart;
    }

    public void setTimeData(String date){
        selectedTime = date;
    }
    /**
     * 设置起点城市
     */
    public void setStartCity(String cityId){
        startCityId = cityId;
    }
    /**
     * 返回起点城市
     * @return
     */
    public String getStartCityId(){
        return startCityId;
    }

    public void setEndCity(String cityId){
        endCityId = cityId;
    }
    public String getEndCityId(){
        return endCityId;
    }

    /**
     * 判断是否走时间、城市已满足
     * @return
     */
    public boolean isComplete(){
        // True only when the date, start id and end id are all non-null and non-empty. They are
        // filled by setTimeData, setStartCity/setEndCity or selectHistorcalLine.
        return (selectedTime!=null&&!selectedTime.isEmpty())&&(startCityId!=null&&!startCityId.isEmpty())&&(endCityId!=null&&!endCityId.isEmpty());
    }

    /**
     * 初始化时间
     */
    public String initTime(String t) {

        Calendar cal = Calendar.getInstance();
        String month;
        String default_time=null;
        // With a null t the timeline starts today; otherwise t is parsed as yyyy-MM-dd.
        if (t != null) {
            cal.setTime(TimeUtil.getDate(t,"yyyy-MM-dd"));//首先得到年、月、日
        }
        // One day forward gives the default selection; e.g. day 30 of a 30-day month yields day 1
        // of the next month.
        cal.add(Calendar.DAY_OF_YEAR, 1);//默认选中的是第二天
        default_time = TimeUtil.getDateToString(cal.getTime().getTime(),"yyyy-MM-dd");

        // Stepping back makes the timeline begin at t itself, not at the default day.
        cal.add(Calendar.DAY_OF_YEAR, -1);//现在得到的是时间轴中第一个日期。
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; the value is unpadded, e.g. "3"
        // rather than "03".
        month = "" + (cal.get(Calendar.MONTH) + 1);//时间轴第一天所对应的月份。

        // Clearing first keeps repeated calls from appending a second timeline onto the first.
        dateItems.clear();
        datesByMonth.clear();
        months.clear();
        //将这7天先按月分
        year = "" + cal.get(cal.YEAR);
        months.add(month);
        for (int i = 0; i < MAXDAY; i++) {
            DateItem di = new DateItem();
            di.year = "" + cal.get(cal.YEAR);
            di.month = "" + (cal.get(Calendar.MONTH) + 1);
            di.day = "" + cal.get(cal.DAY_OF_MONTH);
            dateItems.add(di);
            // A new key is appended on each month change. E.g. a start on day 28 of a 30-day month
            // gives two months holding days 28–30 and 1–4.
            if (!month.equals(di.month)) {
                month = di.month;
                months.add(month);
            }
            // datesByMonth maps each month string to its day strings in timeline order.
            if (datesByMonth.containsKey(month)) {
                //该月份已添加,直接添加进来
                datesByMonth.get(month).add(di.day);
            } else {
                //该月份未添加,先添加日期，在将该月份添加进入
                ArrayList<String> days = new ArrayList<>();
                days.add(di.day);
                datesByMonth.put(month, days);
            }
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (getView()!=null){
            getView().setSelectTime(default_time);
        }
        selectedTime=default_time;
        return default_time;
    }

    public ArrayList<String> getKey(){
        return months;
    }

    public Map<String,ArrayList<String>> getDates(){
        return datesByMonth;
    }

    /**
     * Needs initTime to have run, so that months is non-empty and year is set. A month numerically
     * below the first timeline month means the week crossed into the next year: first month "12"
     * with a chosen "1" uses year+1. Month and day are concatenated unpadded, unlike the
     * yyyy-MM-dd string initTime produces.
     */
    public void setTimeData(String month,String day){
        String year = this.year;
        if (Integer.parseInt(month)<Integer.parseInt(months.get(0))){
            int iyear = Integer.parseInt(year)+1;
            year = ""+iyear;
        }
        selectedTime = year+"-"+month+"-"+day;
        if (getView()!=null){
            getView().setSelectTime(selectedTime);
        }
    }

    private class DateItem{
        public String year;
        public String month;
        public String day;
    }

    /**
     * 城市交换
     */
    public void switchCity() {
        // Swaps only when both ids are set; otherwise both stay as they were.
        if (startCityId!=null&&!startCityId.isEmpty()&&endCityId!=null&&!endCityId.isEmpty()){
            String tmpCity = startCityId;
            startCityId = endCityId;
            endCityId = tmpCity;
        }

    }

    /**
     * 选中最近查看路线
     * @param index
     */
    public void selectHistorcalLine(int index){
        // An out-of-range index is ignored, and a missing view returns before any field changes.
        if (index>=0&&index<historyLines.size()){
            if (getView()==null)
                return;
            DdtSreachLineHistoryBean historyBean = historyLines.get(index);
            String start = historyBean.getStartCityName();
            String end = historyBean.getEndCityName();
            // Concatenating with an empty string turns the stored ids into strings.
            startCityId = historyBean.getStartCityId()+"";
            endCityId = historyBean.getEndCityId()+"";
            getView().setStartEndCity(start,end);
            getView().goSelectLineActivity();
        }
    }

    /**
     * 获取最近查看的路线
     */
    public void getHistorcalLine(){
        // A null from the cache becomes an empty list, so that insertHistory and
        // selectHistorcalLine can work on it.
        historyLines = DataCache.getInstance().getDdtSreachLineHistory();
        if (historyLines==null){
            historyLines = new ArrayList<>();
        }
        sortHistory();
        if (getView()!=null){
            getView().setHistorcalLine(historyLines);
        }
    }

    /**
     * 插入最近查看的路线记录。
     * @param start
     * @param end
     */
    public void insertHistory(String start,String end){
        // The ids come from the current startCityId/endCityId fields, while the display names come
        // from the arguments.
        DdtSreachLineHistoryBean tmp = new DdtSreachLineHistoryBean();
        tmp.setStartCityName(start);
        tmp.setEndCityName(end);
        tmp.setStartCityId(startCityId);
        tmp.setEndCityId(endCityId);
        tmp.setTime(System.currentTimeMillis());
        // Removes at most one earlier entry with the same city pair. Breaking right after remove
        // stops the for-each from iterating a modified list, which would throw
        // ConcurrentModificationException.
        for (DdtSreachLineHistoryBean history:historyLines){
            if (history.getStartCityId().equals(tmp.getStartCityId())&&
                    history.getEndCityId().equals(tmp.getEndCityId())){
                historyLines.remove(history);
                break;
            }
        }
        // The new entry has the latest time, so after sorting it sits at index 0.
        historyLines.add(tmp);
        sortHistory();
        // Trims from the tail, dropping the oldest entries, so at most five remain before the
        // whole list is saved.
        while (historyLines.size()>5){
            historyLines.remove(historyLines.size()-1);
        }
        DataCache.getInstance().saveDdtSreachLineHistory(historyLines);
    }

    private void sortHistory(){
        if (historyLines!=null&&historyLines.size()>1){
            // Sorts by getTime descending. Equal times keep their relative order because
            // Collections.sort is stable.
            Collections.sort(historyLines, new Comparator<DdtSreachLineHistoryBean>() {
                @Override
                public int compare(DdtSreachLineHistoryBean o1, DdtSreachLineHistoryBean o2) {
                    if (o1.getTime()<o2.getTime()){
                        return 1;
                    }else if(o1.getTime()>o2.getTime()){
                        return -1;
                    }else {
                        return 0;
                    }
                }
            });
        }
    }
}
