/*
 * Shows one car order's journey and cost details, read from the order model held statically in
 * DataCache. It also opens explanation dialogs for the rent amount and the platform compensation
 * fee. onCreateView binds the view fields with ButterKnife. initView then calls showOrderInfo,
 * which parses and reformats the take and return times, fills the address and money labels, and
 * records carDay and avgPrice. onClick later reads those two fields for the rent dialog, while the
 * fee dialog's web content is prepared through the view model.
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
import com.obtavex.yundiuser.viewmodel.COrderInfoStartVM;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 行程信息和费用信息启动
 */
public class COrderInfoStartFragment extends BaseFragment<COrderInfoStartFragment, COrderInfoStartVM> implements View.OnClickListener {
    //行程相关
    @Bind(R.id.tx_take_time)
    TextView txTakeTime;
    @Bind(R.id.rl_take_time)
    RelativeLayout rlTakeTime;
    @Bind(R.id.tx_return_time)
    TextView txReturnTime;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tx_take_point)
    TextView txTakePoint;
    @Bind(R.id.rl_take_point)
    LinearLayout rlTakePoint;
    @Bind(R.id.ll_journey_info)
    LinearLayout llJourneyInfo;
    //费用信息相关
    @Bind(R.id.tx_deposit)
    TextView txDeposit; //用车金额
    @Bind(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @Bind(R.id.tx_insurance)
    TextView txInsurance;
    @Bind(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @Bind(R.id.tx_deductible)
    TextView txDeductible;  //免赔
    @Bind(R.id.rl_deductible)
    RelativeLayout rlDeductible;
    @Bind(R.id.tx_allfee)
    TextView txAllfee;  //应付总金额
    @Bind(R.id.rl_allfee)
    RelativeLayout rlAllfee;
    @Bind(R.id.ll_cost_info)
    LinearLayout llCostInfo;
    @Bind(R.id.tx_deposit_des)
    TextView txDepositDes;
    @Bind(R.id.tx_insurance_des)
    TextView txInsuranceDes;

    /**
     * Holds the most recently inflated fee explanation view; it is replaced on each tap of the fee
     * label.
     */
    private View dialogView;
    @Bind(R.id.tx_rent_deposit)
    TextView txRentDeposit;
    @Bind(R.id.rl_rent_deposit)
    RelativeLayout rlRentDeposit;
    @Bind(R.id.tx_to_you)
    TextView txToYou;
    @Bind(R.id.rl_to_you)
    RelativeLayout rlToYou;
    @Bind(R.id.tx_to_other)
    TextView txToOther;
    @Bind(R.id.rl_to_other)
    RelativeLayout rlToOther;

    /**
     * Written only by calTotalFee as the plain string of a double sum, and empty until that method
     * runs.
     */
    String totalFee = "";
    /**
     * Day count from TimeUtil.getDay for the parsed return and take dates, set in showOrderInfo.
     */
    private long dayCount = 0;
    /**
     * carDay and avgPrice are filled by showOrderInfo. If it returns early or throws before
     * reaching them, the rent dialog shows these defaults.
     */
    private String carDay = "0";
    private float avgPrice = 0;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_corderinfostart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order details are drawn once here; reLoadData and the visibility callbacks do not redraw
        // them.
        showOrderInfo();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Nullable
    @Override
    public Class<COrderInfoStartVM> getViewModelClass() {
        return COrderInfoStartVM.class;
    }

    @Override
    public void reLoadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the root returned by the base class, so every @Bind field points into
        // that hierarchy.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields through the binder's unbind after the base teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Any exception thrown inside the try ends the method with no further effect, so labels after
     * the failing step keep their layout text.
     */
    private void showOrderInfo() {
        try {
            DataCache.getInstance();
            COrderInfoModel cOrderInfoModel = DataCache.cOrderInfoModel;
            // Without the model or its car order nothing is filled, and the day and price fields
            // keep their defaults.
            if (cOrderInfoModel == null || null == cOrderInfoModel.getCarOrderVo()) {
                return;
            }
            // format2 parses the order's time strings, which must match yyyy-MM-dd HH:mm:ss.
            // format1 re-renders the same instant with Chinese year, month and day markers and
            // without seconds.
            final SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date takeDate = format2.parse(cOrderInfoModel.getCarOrderVo().getEstimateTakeCarTime());
            Date returnDate = format2.parse(cOrderInfoModel.getCarOrderVo().getEstimateStillCarTime());
            // The return date is passed first, the take date second.
            dayCount = TimeUtil.getDay(returnDate, takeDate);
            carDay = cOrderInfoModel.getCarDay();
            // This parse comes before any setText, so a non-numeric rent money string leaves every
            // label unfilled while carDay is already updated.
            avgPrice = Float.parseFloat(cOrderInfoModel.getCarOrderVo().getCarRentMoney());
            txTakeTime.setText(format1.format(takeDate));
            txReturnTime.setText(format1.format(returnDate));
            txTakePoint.setText(cOrderInfoModel.getCarOrderVo().getAddress());
            // Renders two decimals followed by the money suffix, for example "600" becomes
            // "600.00".
            txDeposit.setText(String.format("%.2f", Float.parseFloat(cOrderInfoModel.getCarOrderVo().getActualMoney())) + getString(R.string.money));
            // Rent deposit is getCarDeposit plus getIllegalDeposit, for example 3000 + 2000 =
            // 5000, shown as "5000.00".
            float rentDeposit = cOrderInfoModel.getCarOrderVo().getCarDeposit() + cOrderInfoModel.getCarOrderVo().getIllegalDeposit();
            txRentDeposit.setText(String.format("%.2f", rentDeposit) + getString(R.string.money));
            float allfee = cOrderInfoModel.getCarOrderVo().getCarDeposit() + cOrderInfoModel.getCarOrderVo().getIllegalDeposit();
            // Total payable adds the actual money to that same deposit sum: 600 + 5000 is shown as
            // "5600.00".
            float payAllFee = Float.parseFloat(cOrderInfoModel.getCarOrderVo().getActualMoney()) + allfee;
            txAllfee.setText(String.format("%.2f", payAllFee) + getString(R.string.money));
        } catch (Exception e) {
        }
    }

    /**
     * 计算总费用
     */
    public void calTotalFee() {
        // Sums actual money, platform ensure money and deductibles money as doubles and stores the
        // result in totalFee; for example 600 + 50 + 30 gives "680.0". There is no null check or
        // catch, so the cached model and its car order must be present and each value must be
        // numeric.
        DataCache.getInstance();
        COrderInfoModel cOrderInfoModel = DataCache.cOrderInfoModel;
        double actualMoney = Double.parseDouble(cOrderInfoModel.getCarOrderVo().getActualMoney());
        double platformEnsureMoney = Double.parseDouble(cOrderInfoModel.getCarOrderVo().getPlatformEnsureMoney());
        double deductiblesMoney = Double.parseDouble(cOrderInfoModel.getCarOrderVo().getDeductiblesMoney());
        totalFee = (actualMoney + platformEnsureMoney + deductiblesMoney) + "";
    }

    @OnClick({R.id.tx_deposit_des, R.id.tx_insurance_des})
    @Override
    public void onClick(View v) {
        // One handler serves both labels and picks the dialog by view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tx_deposit_des:   //用车金额说明
                View rentView = View.inflate(context, R.layout.rent_view, null);

                TextView txAvgPrice = (TextView) rentView.findViewById(R.id.tv_avgPrice);
                TextView txRentDay = (TextView) rentView.findViewById(R.id.tv_rentDay);
                // The rent_day and avgprice format strings receive the values that showOrderInfo
                // stored.
                txRentDay.setText(context.getString(R.string.rent_day, carDay));
                txAvgPrice.setText(context.getString(R.string.avgprice, avgPrice));

                // The single button's callback adds no action of its own.
                DialogUtils.showCustomSingleButtonDialog(context, "租金计算方式", rentView,
                        "我知道了",
                        R.color.c15_2, true,
                        new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {
                            }
                        });
                break;
            case R.id.tx_insurance_des:  //平台包赔费说明
                dialogView = View.inflate(context, R.layout.dialog_webview, null);
                WebView webView = (WebView) dialogView.findViewById(R.id.webView);
                ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
                // Hands the page address constant, the web view and the progress bar to the view
                // model, which prepares the page content shown in this dialog.
                getViewModel().initFreeInfoDialog(C.NET.H5_BAOXIANBAOZHANG, webView, progressBar);

                DialogUtils.showCustomSingleButtonDialog(context, getResources().getString(R.string.platformp_baozhangfei_instructions), dialogView, "我知道了", R.color.c15_2, true
                        , new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {

                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * All three visibility callbacks are empty, so becoming visible again does not reload the
     * order details.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
