/*
 * Shows a car-rental order from the model cached in DataCache: planned and actual times, pick-up
 * address, deposits with their return dates, and money totals. initView runs showOrderInfo, which
 * needs the fields ButterKnife binds in onCreateView; it parses server timestamps and money
 * strings and fills the text views. That pass also stores the day value and average rent that
 * onClick shows in the rent dialog, while the insurance description loads web content through the
 * view model. calTotalFee separately derives a fee string from other money fields of the same
 * cached model.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.COrderInfoEndVM;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class COrderInfoEndFragment
        extends BaseFragment<COrderInfoEndFragment, COrderInfoEndVM>
        implements View.OnClickListener {

    /**
     * Text result of calTotalFee; empty until that method runs.
     */
    String totalFee = "";

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_corderinfoend;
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
    public Class<COrderInfoEndVM> getViewModelClass() {
        return COrderInfoEndVM.class;
    }

    @Override
    public void reLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view returned by super, so the @Bind fields point into that
        // hierarchy; it throws if a required id is absent.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After super, ButterKnife.unbind nulls every bound field, so code touching them after
        // this point sees null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Bound fields are package-private because the generated COrderInfoEndFragment$$ViewBinder
     * assigns them directly from the same package; making them private would break that code.
     */
    @Bind(R.id.tx_take_time)
    TextView txTakeTime;
    @Bind(R.id.rl_take_time)
    RelativeLayout rlTakeTime;
    @Bind(R.id.tx_real_take_time)
    TextView txRealTakeTime;
    @Bind(R.id.rl_real_take_time)
    RelativeLayout rlRealTakeTime;
    @Bind(R.id.tx_return_time)
    TextView txReturnTime;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tx_real_return_time)
    TextView txRealReturnTime;
    @Bind(R.id.rl_real_return_time)
    RelativeLayout rlRealReturnTime;
    @Bind(R.id.tx_over_time)
    TextView txOverTime;
    @Bind(R.id.rl_over_time)
    RelativeLayout rlOverTime;
    @Bind(R.id.tx_take_point)
    TextView txTakePoint;
    @Bind(R.id.rl_take_point)
    LinearLayout rlTakePoint;
    @Bind(R.id.ll_journey_info)
    LinearLayout llJourneyInfo;
    @Bind(R.id.tx_car_deposit)
    TextView txCarDeposit;
    @Bind(R.id.rl_car_deposit)
    RelativeLayout rlCarDeposit;
    @Bind(R.id.tx_car_deposit_retrun)
    TextView txCarDepositRetrun;
    @Bind(R.id.rl_car_deposit_retrun)
    RelativeLayout rlCarDepositRetrun;
    @Bind(R.id.tx_illegal_deposit)
    TextView txIllegalDeposit;
    @Bind(R.id.rl_illegal_deposit)
    RelativeLayout rlIllegalDeposit;
    @Bind(R.id.tx_illegal_deposit_return)
    TextView txIllegalDepositReturn;
    @Bind(R.id.rl_illegal_deposit_return)
    RelativeLayout rlIllegalDepositReturn;
    @Bind(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @Bind(R.id.tx_deposit)
    TextView txDeposit;
    @Bind(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @Bind(R.id.tx_insurance)
    TextView txInsurance;
    @Bind(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @Bind(R.id.tx_deductible)
    TextView txDeductible;
    @Bind(R.id.rl_deductible)
    RelativeLayout rlDeductible;
    @Bind(R.id.tx_postage_way)
    TextView txPostageWay;
    @Bind(R.id.rl_postage_way)
    RelativeLayout rlPostageWay;
    @Bind(R.id.tx_over_time_money)
    TextView txOverTimeMoney;
    @Bind(R.id.rl_over_time_money)
    RelativeLayout rlOverTimeMoney;
    @Bind(R.id.tx_over_tx_insurance)
    TextView txOverTxInsurance;
    @Bind(R.id.rl_over_tx_insurance)
    RelativeLayout rlOverTxInsurance;
    @Bind(R.id.tx_over_time_deductible)
    TextView txOverTimeDeductible;
    @Bind(R.id.rl_over_time_deductible)
    RelativeLayout rlOverTimeDeductible;
    @Bind(R.id.tx_to_you)
    TextView txToYou;
    @Bind(R.id.rl_to_you)
    RelativeLayout rlToYou;
    @Bind(R.id.tx_to_other)
    TextView txToOther;
    @Bind(R.id.rl_to_other)
    RelativeLayout rlToOther;
    @Bind(R.id.tx_all_cost)
    TextView txAllCost;
    @Bind(R.id.rl_all_cost)
    RelativeLayout rlAllCost;
    @Bind(R.id.ll_cost_info)
    LinearLayout llCostInfo;
    @Bind(R.id.tx_deposit_pay)
    TextView txDepositPay;
    @Bind(R.id.rl_deposit_pay)
    RelativeLayout rlDepositPay;
    @Bind(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @Bind(R.id.tx_deposit_des)
    TextView txDepositDes;
    @Bind(R.id.tx_insurance_des)
    TextView txInsuranceDes;
    @Bind(R.id.tx_illdeposit_pay)
    TextView txIlldepositPay;
    @Bind(R.id.rl_illdeposit_pay)
    RelativeLayout rlIlldepositPay;
    @Bind(R.id.tx_rent_deposit)
    TextView txRentDeposit;
    @Bind(R.id.rl_rent_deposit)
    RelativeLayout rlRentDeposit;

    /**
     * Display pattern with literal year, month and day characters plus hours and minutes; seconds
     * from the server value are dropped.
     */
    SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * Layout of timestamps from the server; every parse in this class uses it, so a value in any
     * other layout fails to parse.
     */
    SimpleDateFormat serverDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Parses with the server pattern and reformats for display; null or unparsable input makes
     * parse throw, and the empty catch leaves the result as an empty string.
     */
    private String formatDateTime(String time) {
        String format = "";
        try {
            Date date = serverDateTimeFormat.parse(time);
            format = displayDateTimeFormat.format(date);
        } catch (Exception ex) {
        }
        return format;
    }

    /**
     * Parses as float and prints two decimals, so "1500.0" becomes "1500.00" and "12.5" becomes
     * "12.50"; null or non-numeric input returns an empty string. String.format uses the default
     * locale, so the decimal mark follows the device setting.
     */
    private String formatMoney(String money) {
        String format = "";
        try {
            float m = Float.parseFloat(money);
            format = String.format("%.2f", m);
        } catch (Exception ex) {
        }
        return format;
    }

    /**
     * One outer try wraps everything, so an exception at any step outside the inner try skips all
     * later view updates and is only logged.
     */
    private void showOrderInfo() {
        try {
            DataCache.getInstance();
            COrderInfoModel model = DataCache.cOrderInfoModel;
            // With no cached order or no car order part, nothing is set and the views keep their
            // layout text.
            if (model == null || model.getCarOrderVo() == null) {
                return;
            }

            String estimateTakeCarTime = model.getCarOrderVo().getEstimateTakeCarTime();
            String estimateStillCarTime = model.getCarOrderVo().getEstimateStillCarTime();

            // Both estimated times must parse; a ParseException here jumps to the outer catch
            // before any view is filled.
            Date startDate = serverDateTimeFormat.parse(estimateTakeCarTime);
            Date endDate = serverDateTimeFormat.parse(estimateStillCarTime);

            estimateTakeCarTime = formatDateTime(estimateTakeCarTime);
            // rentDays, carDay and avgPrice are stored before any view is set, so a non-numeric
            // rent money string leaves every view untouched; carDay and avgPrice feed the rent
            // dialog in onClick.
            rentDays = TimeUtil.getDay(endDate, startDate);
            carDay = model.getCarDay();
            avgPrice = Float.parseFloat(model.getCarOrderVo().getCarRentMoney());


            // Uses the string already converted above; the other three times are converted inline
            // and show as empty text when missing or malformed.
            txTakeTime.setText(estimateTakeCarTime);
            txRealTakeTime.setText(formatDateTime(model.getCarOrderVo().getTakeCarTime()));
            txReturnTime.setText(formatDateTime(model.getCarOrderVo().getEstimateStillCarTime()));
            txRealReturnTime.setText(formatDateTime(model.getCarOrderVo().getStillCarTime()));
            txOverTime.setText(model.getCarOrderVo().getOrderOutTime() + "小时");
            txTakePoint.setText(model.getCarOrderVo().getAddress());
            // Amount with two decimals followed by the deposit mode in parentheses; the "" +
            // prefix turns the numeric value into text for formatMoney.
            txCarDeposit.setText(formatMoney("" + model.getCarOrderVo().getCarDeposit()) + "(" + model.getDepositMode() + "支付)");
            txIllegalDeposit.setText(formatMoney("" + model.getCarOrderVo().getIllegalDeposit()) + "(" + model.getDepositMode() + "支付)");

            // Inner try, so a missing or malformed actual return time only skips the two return
            // dates and the money rows below are still filled.
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(serverDateTimeFormat.parse(model.getCarOrderVo().getStillCarTime()));
                c.add(Calendar.DAY_OF_YEAR, 2);
                String date = dateFormat.format(c.getTime());
                txCarDepositRetrun.setText(date);

                // Adds 28 more days to the same Calendar, so the illegal-deposit return date falls
                // 30 days after the actual return, versus 2 days for the car deposit.
                c.add(Calendar.DAY_OF_YEAR, 28);
                date = dateFormat.format(c.getTime());
                txIllegalDepositReturn.setText(date);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            txDeposit.setText(formatMoney(model.getCarOrderVo().getActualMoney()) + getString(R.string.money));

            // Deposit total: for example a car deposit of 3000 and an illegal deposit of 2000 give
            // "5000.0", shown as "5000.00" followed by the money suffix.
            float f = model.getCarOrderVo().getCarDeposit() + model.getCarOrderVo().getIllegalDeposit();
            txRentDeposit.setText(formatMoney("" + f) + getString(R.string.money));
            // Adds the actual money string to both deposits, e.g. 3000 + 2000 + 850.5 = 5850.5,
            // shown as "5850.50"; the sum is a float, and a non-numeric actual money throws to the
            // outer catch after the deposit total is already shown.
            f = model.getCarOrderVo().getCarDeposit() + model.getCarOrderVo().getIllegalDeposit() + Float.parseFloat(model.getCarOrderVo().getActualMoney());
            txAllCost.setText(formatMoney("" + f) + getString(R.string.money));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showOrderInfo();
    }

    @OnClick({R.id.tx_deposit_des, R.id.tx_insurance_des})
    @Override
    public void onClick(View v) {
        // Both branches open a single-button dialog whose button callback is empty.
        switch (v.getId()) {
            case R.id.tx_deposit_des:
                // Rent explanation shows carDay and avgPrice from the last showOrderInfo run, or
                // "0" and 0 if it never reached that step.
                View view = View.inflate(context, R.layout.rent_view, null);
                // 平均日租金
                TextView tv_avgPrice = (TextView) view.findViewById(R.id.tv_avgPrice);
                TextView tv_rentDay = (TextView) view.findViewById(R.id.tv_rentDay);
                //天数
                tv_rentDay.setText(context.getString(R.string.rent_day, carDay));
                tv_avgPrice.setText(context.getString(R.string.avgprice, avgPrice));
                DialogUtils.showCustomSingleButtonDialog(context,
                        "租金计算方式",
                        view,
                        "我知道了",
                        R.color.c15_2,
                        true,
                        new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {
                            }
                        });
                break;
            // The view model loads the C.NET.H5_BAOXIANBAOZHANG page into the WebView along with
            // the progress bar, and the inflated content is kept in dialogView.
            case R.id.tx_insurance_des:
                dialogView = View.inflate(context, R.layout.dialog_webview, null);
                WebView webView = (WebView) dialogView.findViewById(R.id
                        .webView);
                ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id
                        .progressBar);
                getViewModel().initFreeInfoDialog(C.NET.H5_BAOXIANBAOZHANG, webView,
                        progressBar);
                //车辆保险费平台补充说明
                DialogUtils.showCustomSingleButtonDialog(context, getResources().getString(R.string.platformp_baozhangfei_instructions),
                        dialogView,
                        "我知道了",
                        R.color.c15_2,
                        true,
                        new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {

                            }
                        });
                break;
        }
    }

    /**
     * Content of the most recent insurance dialog, replaced on each click.
     */
    private View dialogView;
    private long rentDays = 0;
    private String carDay = "0";
    /**
     * Daily rent parsed from the car order's rent money; 0 until showOrderInfo reaches that step.
     */
    private float avgPrice = 0;

    /**
     * totalFee = actual money + platform ensure money + deductibles + timeout money − owners
     * dispatch + tenant dispatch, e.g. 800 + 50 + 30 + 0 − 20 + 40 = 900.0. Unlike showOrderInfo
     * there is no try, so a missing model or a null or non-numeric amount throws to the caller.
     */
    public void calTotalFee() {
        DataCache.getInstance();
        COrderInfoModel model = DataCache.cOrderInfoModel;
        double actualMoney = Double.parseDouble(model.getCarOrderVo().getActualMoney());
        double platformEnsureMoney = Double.parseDouble(model.getCarOrderVo().getPlatformEnsureMoney());
        double ensure = Double.parseDouble(model.getCarOrderVo().getDeductiblesMoney());
        double timeMoney = 0.0;
        // Timeout money is the only amount checked for null; a null value counts as 0.0.
        if (model.getCarOrderVo().getTimeOutMoney() != null) {
            timeMoney = Double.parseDouble(model.getCarOrderVo().getTimeOutMoney());
        }
        double other = actualMoney + platformEnsureMoney + ensure + timeMoney;
        double ownersDispatch = Double.parseDouble(model.getCarOrderVo().getOwnersDispatch());
        double tenantDispatch = Double.parseDouble(model.getCarOrderVo().getTenantDispatch());
        // Concatenating the double with "" keeps Java's default text, e.g. "900.0", not two fixed
        // decimals.
        this.totalFee = other - ownersDispatch + tenantDispatch + "";
    }
}
