/*
 * Lets the user pick a pick-up day and a return day on a two-selection calendar, then an hour and
 * minute for each in a bottom popup, and returns both times to the caller. Each calendar pick goes
 * into the view model and opens the popup, and each wheel change writes the chosen time into the
 * view model. Confirming the popup runs the view model's earliest, minimum and maximum checks
 * before updating the labels. Submitting, from the title's right button or from the commit text,
 * needs both finished times, saves the picker state and both times in DataCache, and finishes with
 * result code TAKECARTIME. takeCarSelected records which of the two times is being edited and
 * drives the tab colours, and setData restores an earlier selection from DataCache.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.TipDialog;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPCNTheme;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTManager;
import com.obtavex.user.base.widget.datepicker.cons.DPMode;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;
import com.obtavex.yundiuser.viewmodel.CTakeCarTimeVM;

import java.util.Calendar;
import java.util.Map;

/**
 * 选取时间activity
 */
public class CTakeCarTimeActivity extends BaseActivity<CTakeCarTimeActivity, CTakeCarTimeVM> implements View.OnClickListener, IView {

    /**
     * 取车时间
     */
    public static final int TAKECARTIME = 100;

    /**
     * Intent extra keys. CARID is read as a long, and RENTTIMEMIN and RENTTIMEMAX are read as
     * numeric strings. TAKETIME and RETURNTIME are read on entry and are also the keys of the
     * returned result.
     */
    public static final String CARID = "CARID", TAKETIME = "TAKETIME", RETURNTIME = "RETURNTIME";
    public static final String RENTTIMEMIN = "RENTTIMEMIN";
    public static final String RENTTIMEMAX = "RENTTIMEMAX";

    @Bind(R.id.datapicker)
    public DatePicker datapicker;

    @Bind(R.id.tv_take_time)
    TextView tvTakeTime;
    @Bind(R.id.ll_take_car)
    LinearLayout llTakeCar;
    @Bind(R.id.tv_return_time)
    TextView tvReturnTime;
    @Bind(R.id.ll_return_car)
    LinearLayout llReturnCar;
    @Bind(R.id.tx_rent_time)
    TextView txRentTime;
    @Bind(R.id.tv_take_car)
    TextView tv_take_car;
    @Bind(R.id.ll_takeCar)
    LinearLayout ll_takeCar;
    @Bind(R.id.tv_return_car)
    TextView tv_return_car;
    @Bind(R.id.ll_returnCar)
    LinearLayout ll_returnCar;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    // 日期选择组件
    private PopupWindow popupWindow;

    /**
     * 选择状态(取车还是还车)
     */
    private boolean takeCarSelected;


    /**
     * Redraws the calendar on any message, whatever it contains. onDestroy drops pending messages
     * and nulls this field.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            datapicker.invalidate();
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ctakecartime;
    }

    @Override
    public Class<CTakeCarTimeVM> getViewModelClass() {
        return CTakeCarTimeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setTitle(R.string.take_car_time_title);
        setRightRes("提交", 0, 0);
        // 获取当前年份
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added and the picker gets the month as 1 to 12.
        datapicker.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        DPTManager.getInstance().setTheme(new DPCNTheme());//切换中文主题
        datapicker.setMode(DPMode.DOUBLE);//设置选择模式
        // In double mode each pick reports both day strings and which end was picked. The view
        // model receives all three before the popup opens for the picked day, so the wheel data
        // and the later checks see the current days.
        datapicker.setOnDoubleDataSelectListener(new DatePicker.OnDoubleDataSelectListener() {
            @Override
            public void onSelect(String time1, String time2, boolean isTakefirst) {
                // true => 选中取车时间 false => 还车时间选中
                getViewModel().setFlag(isTakefirst);
                getViewModel().setTime1Day(time1);
                getViewModel().setTime2Day(time2);

                if (isTakefirst) {
                    takeCarSelected = true;
                    updateTimeTabColors();
                    showTimePopup(time1);
                } else {
                    takeCarSelected = false;
                    updateTimeTabColors();
                    showTimePopup(time2);
                }
            }
        });

        // Rule violations reported by the picker are shown as a dialog with the message the picker
        // supplies.
        datapicker.setOnErrorListener(new DatePicker.OnErrorListener() {
            @Override
            public void onError(String msg) {
                TipDialog tipDialog = new TipDialog(context, 2);
                tipDialog.setTipText(msg);
                tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                tipDialog.show();
            }
        });

        // Converts the maximum rent into whole days and rounds up, so a part day still counts as a
        // day. For example, 50 gives 50 % 24 = 2, so the result is 50 / 24 + 1 = 3, while 48 gives
        // exactly 2.
        int rentTime = getViewModel().getRentMax();
        int maxRent = 0;
        if (rentTime % 24 > 0) {
            maxRent = rentTime / 24 + 1;
        } else {
            maxRent = rentTime / 24;
        }
        datapicker.setMaxSelectDay(maxRent);

    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        getViewModel().setCarId(extras.getLong(CARID));
        getViewModel().setDatapickerDay();
        // Both limits must be present and numeric. A missing extra makes getString return null,
        // and parseInt then throws NumberFormatException, as it also does for non-digit text.
        int rentTimeMin = Integer.parseInt(extras.getString(RENTTIMEMIN));
        int rentTimeMax = Integer.parseInt(extras.getString(RENTTIMEMAX));
        getViewModel().setRentTime(rentTimeMin, rentTimeMax);
        // The range label joins the minimum and maximum with "~", each passed through
        // TimeUtil.getFormatDayHour.
        txRentTime.setText(TimeUtil.getFormatDayHour(rentTimeMin) + "~" + TimeUtil.getFormatDayHour(rentTimeMax));
        // Times passed in from an earlier choice replace the label text only when non-empty, so
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(extras.getString(TAKETIME))) {
            tvTakeTime.setText(extras.getString(TAKETIME));
        }
        if (!TextUtils.isEmpty(extras.getString(RETURNTIME))) {
            tvReturnTime.setText(extras.getString(RETURNTIME));
        }
    }



    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler of this activity to its inflated layout.
        ButterKnife.bind(this);


    }


    /**
     * The title bar's right button runs the same checks and submit steps as the commit text in
     * onClick, so a change to one path needs the same change in the other.
     */
    @Override
    public void rightClick() {
        // A time counts as missing when it is empty or equals one of the listed placeholder
        // strings. The return-time check also rejects a single space, which the pick-up check does
        // not.
        if (TextUtils.isEmpty(getViewModel().getFinishFirstTime()) || ("null null").equals(getViewModel().getFinishFirstTime()) || (" null").equals(getViewModel().getFinishFirstTime()) || " 00:00".equals(getViewModel().getFinishFirstTime())) {
            ToastUtils.showCustomMessage("请选择取车时间");
            return;
        }
        if (TextUtils.isEmpty(getViewModel().getFinishSceondTime()) || ("null null").equals(getViewModel().getFinishSceondTime()) || (" ").equals(getViewModel().getFinishSceondTime()) || (" null").equals(getViewModel().getFinishSceondTime()) || " 00:00".equals(getViewModel().getFinishSceondTime())) {
            ToastUtils.showCustomMessage("请选择还车时间");
            return;
        }
        // Copies the picker's current selection into the cached bean so that setData can restore
        // it later.
        datapicker.getData(DataCache.getInstance().DatepiakerSaveBean);
        DataCache.getInstance().TakeTimeSave = getViewModel().getFinishFirstTime();
        DataCache.getInstance().ReturnTimeSave = getViewModel().getFinishSceondTime();

        Intent intent = new Intent();
        intent.putExtra(TAKETIME, getViewModel().getFinishFirstTime());
        intent.putExtra(RETURNTIME, getViewModel().getFinishSceondTime());
        // The result code is TAKECARTIME (100), not RESULT_OK, so the caller has to compare
        // against this constant.
        setResult(TAKECARTIME, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Also receives the popup's cancel and confirm clicks, because showTimePopup sets this
     * activity as their listener. The tv_cancel and tv_sure cases only ever come from that popup.
     */
    @OnClick({R.id.tv_commit, R.id.ll_take_car, R.id.ll_return_car})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (TextUtils.isEmpty(getViewModel().getFinishFirstTime()) || ("null null").equals(getViewModel().getFinishFirstTime()) || (" null").equals(getViewModel().getFinishFirstTime()) || " 00:00".equals(getViewModel().getFinishFirstTime())) {
                    ToastUtils.showCustomMessage("请选择取车时间");
                    return;

                }
                if (TextUtils.isEmpty(getViewModel().getFinishSceondTime()) || ("null null").equals(getViewModel().getFinishSceondTime()) || (" ").equals(getViewModel().getFinishSceondTime()) || (" null").equals(getViewModel().getFinishSceondTime()) || " 00:00".equals(getViewModel().getFinishSceondTime())) {
                    ToastUtils.showCustomMessage("请选择还车时间");
                    return;
                }

                datapicker.getData(DataCache.getInstance().DatepiakerSaveBean);
                DataCache.getInstance().TakeTimeSave = getViewModel().getFinishFirstTime();
                DataCache.getInstance().ReturnTimeSave = getViewModel().getFinishSceondTime();
                Intent intent = new Intent();
                intent.putExtra(TAKETIME, getViewModel().getFinishFirstTime());
                intent.putExtra(RETURNTIME, getViewModel().getFinishSceondTime());
                setResult(TAKECARTIME, intent);
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.ll_take_car:
                takeCarSelected = true;
                updateTimeTabColors();
                datapicker.setIsSelectFirst(true);
                break;
            case R.id.ll_return_car:
                takeCarSelected = false;
                updateTimeTabColors();
                datapicker.setIsSelectFirst(false);
                break;
            // Cancel throws away the calendar's pending pick as well as closing the popup.
            // popupWindow is only set once showTimePopup has run.
            case R.id.tv_cancel:
                datapicker.resetData();// 重置之前选择的数据
                popupWindow.dismiss();
                break;
            // The checks run in the order earliest, minimum, maximum, and only the first that
            // fails is reported. Each failure resets the calendar pick. An earliest failure sends
            // selection back to the pick-up time, while a minimum or maximum failure leaves the
            // return time active.
            case R.id.tv_sure:
                // 此处做dataModel操作 根据结果给用户提醒
                if (getViewModel().checkEarliest()) {
                    datapicker.resetData();// 重置之前选择的数据
                    takeCarSelected = true;
                    datapicker.setIsSelectFirst(true);


                    TipDialog tipDialog = new TipDialog(context, 2);
                    tipDialog.setTipText(ResUtil.getString(R.string.less_earliest_time));
                    tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                    tipDialog.show();


                }
                else if (getViewModel().checkMin()) {
                    datapicker.resetData();// 重置之前选择的数据
                    takeCarSelected = false;
                    updateTimeTabColors();
                    datapicker.setIsSelectFirst(false);

                    TipDialog tipDialog = new TipDialog(context, 2);
                    tipDialog.setTipText(ResUtil.getString(R.string.less_min_time));
                    tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                    tipDialog.show();

                } else {
                    if (getViewModel().checkMax()) {
                        datapicker.resetData();// 重置之前选择的数据
                        takeCarSelected = false;
                        updateTimeTabColors();
                        datapicker.setIsSelectFirst(false);
                        TipDialog tipDialog = new TipDialog(context, 2);
                        tipDialog.setTipText(ResUtil.getString(R.string.over_max_time));
                        tipDialog.setSureTextColor(getResources().getColor(R.color.c13));
                        tipDialog.show();

                    } else {
                        // The labels are updated only when none of the earliest, minimum and
                        // maximum checks fails.
                        tvTakeTime.setText(getViewModel().getTime1());
                        tvReturnTime.setText(getViewModel().getTime2());
                    }
                }
                // The popup is dismissed in every outcome, including after a failed check, so the
                // user starts again from the calendar.
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Inflates and shows a new full-screen popup on each call and replaces popupWindow with it, so
     * cancel and confirm always act on the newest one.
     */
    private void showTimePopup(String time) {
        View view = getLayoutInflater().inflate(R.layout.popup_select_time,
                null);
        // 使用该方法对popuwindow中的Button控件添加onClick监听事件
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 必须setBackgroundDrawable
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // 使用动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
        // 显示的位置为:屏幕的宽度的中间，距底端的y像素
        // 加载这个popupWindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The popup must already be inflated so the wheel can be found in its view.
        WheelViews wvs = (WheelViews) view.findViewById(R.id.wheelviews);
        wvs.setOffset(2);

        // Each wheel change reads the hour and minute items under the view model's keys and joins
        // them with a colon; for example, "08" and "30" give "08:30". A key missing from the map
        // throws NullPointerException.
        wvs.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> wheelViewData, String currentDate, int startDateButton) {
                String h = (String) wheelViewData.get(CTakeCarTimeVM.TIME_h).get(
                        WheelViews.ITEM);
                String m = (String) wheelViewData.get(CTakeCarTimeVM.TIME_m).get(
                        WheelViews.ITEM);
                getViewModel().setTimeHour(h + ":" + m);
            }
        });

        // The wheel contents are built from the day string just picked, so each popup matches the
        // current calendar selection.
        wvs.setData(getViewModel().getWheelViewsData(time));
        wvs.setSelection(0, 0);

    }

    /**
     * Highlights the active tab with c7_3 text on a c15_2 background and dims the other with c5_3
     * text on c2_2.
     */
    private void updateTimeTabColors() {

        if (takeCarSelected == true) {
            tv_take_car.setTextColor(getResources().getColor(R.color.c7_3));
            ll_takeCar.setBackgroundColor(getResources().getColor(R.color.c15_2));
            tv_return_car.setTextColor(getResources().getColor(R.color.c5_3));
            ll_returnCar.setBackgroundColor(getResources().getColor(R.color.c2_2));
        } else {
            tv_take_car.setTextColor(getResources().getColor(R.color.c5_3));
            ll_takeCar.setBackgroundColor(getResources().getColor(R.color.c2_2));
            tv_return_car.setTextColor(getResources().getColor(R.color.c7_3));
            ll_returnCar.setBackgroundColor(getResources().getColor(R.color.c15_2));
        }
    }

    /**
     * Restores a selection saved by an earlier submit. The picker state is restored only when both
     * kept times in the cached bean are non-empty, and the labels only when both cached time
     * strings are non-empty.
     */
    public void setData() {
        if (DataCache.getInstance().DatepiakerSaveBean.keep_firstTime != null && DataCache.getInstance().DatepiakerSaveBean.keep_firstTime.length() > 0 && DataCache.getInstance().DatepiakerSaveBean.keep_secondTime != null && DataCache.getInstance().DatepiakerSaveBean.keep_secondTime.length() > 0) {
            datapicker.setData(DataCache.getInstance().DatepiakerSaveBean);
        }
        if (DataCache.getInstance().TakeTimeSave != null && DataCache.getInstance().TakeTimeSave.length() > 0 && DataCache.getInstance().ReturnTimeSave != null && DataCache.getInstance().ReturnTimeSave.length() > 0) {
            // Expects the cached value to contain at least two dashes and a space. Given the shape
            // "yyyy-MM-dd HH:mm", the label becomes "MM/dd HH:mm", because the last dash piece
            // still holds the time. Fewer pieces throw ArrayIndexOutOfBoundsException.
            String[] timeTake = DataCache.getInstance().TakeTimeSave.split("-");
            tvTakeTime.setText(timeTake[1] + "/" + timeTake[2]);
            String[] _timeTake = DataCache.getInstance().TakeTimeSave.split(" ");
            // Splitting on the space separates the day part from the hour part, and the two are
            // stored in the view model separately.
            getViewModel().setTime1Day(_timeTake[0]);
            getViewModel().setTimeHour1(_timeTake[1]);

            String[] timeReturn = DataCache.getInstance().ReturnTimeSave.split("-");
            tvReturnTime.setText(timeReturn[1] + "/" + timeReturn[2]);
            String[] _timeReturn = DataCache.getInstance().ReturnTimeSave.split(" ");
            getViewModel().setTime2Day(_timeReturn[0]);
            getViewModel().setTimeHour2(_timeReturn[1]);

            // This leaves return-time selection active and applies the same colours as
            // updateTimeTabColors with takeCarSelected set to false.
            getViewModel().setFlag(false);
            tv_take_car.setTextColor(getResources().getColor(R.color.c5_3));
            ll_takeCar.setBackgroundColor(getResources().getColor(R.color.c2_2));
            tv_return_car.setTextColor(getResources().getColor(R.color.c7_3));
            ll_returnCar.setBackgroundColor(getResources().getColor(R.color.c15_2));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending messages with a null token, then nulling the field, means no queued
        // redraw reaches the calendar after destruction.
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
    }


}
