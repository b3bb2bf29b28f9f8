/*
 * Lets the user pick a car pickup and return date and hour, checks the pair against rental limits,
 * and returns the chosen times to the calling screen. Bundle extras fill the view model with the
 * minimum and maximum rental hours, the blocked, booked and price lists, the earlier start and end
 * times, and whether days may be picked; initView then configures the calendar from those values.
 * Picking a day in the calendar opens a bottom popup with an hour and minute wheel. Its sure
 * button runs the view model's earliest, minimum and maximum checks before storing the times. The
 * commit button validates both finished times and sends them back through setResult before
 * closing.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TipDialog;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPCNTheme;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTManager;
import com.obtavex.user.base.widget.datepicker.cons.DPMode;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;
import com.obtavex.user.rentcar.viewmodel.RentCarDaySelectVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * The activity is its own click listener, so the two summary rows, the commit button and the popup
 * buttons all share one onClick that dispatches by view id.
 */
public class RentCarDaySelectActivity extends BaseActivity<RentCarDaySelectActivity, RentCarDaySelectVM> implements View.OnClickListener, IView {

    @Bind(R.id.datapicker)
    public DatePicker datapicker;
    @Bind(R.id.tv_static1)
    ImageView tvStatic1;
    @Bind(R.id.tv_start_time_day)
    TextView tvStartTimeDay;
    @Bind(R.id.tv_start_time_hour)
    TextView tvStartTimeHour;
    @Bind(R.id.rl_take_time)
    RelativeLayout rlTakeTime;
    @Bind(R.id.tv_end_time_day)
    TextView tvEndTimeDay;
    @Bind(R.id.tv_end_time_hour)
    TextView tvEndTimeHour;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tv_total_day)
    TextView tvTotalDay;
    @Bind(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @Bind(R.id.ve_line1)
    View veLine1;
    @Bind(R.id.ve_line2)
    View veLine2;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * True while the pickup (start) time is being edited and false for the return time. It decides
     * which underline shows and is passed to the calendar as its select-first flag.
     */
    private boolean takeTimeSelected;//当前选择时间记录,
    /**
     * Replaced by a new popup on every showTimePopup call; the cancel and sure branches of onClick
     * dismiss whichever popup was shown last.
     */
    private PopupWindow timePopup;
    TextView titleView;
    public static final String TAKETIME = "TAKETIME";//开始时间
    public static final String RETURNTIME = "RETURNTIME";//结束时间
    public static final String RENTTIMEMAX = "RENTTIMEMAX";//最长租车时间(小时)
    public static final String RENTTIMEMIN = "RENTTIMEMIN";//最短租车时间(小时)
    public static final String NORENTTIME = "NORENTTIME";//不可租时间段数组
    public static final String BERENTTIME = "BEENTTIME";//已被租时间段数组
    public static final String MONEY = "MONEY";//金额数组
    /**
     * Passed as the result code in setResult, with the start and end times placed under the
     * TAKETIME and RETURNTIME keys.
     */
    public static final int TAKECARTIME = 100;//选择结果的返回码
    public static final String DAYTYPE = "DAYTYPE";//是否可选择日期

    /**
     * Any message sent to this handler only redraws the calendar. onDestroy clears its queue and
     * drops the handler.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            datapicker.invalidate();
        }
    };
    /**
     * Defaults to true and is overwritten from the DAYTYPE extra in getBundleExtras. initView
     * reads it to choose between range selection and a times-only layout, so the extras must
     * already be applied by then.
     */
    private boolean isDayType=true;
    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcardayselect;
    }

    @Override
    public Class<RentCarDaySelectVM> getViewModelClass() {
        return RentCarDaySelectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("车辆时间");
        //日历控件设置日期,当前的年月
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, so the picker opens on the current month.
        datapicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        DPTManager.getInstance().setTheme(new DPCNTheme());//主题
        if (isDayType) {
            //设置模式 双确定模式,可以设置两个时间
            datapicker.setMode(DPMode.DOUBLE);
            //设置双选模式的 监听器
            datapicker.setOnDoubleDataSelectListener(new DatePicker.OnDoubleDataSelectListener() {

                @Override
                public void onSelect(String date1, String date2, boolean selectFirst) {
                    // The picker reports both days on every pick, together with which one changed.
                    // All three values are stored before the popup opens so that the sure button
                    // can check the full pair.
                    getViewModel().setFlag(selectFirst);
                    getViewModel().setTime1Day(date1);
                    getViewModel().setTime2Day(date2);

                    if (selectFirst) {//是开始时间
                        takeTimeSelected = true;//取车时间被选中
                        updateUnderline();
                        showTimePopup(date1);
                    } else {//结束时间
                        takeTimeSelected = false;
                        updateUnderline();
                        showTimePopup(date2);
                    }
                }
            });
            // Converts the maximum rental hours into whole calendar days, rounding up. For
            // example, 50 hours gives 2 days with 2 hours left over, so 3 days; the default of
            // 2160 hours gives exactly 90 days.
            int rentDay = 0;
          int   maxRendTime = getViewModel().getRentMax();
                int day = maxRendTime / 24;
                int remainHours = maxRendTime % 24;
                if (remainHours > 0) {
                    rentDay=day + 1;//不足一天按一天算
                }else {
                    rentDay=day;
                }
            datapicker.setMaxSelectDay(rentDay);
        } else {//只能选中时间
            // Without day selection, the rental summary row and the commit button are hidden, so
            // the commit branch of onClick cannot be reached from this screen.
            datapicker.setIsSelectDay(false);
            llRentTime.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }
        //异常监听
        datapicker.setOnErrorListener(new DatePicker.OnErrorListener() {
            @Override
            public void onError(String message) {
                TipDialog tipDialog = new TipDialog(context, 2);
                tipDialog.setTipText(message);
                tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                tipDialog.show();
            }
        });
        // The start underline is shown by default, matching the initial false state only after
        // updateUnderline is first called.
        veLine1.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        if (bundle != null) {
            int minRentTime = bundle.getInt(RENTTIMEMIN, 0);
            // The hour limits default to 0 and 2160 when the extras are absent. The three list
            // extras are passed to the view model only when present; a missing list skips its
            // setter call.
            int maxRentTime = bundle.getInt(RENTTIMEMAX, 2160);
            getViewModel().setRentTime(minRentTime, maxRentTime);
            ArrayList<String> noRentList = bundle.getStringArrayList(NORENTTIME);
            if (noRentList != null) getViewModel().setNoRentTimes(noRentList);
            ArrayList<String> beRentList = bundle.getStringArrayList(BERENTTIME);
            if (beRentList != null) getViewModel().setBeRentTimes(beRentList);
            ArrayList<String> moneyList = bundle.getStringArrayList(MONEY);
            if (moneyList != null) getViewModel().setFinalMoney(moneyList);
            // getLong returns 0 for a missing key, so an absent start or end time is stored as 0.
            getViewModel().setStartTime(bundle.getLong(TAKETIME));
            getViewModel().setEndTime(bundle.getLong(RETURNTIME));
            isDayType=bundle.getBoolean(DAYTYPE,true);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder once the base onCreate has run.
        ButterKnife.bind(this);
    }


    public void setData() {

    }

    /**
     * Writes the day labels, the hour labels and the day-count label in one call; the caller
     * supplies strings that are already formatted.
     */
    public void setTime(String takeTimeDay, String returnTimeDay, String takeNum, String takeTimeHour, String returnTimeHour) {
        tvStartTimeDay.setText(takeTimeDay);
        tvEndTimeDay.setText(returnTimeDay);
        tvTotalDay.setText(takeNum);
        tvStartTimeHour.setText(takeTimeHour);
        tvEndTimeHour.setText(returnTimeHour);
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.rl_take_time, R.id.rl_return_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_take_time:
                // Tapping a summary row only switches which end of the range the next calendar tap
                // edits; it does not open the time popup.
                takeTimeSelected = true;
                updateUnderline();
                datapicker.setIsSelectFirst(takeTimeSelected);
                break;
            case R.id.rl_return_time:
                takeTimeSelected = false;
                updateUnderline();
                datapicker.setIsSelectFirst(takeTimeSelected);
                break;
            //取消时间选择
            case R.id.tv_cancel:
                // Cancelling discards the calendar's pending selection together with the popup.
                datapicker.resetData();
                timePopup.dismiss();
                break;
            //时间选择确定
            case R.id.tv_sure:
                // The earliest-time check ends this branch when it fails. Its dialog is not
                // followed by a min or max dialog, or by the time being applied, because the next
                // check is an else-if.
                if (getViewModel().checkEarliest()) {//如果在最早取车时间之前
                    // A start before the earliest allowed time sends the user back to choosing the
                    // pickup day.
                    datapicker.resetData();
                    takeTimeSelected = true;//取车时间被选中
                    updateUnderline();
                    datapicker.setIsSelectFirst(true);
                    //弹框提示
                    TipDialog tipDialog = new TipDialog(context, 2);
                    tipDialog.setTipText(ResUtil.getString(R.string.less_earliest_time));
                    tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                    tipDialog.show();
                } else if (getViewModel().checkMin()) {//如果和起时间比没有达到最短租车时间
                    // Minimum and maximum failures both reset the calendar and switch editing to
                    // the return time, so the user re-picks that end.
                    datapicker.resetData();
                    takeTimeSelected = false;
                    updateUnderline();
                    datapicker.setIsSelectFirst(false);
                    //弹框提示
                    TipDialog tipDialog = new TipDialog(context, 2);
                    tipDialog.setTipText(ResUtil.getString(R.string.less_min_time));
                    tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                    tipDialog.show();
                } else if (getViewModel().checkMax()) {//如果和起时间比超过了最长租车时间
                    datapicker.resetData();
                    takeTimeSelected = false;
                    updateUnderline();
                    datapicker.setIsSelectFirst(false);
                    //弹框提示
                    TipDialog tipDialog = new TipDialog(context, 2);
                    tipDialog.setTipText(ResUtil.getString(R.string.over_max_time));
                    tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                    tipDialog.show();
                } else {
                    // Reached only when the earliest, min and max checks all pass. It converts the
                    // chosen day and hour into the stored start and end values before the
                    // underline is refreshed.
                    getViewModel().changeToTimeLong();
                    getViewModel().setTwoTime();
                    updateUnderline();
                }
                // The popup closes after every outcome of the sure button, including a failed
                // check.
                timePopup.dismiss();
                break;
            case R.id.tv_commit://确定车辆时间
                // The first time counts as unset when it is empty or equals any of the listed
                // literal strings. Each failing check shows a toast and breaks out of the switch
                // without setting a result.
                if (TextUtils.isEmpty(getViewModel().getFinishFirstTime()) ||
                        "null null".equals(getViewModel().getFinishFirstTime()) ||
                        " null".equals(getViewModel().getFinishFirstTime()) ||
                        " 00:00".equals(getViewModel().getFinishFirstTime())) {
                    ToastUtils.showCustomMessage("请选择取车时间");
                    break;
                }
                if (TextUtils.isEmpty(getViewModel().getFinishSceondTime()) ||
                        "null null".equals(getViewModel().getFinishSceondTime()) ||
                        " ".equals(getViewModel().getFinishSceondTime()) ||
                        " null".equals(getViewModel().getFinishSceondTime()) ||
                        " 00:00".equals(getViewModel().getFinishSceondTime())) {
                    ToastUtils.showCustomMessage("请选择还车时间");
                    break;
                }

                // The returned values come from the view model's getStartTime and getEndTime, not
                // from the label texts. The activity is then closed through the app-wide
                // ActivityManager.
                Intent mIntent = new Intent();
                mIntent.putExtra(TAKETIME, getViewModel().getStartTime());
                mIntent.putExtra(RETURNTIME, getViewModel().getEndTime());
                setResult(TAKECARTIME, mIntent);
                ActivityManager.getAppManager().finishActivity();
                break;
        }
    }

    private void showTimePopup(final String date) {
        // The layout is inflated with a null parent, so its size comes only from the PopupWindow,
        // which fills the screen.
        View popView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
        ((TextView) popView.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) popView.findViewById(R.id.tv_sure)).setOnClickListener(this);
        timePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that the focusable, outside-touchable popup can react to
        // touches outside its content and to the back key.
        timePopup.setBackgroundDrawable(new ColorDrawable(0));
        timePopup.setFocusable(true);
        timePopup.setBackgroundDrawable(new ColorDrawable(0));
        timePopup.setOutsideTouchable(true);
        timePopup.setAnimationStyle(R.style.popwin_anim_style_bottom);
        timePopup.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //设置时间滚轮
        WheelViews wheelviews = (WheelViews) popView.findViewById(R.id.wheelviews);
        wheelviews.setOffset(2);
        wheelviews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> map, String length, int currentIndex) {
                String hour = (String) map.get(C.Constance.TIME_h).get(WheelViews.ITEM);
                String minute = (String) map.get(C.Constance.TIME_m).get(WheelViews.ITEM);
                getViewModel().setTimeHour(hour + ":" + minute);
            }
        });
        // The wheel contents depend on the day just picked, so they are rebuilt from that date
        // each time the popup opens.
        wheelviews.setData(getViewModel().getWheelViewsData(date));
        wheelviews.setSelection(0, 0);
    }

    //根据当前选择的是取车还是还车时间切换下划线
    private void updateUnderline() {
        // Afterwards exactly one of the two underlines is visible, chosen from takeTimeSelected.
        if (takeTimeSelected) {
            veLine1.setVisibility(View.VISIBLE);
            veLine2.setVisibility(View.GONE);
        } else {
            veLine1.setVisibility(View.GONE);
            veLine2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops a pending redraw from reaching the calendar after
        // destruction. Nulling the field makes a repeated call skip this block.
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
    }
}
