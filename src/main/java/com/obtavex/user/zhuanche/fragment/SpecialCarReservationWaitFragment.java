/*
 * Shows the waiting screen for a reserved special-car order. initView passes the order id and
 * number from the arguments to the view model. initData fills the detail views and starts a
 * ten-minute countdown measured from the order's creation time against
 * ApplicationUser.serviceTime; a timeout shows a one-time dialog that closes the activity. The
 * cancel button opens a reason dialog whose chosen text is kept in the view model's reason before
 * cancelOrder is called, and the cancel result arrives through the socket handler, which finishes
 * the activity on success. onDestroyView stops the timer and marks the timeout handled so no late
 * callback shows a dialog.
 */
package com.obtavex.user.zhuanche.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarReservationWaitVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约接驾中
 */

public class SpecialCarReservationWaitFragment extends BaseFragment<SpecialCarReservationWaitFragment, SpecialCarReservationWaitVM> implements View.OnClickListener, CountdownView.OnCountdownEndListener {


    @Bind(R.id.cv_countdownView)
    CountdownView cvCountdownView;//倒计时
    @Bind(R.id.tv_wait_time)
    TextView tv_wait_time;//倒计时
    @Bind(R.id.tv_cancelOrder)
    TextView tv_cancelOrder;//取消
    /**
     * Null whenever no countdown runs; every stop path cancels it and sets it back to null so
     * startCountdown can replace it.
     */
    private CountDownTimer countDownTimer;
    @Bind(R.id.tv_carType)
    TextView tvCarType;
    @Bind(R.id.tv_call_time)
    TextView tvCallTime;
    @Bind(R.id.tv_up_place)
    TextView tvUpPlace;
    @Bind(R.id.tv_down_place)
    TextView tvDownPlace;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_check)
    TextView tvCheck;

    private String scoId;
    private String orderNo;

    /**
     * Empty until initData copies the order's creation time, which startCountdown expects in
     * yyyy-MM-dd HH:mm:ss form.
     */
    private String createTime = "";

    private View cancelDialogView;
    private Dialog cancelDialog;
    /**
     * 600000 ms; both the remaining time and the elapsed time shown on each tick are derived from
     * it.
     */
    private static final int WAIT_TIMEOUT_MS = 10 * 60 * 1000; // 10分钟
    /**
     * Set by onWaitTimeout and onDestroyView; once true the timeout dialog is not shown again.
     */
    private boolean timedOut = false; // 是否已处理超时（防重复）

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarreservationwait;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Arguments must be present and carry SCOID and ORDERNO; the view model receives them
        // before the cancel dialog view is built.
        Bundle bundle = getArguments();
        scoId = bundle.getString("SCOID");
        orderNo = bundle.getString("ORDERNO");
        getViewModel().setIdOderNo(scoId,orderNo);
        initCancelReasonView();
    }
    /**
     * 取消原因布局view
     * */
    private void initCancelReasonView(){
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);
        RadioGroup rgCancel = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        RadioButton rb_one = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        RadioButton rb_two = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        RadioButton rb_three = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        RadioButton rbFour = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);
        // Preselects option four's text as the reason, so the confirm check on cancel passes even
        // if the user never touches the radio group.
        getViewModel().reason=rbFour.getText().toString();
        rgCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Copies the checked button's label into the view model; an id outside the four
                // options leaves the previous reason unchanged.
                switch (i) {
                    case R.id.rb_one:
                        getViewModel().reason = rb_one.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = rb_two.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = rb_three.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = rbFour.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The countdown starts from the order's createTime before the detail views are filled; a
     * detail without an order starts neither.
     */
    public void initData(SpecialCarInfoDetail specialCarInfoDetail){
        if(specialCarInfoDetail.getOrder()!=null){
            createTime = specialCarInfoDetail.getOrder().getCreateTime();
            startCountdown();
            SpecialCarInfoDetail.OrderBean orderBean = specialCarInfoDetail.getOrder();
            // Levels other than 1, 2 and 3 leave the car type text as it was.
            switch (orderBean.getCarLevel()) {
                case 1:
                    // 1经济  2商务  3豪华
                    tvCarType.setText(ResUtil.getString(R.string.car_type_economy));
                    break;
                case 2:
                    tvCarType.setText(ResUtil.getString(R.string.car_type_business));
                    break;
                case 3:
                    tvCarType.setText(ResUtil.getString(R.string.car_type_luxury));
                    break;
            }
            tvCallTime.setText(orderBean.getCreateTime());
            tvUpPlace.setText(orderBean.getGetonAddress());
            tvDownPlace.setText(orderBean.getGetoffAddress());
            // Places the estimate between the yuan sign and the unit, e.g. 35.5 becomes ¥35.5元.
            tvTotal.setText("¥" + orderBean.getEstimateMoney()+ "元");
        }

    }
    /**
     * 启动10分钟倒计时（基于 createTime 计算剩余时间）
     */
    private void startCountdown() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createDate = format.parse(createTime);
            Date nowDate = new Date(ApplicationUser.serviceTime);
            // Example: an order created 3 minutes before server time gives elapsed 180000 and
            // remaining 420000, so the timer runs 7 minutes. An order older than 10 minutes goes
            // straight to onWaitTimeout.
            long elapsed = nowDate.getTime() - createDate.getTime();
            long remaining = WAIT_TIMEOUT_MS - elapsed;
            if (remaining > 0) {
                // A repeated initData call replaces the running timer instead of running two.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownTimer = new CountDownTimer(remaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tv_wait_time != null) {
                            // millisUntilFinished starts near remaining, so this shows the time
                            // elapsed since creation; in the example above the first tick displays
                            // about 180000 ms.
                            tv_wait_time.setText(TimeUtil.getFormatTimeminute(WAIT_TIMEOUT_MS - millisUntilFinished));
                        }
                        // Once the cached order's category is no longer 0, the timer stops, and a
                        // cancelled CountDownTimer skips onFinish, so no timeout dialog follows.
                        // The check reads DataCache's detail, not the one passed to initData.
                        if (DataCache.getInstance().specialCarInfoDetail.getOrder().getCategory() != 0 && countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    }

                    @Override
                    public void onFinish() {
                        onWaitTimeout();
                    }
                }.start();
            } else {
                onWaitTimeout();
            }
        } catch (Exception e) {
            // A parse failure, such as an empty or differently formatted createTime, is only
            // printed, and then neither a countdown nor a timeout happens.
            e.printStackTrace();
        }
    }

    /**
     * 10分钟超时处理（只执行一次）
     */
    private void onWaitTimeout() {
        // The guard keeps the dialog to one showing even if this runs more than once. Its button
        // finishes the current activity through ActivityManager.
        if (!timedOut) {
            if (tv_wait_time != null) {
                tv_wait_time.setText(TimeUtil.getFormatTimeminute(WAIT_TIMEOUT_MS));
            }
            DialogUtils.showSingleButtonDialog(context, "提示", "当前订单已超时", "我知道了", R.color.c8, false, new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                    ActivityManager.getAppManager().finishActivity();
                }
            });
        }
        // The flag is set and the timer stopped outside the guard, so later calls do nothing
        // visible.
        timedOut = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    @Override
    public void onEnd(CountdownView cv) {
        // Called when the CountdownView reaches its end; it asks the view model to cancel with the
        // automatic-cancel message.
        getViewModel().cancelOrder("自动取消行程，请重新预约");
        Log.d("zheng", "时间到");
    }

    @Override
    public void reLoadData() {

    }

    /**
     * Needs the host activity to be a ReservationStatusActivity; sets its step to 1 and has it
     * reload the fragment for that step.
     */
    public void goStep(){
        ((ReservationStatusActivity)activity).getViewModel().setStep(1);
        ((ReservationStatusActivity)activity).getViewModel().loadCurrentFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound only after the base class has inflated the layout.
        ButterKnife.bind(this, view);
        setIsRegistYDEvent(true);
        return view;
    }


    @Override
    @OnClick({R.id.tv_cancelOrder,R.id.tv_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                // The dialog is built once, on the first tap, around the shared reason view; later
                // taps reuse it through show().
                if(cancelDialog==null){
                    cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context,
                            "确定要取消这次叫车吗?",
                            cancelDialogView, "不等了", "再等等",
                            R.color.c5, R.color.c15_2, false,
                            new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {
                                    if (!TextUtils.isEmpty(getViewModel().reason)) {
                                        // Sets the id and order number again before cancelling;
                                        // the socket handler below shows the result of the
                                        // cancel-order operation.
                                        getViewModel().setIdOderNo(scoId,orderNo);
                                        getViewModel().cancelOrder("订单取消成功");
                                    } else {
                                        ToastUtil.showShortToast(context, "请选择取消原因");
                                    }
                                }
                                @Override
                                public void rightClick() {

                                }
                            });
                }else{
                    cancelDialog.show();
                }

                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        Log.d("zheng", "onDestroyView");
        // 等待未完成关闭界面时，停止定时器，避免回调
        timedOut = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("zheng", "onDestroy");
    }


    @Override
    @Nullable
    public Class<SpecialCarReservationWaitVM> getViewModelClass() {
        return SpecialCarReservationWaitVM.class;
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {//websocket
        super.onYDSocketMsgReceivedAsync(msg);
        // Handling is moved to the UI thread. Only cancel-order results are handled: success shows
        // the reply and finishes the activity, and failure toasts the reply text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.opType) {
                    case SocketApi.OPERATION_CANCELL_ORDER:
                        if (msg.requestOK()) {
                            ToastUtils.showCustomMessage(msg.repMsg);
                            ActivityManager.getAppManager().finishActivity();
                        }else{
                            ToastUtil.showShortToast(getView().getContext(), msg.repMsg);
                        }
                        break;
                }
            }
        });
    }

}
