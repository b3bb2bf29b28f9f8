/*
 * Shows an order's waiting screen with a ten-minute wait countdown and a cancel flow. initData
 * fills in the car level, call time, addresses and estimate, then starts a CountDownTimer for
 * whatever is left of the ten minutes since the order was created. Each tick shows the time
 * already waited, and reaching zero calls handleTimeout, which shows a tip dialog at most once and
 * stops the timer. The cancel button builds a reason dialog once and stores the chosen reason in
 * the view model, and the socket result of the cancel request arrives in
 * onYDSocketMsgReceivedAsync. The timedOut flag, shared by handleTimeout and onDestroyView, keeps
 * the tip from appearing twice or after teardown.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarOrderStateWaitVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpeicialCarOrderStateWaitFragment extends BaseFragment<SpeicialCarOrderStateWaitFragment,
        SpeicialCarOrderStateWaitVM> implements View.OnClickListener {
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_call_time)
    TextView tvCallTime;
    @Bind(R.id.tv_up_place)
    TextView tvUpPlace;
    @Bind(R.id.tv_down_place)
    TextView tvDownPlace;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.rl_item_root)
    LinearLayout rlItemRoot;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    /**
     * Order creation time as a "yyyy-MM-dd HH:mm:ss" string, set by initData and parsed by
     * startCountDown; while it is still empty, parsing fails.
     */
    String createTime = "";
    /**
     * 专车接单倒计时
     */
    private final static int TIMEOUT_MILLIS = 10 * 60 * 1000;
    /**
     * Kept so a restart, the timeout and onDestroyView can cancel it; null whenever no countdown
     * is running.
     */
    private CountDownTimer countDownTimer;
    private View dialogView;
    private Dialog cancelDialog;
    private RadioGroup reasonGroup;
    private RadioButton reasonOne;
    private RadioButton reasonTwo;
    private RadioButton reasonThree;
    private RadioButton reasonFour;
    /**
     * Set on the first timeout and in onDestroyView; once it is true, handleTimeout no longer
     * shows its dialog.
     */
    private boolean timedOut = false;

    private void handleTimeout() {
        // Only the first call shows the tip, because both the timer's onFinish and an
        // already-expired start can land here.
        if (!timedOut){
            if (tvWaitTime != null) {
                // Pins the display at the full limit, since the last tick can stop short of it.
                tvWaitTime.setText("已等待" + TimeUtil.getFormatTimeminute(TIMEOUT_MILLIS));
            }
            showTipDialog("当前订单已超时", "我知道了", new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                    // Closing the tip asks ActivityManager to finish the current activity and
                    // flags the order list for refresh.
                    ActivityManager.getAppManager().finishActivity();
                    SpecialCarOrderFragment.needRefreshOwnCar = true;
                }
            });
        }
        // Set outside the check so repeated calls stay silent; the timer is cancelled either way.
        timedOut = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_speicialcarorderstatewait;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Placeholder reason view; setupCancelDialog inflates a new one on the first cancel click,
        // and the dialog uses that new one.
        dialogView = View.inflate(context, R.layout.dialog_cancel, null);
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

    @Nullable
    @Override
    public Class<SpeicialCarOrderStateWaitVM> getViewModelClass() {
        return SpeicialCarOrderStateWaitVM.class;
    }

    @Override
    public void reLoadData() {

    }

    /**
     * Must run after the views are bound, since it writes to the bound text views; a car level
     * other than 1, 2 or 3 leaves tvCarType unchanged.
     */
    public void initData(SpecialCarInfoDetail info) {
        SpecialCarInfoDetail.OrderBean orderInfo = info.getOrder();
        createTime = info.getOrder().getCreateTime();
        // Starts the countdown from the creation time just stored, cancelling any earlier timer
        // first.
        startCountDown();
        switch (info.getOrder().getCarLevel()) {
            case 1:
                tvCarType.setText(ResUtil.getString(R.string.car_type_economy));
                break;
            case 2:
                tvCarType.setText(ResUtil.getString(R.string.car_type_business));
                break;
            case 3:
                tvCarType.setText(ResUtil.getString(R.string.car_type_luxury));
                break;
        }

        tvCallTime.setText(orderInfo.getCreateTime());
        tvUpPlace.setText(orderInfo.getGetonAddress());
        tvDownPlace.setText(orderInfo.getGetoffAddress());
        // An estimate of 25.5 shows as "¥25.5元".
        tvTotal.setText("¥" + orderInfo.getEstimateMoney() + "元");
    }

    private void startCountDown() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
            // Remaining wait is 600000 ms minus the time since creation, with the server time read
            // as epoch milliseconds; created at 10:00:00 with server time 10:03:00 gives 600000 −
            // 180000 = 420000 ms left.
            long timeoutMillis = TIMEOUT_MILLIS - (new Date(ApplicationUser.serviceTime).getTime() - date.getTime());
            // Zero or less means the order is already past ten minutes, so the timeout is handled
            // at once and no timer starts.
            if (timeoutMillis > 0){
                //Cancel the exist countdowntimer
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                //Start a new countdowntimer
                countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tvWaitTime != null) {
                            // Shows the time waited, not the time left: with 419000 ms left it
                            // shows 600000 − 419000 = 181000 ms; the null check covers ticks that
                            // arrive after unbind.
                            tvWaitTime.setText("已等待" + TimeUtil.getFormatTimeminute(TIMEOUT_MILLIS - millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        handleTimeout();
                    }
                }.start();
            }else {
                handleTimeout();
            }
        } catch (Exception ex){
            // A malformed or empty createTime ends up here, so no countdown starts and no timeout
            // is handled.
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has built the view points the @Bind fields at this layout.
        ButterKnife.bind(this, containView);
        setIsRegistYDEvent(true);
        return containView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled before the timer is cancelled, and onTick's null check covers that gap;
        // setting timedOut keeps a late onFinish from showing the tip.
        ButterKnife.unbind(this);
        timedOut = true;
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.btn_cancel, R.id.tv_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                // Fee details come from the order info held by the view model.
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.btn_cancel:
                // Builds the reason view on the first click only, with the fourth reason checked.
                if (cancelDialog == null) {
                    setupCancelDialog();
                }

                // The dialog is created once with the reason view built above; later clicks
                // show that same dialog, which keeps the reason chosen before.
                if (cancelDialog == null) {
                    cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context
                            , "确定要取消这次叫车吗?"
                            , dialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false
                            , new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {
                                    // setupCancelDialog presets the reason to the fourth option,
                                    // so this check normally passes; the toast covers an empty
                                    // reason text.
                                    if (!TextUtils.isEmpty(getViewModel().reason)) {
                                        getViewModel().cancelOrder();
                                    } else {
                                        ToastUtil.showShortToast(context, "请选择取消原因");
                                    }
                                }

                                @Override
                                public void rightClick() {


                                }
                            });
                } else {
                    cancelDialog.show();
                }
                break;
        }
    }

    /**
     * 设置取消弹窗
     */
    private void setupCancelDialog() {
        dialogView = View.inflate(context, R.layout.dialog_cancel, null);
        reasonGroup = (RadioGroup) dialogView.findViewById(R.id.rg_cancel);
        reasonOne = (RadioButton) dialogView.findViewById(R.id.rb_one);
        reasonTwo = (RadioButton) dialogView
                .findViewById(R.id.rb_two);
        reasonThree = (RadioButton) dialogView
                .findViewById(R.id.rb_three);
        reasonFour = (RadioButton) dialogView
                .findViewById(R.id.rb_four);
        // Each change of selection copies the chosen button's label into the view model, where
        // leftClick checks it.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = reasonOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = reasonTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = reasonThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = reasonFour.getText().toString();
                        break;
                    default:
                        break;

                }
            }
        });
        // Checking the fourth button also fires the listener above; the assignment below sets the
        // same value either way.
        reasonFour.setChecked(true);
        getViewModel().reason = reasonFour.getText().toString();
    }


    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {
        super.onYDSocketMsgReceivedAsync(msg);
        // The callback runs off the main thread, so handling is posted to the UI thread before it
        // touches views or toasts.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.opType) {
                    // result of the cancel order request
                    case SocketApi.OPERATION_CANCELL_ORDER:
                        // On success it shows a toast, flags the order list for refresh and has
                        // the host activity reload with false; the host must be a
                        // SpeicialCarOrderDetailActivity or the cast throws. On failure the
                        // server's message is shown instead, and other operation types are
                        // ignored.
                        if (msg.requestOK()) {
                            ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                            SpecialCarOrderFragment.needRefreshOwnCar = true;
                            ((SpeicialCarOrderDetailActivity)getActivity()).freshData(false);
                        } else {
                            ToastUtil.showShortToast(getView().getContext(), msg.repMsg);
                        }
                        break;
                }
            }
        });
    }
}
