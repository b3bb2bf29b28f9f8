/*
 * Displays an order that is waiting for payment and counts down the time left to pay. The host
 * screen calls initData with order details after the view exists. initData fills the deposit
 * lines, measures the remaining window from the server time and the order's update time, then runs
 * a one-second countdown on timeTv. When the window ends, the host BOrderDetailActivity's view
 * model reloads the order and polling starts, repeating that reload. Clicks open the cancel screen
 * or an HtmlActivity page.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundiuser.view.activity.BCancleOrderActivity;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.DetailItemView;
import com.obtavex.yundiuser.viewmodel.BOrderStateNeedPayVM;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BOrderStateNeedPayFragment extends BaseFragment<BOrderStateNeedPayFragment, BOrderStateNeedPayVM> {
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.desTv)
    TextView desTv;
    @Bind(R.id.rentMoneyTv)
    TextView rentMoneyTv;
    @Bind(R.id.rulesMoneyTv)
    TextView rulesMoneyTv;
    @Bind(R.id.rentMoneyDIV)
    DetailItemView rentMoneyDIV;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.moneyDesTv)
    TextView moneyDesTv;
    @Bind(R.id.rulesTv)
    TextView rulesTv;
    @Bind(R.id.serviceCenterTv)
    TextView serviceCenterTv;
    @Bind(R.id.agreementDesTv)
    TextView agreementDesTv;

    /**
     * Holds the running countdown so that initData can replace it and onDestroyView can stop it.
     */
    CountDownTimer countDownTimer;
    boolean firstLaunch = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_b_order_state_need_pay;
    }

    @Override
    protected void initView(Bundle savedInstaceState) {
        firstLaunch = false;
    }

    @Nullable
    @Override
    public Class<BOrderStateNeedPayVM> getViewModelClass() {
        return BOrderStateNeedPayVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void reLoadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and only then can the views be bound; initData uses
        // these fields without null checks, so it must run after this.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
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
        // Unbinding first leaves timeTv null, and the timer is then cancelled so no further ticks
        // or an onFinish reload arrive for a destroyed view.
        ButterKnife.unbind(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.btn_cancel, R.id.rulesTv, R.id.serviceCenterTv, R.id.agreementDesTv})
    public void onClick(View v) {
        // Created up front for the three HtmlActivity cases; the cancel case ignores it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_cancel:
                readyGo(BCancleOrderActivity.class);
                break;
            case R.id.rulesTv:
                // The receiver reads the keys "yundi" (a string resource) and "yundi1" (a C.NET
                // constant) under these exact names.
                bundle.putString("yundi", ResUtil.getString(R.string.breach_rule2));
                bundle.putString("yundi1", C.NET.H5_WEIYUEGUIZE);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.serviceCenterTv:
                bundle.putString("yundi", ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.agreementDesTv:
                bundle.putString("yundi", ResUtil.getString(R.string.agreement));
                bundle.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class, bundle);
                break;
        }
    }


    //状态处理
    public void initData(BOrderDetailInfo orderDetailInfo) {
        float carDepositValue = 0f;
        float illegalDepositValue = 0f;
        timeTv.setText(ResUtil.getString(R.string.nendPay));
        // Only category 1 copies the deposit into the second format argument. For a deposit of
        // 2000, category 1 formats (2000, 2000); any other category formats (2000, 0). The illegal
        // deposit below follows the same rule but changes no status text.
        if (orderDetailInfo.getCarOrderVo().getDepositCategory() == 1) {
            carDepositValue = orderDetailInfo.getCarOrderVo().getCarDeposit();
            rentMoneyDIV.setStateTextColor(ResUtil.getColor(R.color.invalid_assist_text_color));
            rentMoneyDIV.setStateText("已支付");
        } else {
            rentMoneyDIV.setStateTextColor(ResUtil.getColor(R.color.c18));
            rentMoneyDIV.setStateText("等待租客支付");
        }
        if (orderDetailInfo.getCarOrderVo().getIllegalCategory() == 1) {
            illegalDepositValue = orderDetailInfo.getCarOrderVo().getIllegalDeposit();
        }
        rentMoneyTv.setText(String.format(ResUtil.getString(R.string.car_deposit_des), orderDetailInfo.getCarOrderVo().getCarDeposit(), carDepositValue));
        rulesMoneyTv.setText(String.format(ResUtil.getString(R.string.illegal_deposit_des), orderDetailInfo.getCarOrderVo().getIllegalDeposit(), illegalDepositValue));
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If the update time fails to parse, or anything else in this block throws, the
            // exception is printed and skipped: timeTv keeps the plain text set above, no timer
            // runs, and the company/personal text below is still applied.
            Date updateDate = simpleDateFormat.parse(orderDetailInfo.getCarOrderVo().getUpdateTime());
            Date serverDate = new Date(ApplicationUser.serviceTime);
            long offsetTime = (serverDate.getTime() - updateDate.getTime());
            //支付过期时间 减去 (服务器时间 - 修改时间) 与0比较
            long times = 60 * 1000 * orderDetailInfo.getOrderPayOverTime() - offsetTime;
            if (times > 0) {
                // A repeat call to initData would otherwise leave two timers writing to timeTv,
                // and the old one would fire its own onFinish.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                timeTv.setText(ResUtil.getString(R.string.nendPay) + TimeUtil.getFormatTime2(times));
                countDownTimer = new CountDownTimer(times, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checked on each tick because unbind nulls timeTv when the view is
                        // destroyed.
                        if (timeTv != null) {
                            timeTv.setText(ResUtil.getString(R.string.nendPay) + TimeUtil.getFormatTimeSecond(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        onPayTimeExpired();
                    }
                }.start();
            } else {
                onPayTimeExpired();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Company orders hide the deposit description and both amount lines, and use a different
        // text that includes the pay limit in minutes.
        if (getViewModel().isCompanyOrder) {
            moneyDesTv.setVisibility(View.GONE);
            rentMoneyTv.setVisibility(View.GONE);
            rulesMoneyTv.setVisibility(View.GONE);
            rentMoneyDIV.setDesText(String.format(ResUtil.getString(R.string.b_pay_deposit_info_conpany), orderDetailInfo.getOrderPayOverTime()));
        } else {
            rentMoneyDIV.setDesText(String.format(ResUtil.getString(R.string.b_pay_deposit_info), orderDetailInfo.getOrderPayOverTime()));
        }
    }

    private void onPayTimeExpired() {
        ((BOrderDetailActivity) getActivity()).getViewModel().getData(false);
        BOrderDetailActivity.needRefreshOrderDetail = true;
        if (timeTv != null) {
            timeTv.setText(ResUtil.getString(R.string.nendPay) + ResUtil.getString(R.string.over_pay_time));
        }
        // After the immediate reload, passes 3000 ms to the base class's rotation so the order
        // keeps being fetched again.
        startRotation(3 * 1000);
    }

    @Override
    protected void rotationMethod() {
        super.rotationMethod();
        // Rotation can outlive the fragment's attachment, so a detached fragment skips the reload
        // instead of failing on a null activity.
        if (getActivity() != null) {
            ((BOrderDetailActivity) getActivity()).getViewModel().getData(false);
        }
    }
}
