/*
 * Shows the payment stage of a car order and keeps a countdown of the time left to pay. On each
 * start, and whenever the fragment is shown again, setOrderInfo reloads the order model from the
 * arguments. It then calls updateStepVisibility to pick which panels to show from userType and the
 * order category, fills the deposit and address texts, and starts a CountDownTimerUtil. The
 * timer's ticks store remainingPayMillis and its finish sets payTimeExpired; the pay-deposit click
 * reads both before opening PayActivity. The view binding is made in onCreateView and undone in
 * onDestroyView, where the timer is also cancelled.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.YDTelephoneCall;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.CountDownTimerUtil;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.CSubmitOrderActivity;
import com.obtavex.yundiuser.view.activity.CancelOrderActivity;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundiuser.view.activity.PayActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.CStepTwoVM;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 第二步支付时
 */
public class CStepTwoFragment extends BaseFragment<CStepTwoFragment, CStepTwoVM> implements View.OnClickListener {
    /**
     * These view fields are filled by the generated binder in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView. They are usable only between those two calls.
     */
    @Bind(R.id.tv_payMent)
    TextView tvPayMent;
    @Bind(R.id.depositInfo)
    TextView depositInfo;
    @Bind(R.id.ll_tenant)
    LinearLayout llTenant;
    @Bind(R.id.tv_cancelOrder)
    TextView tvCancelOrder;
    @Bind(R.id.agreement)
    TextView agreement;
    @Bind(R.id.tx_context)
    TextView txContext;
    @Bind(R.id.bt_kefu)
    Button btKefu;
    @Bind(R.id.bt_findCar)
    Button btFindCar;
    @Bind(R.id.ll_cancle)
    LinearLayout llCancle;
    @Bind(R.id.ll_pay_deposit)
    LinearLayout llPayDeposit;
    @Bind(R.id.ll_content_steptwo)
    LinearLayout llContentSteptwo;
    @Bind(R.id.tx_paytime)
    TextView txPaytime;
    @Bind(R.id.tx_car_deposit_des)
    TextView txCarDepositDes;
    @Bind(R.id.tx_deposit_des)
    TextView txDepositDes;
    @Bind(R.id.tx_address_des)
    TextView txAddressDes;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.rl_deposit_des)
    RelativeLayout rlDepositDes;

    /**
     * Replaced only when the arguments carry a non-null "CORDERINFOMODEL" entry. Otherwise the
     * previous model stays.
     */
    private COrderInfoModel orderInfo;
    private int userType;
    private String carOrderId;
    /**
     * At most one timer is kept. setOrderInfo cancels any existing timer before creating a new
     * one, so repeated refreshes do not leave two timers writing to the same fields.
     */
    CountDownTimerUtil countDownTimer;
    /**
     * Set once the pay deadline has passed, either on the timer's finish or when the remaining
     * time is already zero or less. While true, the pay-deposit click does nothing.
     */
    boolean payTimeExpired = false;
    /**
     * Latest millisecondsUntilFinished from the timer, passed to PayActivity as "pay_time". It
     * stays 0 until the first tick.
     */
    long remainingPayMillis = 0L;
    private COrderDetailsActivity orderDetailsActivity;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_c_steptwo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast ties this fragment to COrderDetailsActivity as host. Any other host activity
        // throws ClassCastException here.
        orderDetailsActivity = (COrderDetailsActivity) getActivity();
        // getInt returns 0 when "USER_TYPE" is absent. Only type 1 shows any of the panels in
        // updateStepVisibility.
        userType = getArguments().getInt("USER_TYPE");
    }

    /**
     * Must run after orderInfo is set, because the type-1 branch reads its car order with no null
     * check.
     */
    private void updateStepVisibility() {

        // All three views are hidden first, so each call starts from the same state whatever an
        // earlier call showed.
        llContentSteptwo.setVisibility(View.GONE);

        btKefu.setVisibility(View.GONE);
        llCancle.setVisibility(View.GONE);

        // Only userType 1 has a case. Any other value leaves all three views hidden. Within type
        // 1, categories other than 7, 1, 8 and 5 also leave them hidden.
        switch (userType) {
            case 1:
                if (orderInfo.getCarOrderVo().getCategory() == 7) {
                    llContentSteptwo.setVisibility(View.VISIBLE);
                    llCancle.setVisibility(View.GONE);
                }
                else if (orderInfo.getCarOrderVo().getCategory() == 1) {
                    llContentSteptwo.setVisibility(View.GONE);
                    btKefu.setVisibility(View.GONE);
                    llCancle.setVisibility(View.VISIBLE);
                   // String switch compares with equals. Codes "3" and "4" share one message, and
                   // unlisted codes fall to cancle_order_des3 set straight from the resource.
                   switch (orderInfo.getCarOrderVo().getFailCategory()){
                       case "1":
                           txContext.setText(R.string.cancle_order_des2);
                           break;
                       case "3":
                       case "4":
                           txContext.setText(R.string.cancle_order_des1);
                           break;
                       // Code "9" shows btKefu but leaves txContext with whatever text it already
                       // has.
                       case "9":
                           btKefu.setVisibility(View.VISIBLE);
                           break;
                       case "10":
                           txContext.setText(R.string.kefu_cancle);
                           btKefu.setVisibility(View.VISIBLE);
                           break;
                       default:
                           txContext.setText(R.string.cancle_order_des3);
                           break;
                   }
                }
                else if (orderInfo.getCarOrderVo().getCategory() == 8) {
                    llContentSteptwo.setVisibility(View.GONE);
                    llCancle.setVisibility(View.VISIBLE);
                    // Unlike category 1's default, this fills the placeholder of cancle_order_des3
                    // with 4 through String.format.
                    txContext.setText(String.format(getString(R.string.cancle_order_des3), 4));
                }
                else if (orderInfo.getCarOrderVo().getCategory() == 5) {
                    llContentSteptwo.setVisibility(View.GONE);
                    llCancle.setVisibility(View.VISIBLE);
                    switch (orderInfo.getCarOrderVo().getFailCategory()){
                        case "1":
                            txContext.setText(R.string.cancle_order_des2);
                            break;
                        case "3":
                        case "4":
                            txContext.setText(R.string.cancle_order_des1);
                            break;
                        default:
                            txContext.setText(String.format(getString(R.string.cancle_order_des3), 4));
                            break;
                    }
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

    @Nullable
    @Override
    public Class<CStepTwoVM> getViewModelClass() {
        return CStepTwoVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding happens right after, so the fields exist
        // before onStart calls setOrderInfo.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            setOrderInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen rebuilds the panels and restarts the
        // countdown from the server-time gap.
        setOrderInfo();
    }

    @Override
    public void onDestroy() {
        // Also cancelled in onDestroyView. Nulling the field makes the second of these cancels a
        // no-op.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbind runs first, so any later access to the view fields sees null.
        ButterKnife.unbind(this);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The same seven ids are wired by the generated binder, and each goes through a debouncing
     * listener before reaching this method.
     */
    @Override
    @OnClick({R.id.tv_cancelOrder, R.id.tx_servce_centre, R.id.bt_findCar, R.id.bt_kefu, R.id.tx_default_payment_instructions, R.id.ll_pay_deposit, R.id.agreement})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancelOrder:
                this.readyGo(CancelOrderActivity.class);
                break;
            case R.id.tx_servce_centre: {
                Bundle bundle = new Bundle();
                bundle.putString("yundi", ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1", C.NET.H5_HELP);
                this.readyGo(HtmlActivity.class, bundle);
            }
            break;
            case R.id.bt_findCar:
                this.readyGo(CAccurateFindCarActivity.class);
                // The find-car screen is started first. Then three activities are finished by
                // class, among them this fragment's own host.
                ActivityManager.getAppManager().finishActivity(CarDetailsActivity.class);
                ActivityManager.getAppManager().finishActivity(CSubmitOrderActivity.class);
                ActivityManager.getAppManager().finishActivity(COrderDetailsActivity.class);
                break;
            case R.id.bt_kefu:
                // The number dialed comes from the kefu_tel_number string resource.
                YDTelephoneCall.dial(context, getString(R.string.kefu_tel_number));
                break;
            case R.id.tx_default_payment_instructions:
                // Like the service-centre and agreement cases, this passes a resource string under
                // "yundi" and a C.NET constant under "yundi1" to HtmlActivity.
                Bundle bundle = new Bundle();
                bundle.putString("yundi", ResUtil.getString(R.string.breach_rule2));
                bundle.putString("yundi1", C.NET.H5_WEIYUEGUIZE);
                this.readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.ll_pay_deposit:
                // Payment opens only for an unpaid order (payStatus 0) whose deadline has not
                // passed. Otherwise the click is ignored.
                if (orderInfo != null && orderInfo.getCarOrderVo() != null && orderInfo.getCarOrderVo().getPayStatus() == 0 && !payTimeExpired) {
                    // The user counts as a first-time renter exactly when getFirstCarRental()
                    // equals "0".
                    boolean isFirstCarRental = DataCache.getInstance().getUser().getFirstCarRental().equals("0") ? true : false;
                    // The amount is parsed to float and turned back into a string, so "120" is
                    // sent as "120.0". A non-numeric value throws NumberFormatException.
                    float cur_cost = Float.parseFloat(orderInfo.getCarOrderVo().getActualMoney());
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("pay_orderid", orderInfo.getCarOrderVo().getOrderNo());//订单Id
                    bundle1.putString("pay_body", this.getString(R.string.pay_deposit_des));  //支付描述
                    bundle1.putString("pay_cost", cur_cost + "");  //支付总费用
                    // Before the first timer tick this is still 0.
                    bundle1.putLong("pay_time", remainingPayMillis);  //剩余支付时间
                    bundle1.putBoolean("pay_first", isFirstCarRental);  //是否首次租车
                    bundle1.putString("pay_other", "CarDeposit");  //保证金支付
                    this.readyGo(PayActivity.class, bundle1);
                }
                break;
            case R.id.agreement:
                Bundle bundleAgreement = new Bundle();
                bundleAgreement.putString("yundi", ResUtil.getString(R.string.agreement));
                bundleAgreement.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                this.readyGo(HtmlActivity.class, bundleAgreement);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reLoadData() {

    }

    public void setOrderInfo() {
        // A missing entry keeps the previously loaded orderInfo rather than clearing it.
        if (getArguments().getSerializable("CORDERINFOMODEL") != null) {
            orderInfo = (COrderInfoModel) getArguments().getSerializable("CORDERINFOMODEL");
        }
        updateStepVisibility();
        // carOrderId is overwritten only by a non-empty id, so an empty value keeps the last one.
        if (orderInfo != null && orderInfo.getCarOrderVo() != null && !TextUtils.isEmpty(orderInfo.getCarOrderVo().getCarOrderId()))
            carOrderId = orderInfo.getCarOrderVo().getCarOrderId();

        if (orderInfo != null && orderInfo.getCarOrderVo() != null) {
            float carDeposit = orderInfo.getCarOrderVo().getCarDeposit();
            float peccancy = orderInfo.getCarOrderVo().getIllegalDeposit();
            // Float addition followed by string concatenation: a car deposit of 2000 plus an
            // illegal deposit of 500 displays as "2500.0元".
            float totalDeposit = carDeposit + peccancy;
            txCarDepositDes.setText("请到门店支付押金\n" + totalDeposit + "元");
            // The address text's current content is used as the format template, and the order
            // address fills its placeholder.
            txAddressDes.setText(String.format(txAddressDes.getText().toString(), orderInfo.getCarOrderVo().getAddress()));

            // Any exception in this block, such as an update time that does not match the pattern,
            // skips the countdown setup silently. The pay-time text below is still set.
            try {
                //订单更新时间 转成long
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The update time is parsed in the device's default time zone.
                // ApplicationUser.serviceTime is used as epoch milliseconds.
                Date date = format.parse(orderInfo.getCarOrderVo().getUpdateTime());
                long orderCreateTime = date.getTime();
                //接口返回的serverTime 转成long
                Date serverTimer = new Date(ApplicationUser.serviceTime);
                long serverTime = serverTimer.getTime();
                //订单更新时间和接口时间的一个差值
                long timeGap = serverTime - orderCreateTime;
                //支付超时最终时间毫秒数
                final long overPayTime = orderInfo.getOrderPayOverTime() * 60 * 1000;
                // Example: a pay limit of 30 minutes gives 1,800,000 ms. If the server time is
                // 300,000 ms after the update time, the countdown runs for 1,500,000 ms; a gap of
                // 1,800,000 ms or more gives zero or less.
                long countDownTime = overPayTime - timeGap;
                if (countDownTime > 0) {
                    // Cancelling first keeps a single timer when setOrderInfo runs again from
                    // onStart or onHiddenChanged.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    countDownTimer = new CountDownTimerUtil(countDownTime, 1000L) {
                        @Override
                        public void onTick(final long millisUntilFinished) {
                            // The remaining time is stored before the text update, so the pay
                            // click gets the latest value even when the views are already unbound.
                            remainingPayMillis = millisUntilFinished;
                            if (txPaytime != null) {
                                txPaytime.setText(TimeUtil.getFormatTimeSecond(millisUntilFinished));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The null check covers the field having been cleared by
                            // ButterKnife.unbind.
                            if (txPaytime != null) {

                                txPaytime.setText(getString(R.string.over_pay_time));
                            }
                            // Setting the flag blocks further pay clicks. The host activity's
                            // refuseData is then called so it can act on the expired order.
                            payTimeExpired = true;
                            orderDetailsActivity.refuseData();
                        }
                    }.start();
                } else {
                    // With no time left, no timer is started. The expired text and flag are set at
                    // once.
                    txPaytime.setText(getString(R.string.over_pay_time));
                    payTimeExpired = true;
                }

            } catch (Exception e) {

            }

        }
        // This runs after the try block regardless of its outcome. It states the pay limit in
        // whole minutes taken from orderPayOverTime.
        tvPayTime.setText("请在对方确认订单后" + orderInfo.getOrderPayOverTime() + "分钟内支付租金，超时订单将被自动取消。");

    }
}
