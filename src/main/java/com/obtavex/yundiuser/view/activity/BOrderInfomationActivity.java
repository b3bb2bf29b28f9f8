/*
 * Shows the detail of one car rental order. After onCreate binds the views, setInfo receives a
 * BOrderDetailInfo and fillOrderInfo writes the car name, times and money rows. setInfo then hides
 * rows and rewrites texts by the order's category, its failure category and the view model's
 * company-order flag. Tapping the left side of the rent or driver-fee row opens a dialog
 * explaining that amount. Rows are only ever hidden here and never shown again, so a row hidden by
 * one step stays hidden through later steps.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundiuser.viewmodel.BOrderInfomationVM;

/**
 * The second type argument is the view model; getViewModel() returns it, and its isCompanyOrder
 * flag drives several branches in setInfo.
 */
public class BOrderInfomationActivity extends BaseActivity<BOrderInfomationActivity, BOrderInfomationVM> implements IView {

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    //车辆图片
    @Bind(R.id.carPhotoIv)
    ImageView carPhotoIv;
    //车辆名称
    @Bind(R.id.carNameTv)
    TextView carNameTv;
    //订单补充描述
    @Bind(R.id.orderDesTv)
    TextView orderDesTv;
    //订单行程详情
    @Bind(R.id.orderJourneyDetailTv)
    TextView orderJourneyDetailTv;
    //提车时间
    @Bind(R.id.takeTimeIv)
    ItemView takeTimeIv;
    //实际提车时间
    @Bind(R.id.takeTimeRealIv)
    ItemView takeTimeRealIv;
    //还车时间
    @Bind(R.id.returnTimeIv)
    ItemView returnTimeIv;
    //实际还车时间
    @Bind(R.id.returnTimeRealIv)
    ItemView returnTimeRealIv;
    //逾期还车
    @Bind(R.id.overTimeIv)
    ItemView overTimeIv;
    //租金
    @Bind(R.id.orderRentMoneyIv)
    ItemView orderRentMoneyIv;
    //逾期租金
    @Bind(R.id.orderOverMoneyIv)
    ItemView orderOverMoneyIv;
    //平台服务费
    @Bind(R.id.orderServiceMoneyIv)
    ItemView orderServiceMoneyIv;
    //服务费率
    @Bind(R.id.orderServiceRateIv)
    ItemView orderServiceRateIv;
    //向租客结算
    @Bind(R.id.orderAcountToRenterIv)
    ItemView orderAcountToRenterIv;
    //向车主结算
    @Bind(R.id.orderAcountToOwnerIv)
    ItemView orderAcountToOwnerIv;
    //订单总价
    @Bind(R.id.orderTotalMoneyIv)
    ItemView orderTotalMoneyIv;
    //订单描述标题
    @Bind(R.id.orderDesTitleTv)
    TextView orderDesTitleTv;
    //代驾费用
    @Bind(R.id.orderInsteadMoneyIv)
    ItemView orderInsteadMoneyIv;
    //租客违章费用
    @Bind(R.id.orderRenterRuleMoneyIv)
    ItemView orderRenterRuleMoneyIv;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_orderinfomation;
    }

    /**
     * Returns the class matching the second type argument of BaseActivity.
     */
    @Override
    public Class<BOrderInfomationVM> getViewModelClass() {
        return BOrderInfomationVM.class;
    }

    /**
     * Title setup runs after the base initView, so whatever the base prepares is in place first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
    }

    /**
     * No extras are read, so the screen gets its data only through setInfo.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    /**
     * Returns null, so no status target view is supplied to the base class.
     */
    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void initTitle() {
        // The first two title-button slots are made visible and the last two removed.
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // The title comes from the order_info string; the two zeros are passed through as the
        // remaining arguments.
        setTitleRes(this.getResources().getString(R.string.order_info), 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @Bind fields are usable only from here on;
        // code run inside super.onCreate still sees them as null.
        ButterKnife.bind(this);
    }

    /**
     * Fills every row from info.getCarOrderVo(); setInfo calls this before its own visibility
     * changes, so those later changes override what is set here.
     */
    private void fillOrderInfo(final BOrderDetailInfo info) {
        //车辆封面
        Net.imageLoaderSmall(this, info.getCarOrderVo().getCarCoverImg(), carPhotoIv, R.mipmap.signin_local_gallry, R.mipmap.signin_local_gallry);
        //品牌【车系】【车型】（车牌）
        String carName = "";
        //车品牌
        if (info.getCarOrderVo() != null) {
            // Name parts are joined with no separator, each only when non-empty; brand "A", series
            // "B" and an empty gearbox give "AB", and then the plate part in brackets is appended.
            if (!TextUtils.isEmpty(info.getCarOrderVo().getBrandName())) {
                carName = info.getCarOrderVo().getBrandName();
            }
            //车系
            if (!TextUtils.isEmpty(info.getCarOrderVo().getGenreName())) {
                carName += info.getCarOrderVo().getGenreName();
            }
            //自动手动
            if (!TextUtils.isEmpty(info.getCarOrderVo().getGearbox())) {
                carName += info.getCarOrderVo().getGearbox();
            }
        }
        //车牌号
        carName += "(" + Tools.hideNum(info.getCarOrderVo().getLicensePlate(), 2, 3) + ")";
        //品牌 车系 车型 车牌号
        carNameTv.setText(carName);
        //预计提车
        if (!Tools.isNullString(info.getCarOrderVo().getEstimateTakeCarTime())) {
            // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown in a year/month/day pattern with
            // minutes, dropping seconds; a missing value shows the fixed "无" text instead.
            takeTimeIv.setRightText(TimeUtil.StringToDate(info.getCarOrderVo().getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        } else {
            takeTimeIv.setRightText("无");
        }

        //实际提车
        if (!Tools.isNullString(info.getCarOrderVo().getTakeCarTime())) {
            takeTimeRealIv.setRightText(TimeUtil.StringToDate(info.getCarOrderVo().getTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        } else {
            takeTimeRealIv.setRightText("无");
        }

        //预计还车
        if (!Tools.isNullString(info.getCarOrderVo().getEstimateStillCarTime())) {
            returnTimeIv.setRightText(TimeUtil.StringToDate(info.getCarOrderVo().getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        } else {
            returnTimeIv.setRightText("无");
        }

        //实际还车
        if (!Tools.isNullString(info.getCarOrderVo().getStillCarTime())) {
            returnTimeRealIv.setRightText(TimeUtil.StringToDate(info.getCarOrderVo().getStillCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        } else {
            returnTimeRealIv.setRightText("无");
        }
        //逾期时间
        if (info.getCarOrderVo().getOrderOutTime() == 0f) {
            //隐藏
            overTimeIv.setVisibility(View.GONE);
        } else {
            // Reached only when the overdue time is not exactly 0; the raw float is printed with
            // an hour suffix, so 2.5 shows as "2.5小时".
            overTimeIv.setRightText(info.getCarOrderVo().getOrderOutTime() + "小时");
        }
        //租金,实际租金
        orderRentMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getActualMoney()) + "元");

        //逾期费用
        if (info.getCarOrderVo().getTimeOutMoney() == 0f) {
            // A zero overdue fee removes the row instead of showing a zero amount.
            orderOverMoneyIv.setVisibility(View.GONE);
        } else {
            // keepFloatCountTwo formats the amount before the yuan suffix is added, as for the
            // other money rows.
            orderOverMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getTimeOutMoney()) + "元");
        }

        //平台服务费
        orderServiceMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getPlatformServiceMoney()) + "元");
        //服务费率
        orderServiceRateIv.setRightText("与租客下单时的费率一致");
        //代驾费用
        orderInsteadMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getDriverMoney()) + "元");
        //向租客结算
        if (info.getCarOrderVo().getOwnersDispatch() == 0f) {
            // Rows with a zero settlement amount are hidden; setInfo may hide them again for some
            // categories.
            orderAcountToRenterIv.setVisibility(View.GONE);
        } else {
            orderAcountToRenterIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getOwnersDispatch()) + "元");
        }
        //向车主结算
        if (info.getCarOrderVo().getTenantDispatch() == 0f) {
            orderAcountToOwnerIv.setVisibility(View.GONE);
        } else {
            // This is the only settlement row with a leading plus sign; setInfo also sets its text
            // colour.
            orderAcountToOwnerIv.setRightText("+" + Tools.keepFloatCountTwo(info.getCarOrderVo().getTenantDispatch()) + "元");
        }
        //租客违章费用
        if (info.getCarOrderVo().getTenantLiquidated() == 0f) {
            orderRenterRuleMoneyIv.setVisibility(View.GONE);
        } else {
            orderRenterRuleMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getTenantLiquidated()) + "元");
        }
        //订单总价
        orderTotalMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getOwnerActualMoney()) + "元");

    }

    /**
     * Fills the screen for one order; it writes to the bound views, so it has to run after the
     * binding in onCreate.
     */
    public void setInfo(final BOrderDetailInfo info) {
        fillOrderInfo(info);
        // The colour is set on every call, whatever the category.
        orderAcountToOwnerIv.setRightTextColor(ResUtil.getColor(R.color.c9_new));
        // Categories 0, 7 and 8 never show either settlement row, even when their amounts are
        // non-zero.
        switch (info.getCarOrderVo().getCategory()) {
            case 0:
            case 7:
            case 8:
                orderAcountToRenterIv.setVisibility(View.GONE);
                orderAcountToOwnerIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //是否企业单
        if (getViewModel().isCompanyOrder) {
            // For company orders both settlement rows are hidden and the rent title says it
            // includes the driver fee; the later branches likewise keep the driver-fee row only
            // for company orders.
            orderAcountToRenterIv.setVisibility(View.GONE);
            orderAcountToOwnerIv.setVisibility(View.GONE);
            orderRentMoneyIv.setTitleText("租金(包含代驾费)");
        }
        // A second pass on the same category: each group hides the rows that do not apply and sets
        // or removes the description.
        switch (info.getCarOrderVo().getCategory()) {
            // This group hides the description, both actual times, the overdue rows and the rule
            // fee; non-company orders also lose the driver-fee row.
            case 0:
            case 2:
            case 3:
            case 7:
            case 10:
            case 11:
            case 14:
            case 15:
                //订单补充描述
                orderDesTitleTv.setVisibility(View.GONE);
                orderDesTv.setVisibility(View.GONE);
                takeTimeRealIv.setVisibility(View.GONE);
                returnTimeRealIv.setVisibility(View.GONE);
                overTimeIv.setVisibility(View.GONE);
                orderOverMoneyIv.setVisibility(View.GONE);
                orderRenterRuleMoneyIv.setVisibility(View.GONE);

                if (!getViewModel().isCompanyOrder) {
                    orderInsteadMoneyIv.setVisibility(View.GONE);
                }
                break;
            // This group gets the cancellation text as description, and its time, overdue,
            // driver-fee and settlement rows are hidden.
            case 1:
            case 5:
            case 8:
            case 12:
            case 13:
            case 17:
            case 18:
            case 19:
                orderDesTv.setText(ResUtil.getString(R.string.orderAcountTimeCancel2));
                takeTimeRealIv.setVisibility(View.GONE);
                returnTimeRealIv.setVisibility(View.GONE);
                overTimeIv.setVisibility(View.GONE);
                orderOverMoneyIv.setVisibility(View.GONE);
                orderInsteadMoneyIv.setVisibility(View.GONE);
                orderAcountToRenterIv.setVisibility(View.GONE);
                orderAcountToOwnerIv.setVisibility(View.GONE);
                //根据取消方式显示文案
                switch (info.getCarOrderVo().getFailCategory()) {
                    // Failure categories 8 and 9 show the tenant's liquidated amount as the total,
                    // replacing the owner actual money written in fillOrderInfo, and hide the
                    // rent, service fee and rate rows.
                    case 8:
                    case 9:
                        //只显示违约金作为总价
                        orderRentMoneyIv.setVisibility(View.GONE);
                        orderServiceMoneyIv.setVisibility(View.GONE);
                        orderServiceRateIv.setVisibility(View.GONE);
                        orderTotalMoneyIv.setRightText(Tools.keepFloatCountTwo(info.getCarOrderVo().getTenantLiquidated()) + "元");
                        break;
                    default:
                        // Other failure categories remove the description just set above and the
                        // rule-fee row.
                        orderDesTitleTv.setVisibility(View.GONE);
                        orderDesTv.setVisibility(View.GONE);
                        orderRenterRuleMoneyIv.setVisibility(View.GONE);
                        break;
                }
                break;
            // For category 4 the description uses the actual return time, for 9 and 16 the billing
            // time from info; each falls back to a text without a time when the value is missing.
            case 4:
            case 9:
            case 16:
                //订单结束
                if(info.getCarOrderVo().getCategory() == 4){
                    //判断实际还车时间是否为空，如果还车时间为空，就不拼接时间了
                    if (!Tools.isNullString(info.getCarOrderVo().getStillCarTime())) {
                        // The time is reformatted to "yyyy-MM-dd HH:mm" and inserted with
                        // String.format, so the string resource needs one matching placeholder.
                        orderDesTv.setText(String.format(ResUtil.getString(R.string.orderJounerOverTime), TimeUtil.StringToDate(info.getCarOrderVo().getStillCarTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
                    }else {
                        orderDesTv.setText(ResUtil.getString(R.string.orderJounerOverTime2));
                    }
                }else{
                    //订单开始结算
                    if (!Tools.isNullString(info.getBillingTime())) {
                        orderDesTv.setText(String.format(ResUtil.getString(R.string.orderAcountTime), TimeUtil.StringToDate(info.getBillingTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
                    }else {
                        orderDesTv.setText(ResUtil.getString(R.string.orderAcountTime2));
                    }
                }
                // As in the first group, the rule fee is hidden and the driver fee stays only for
                // company orders.
                orderRenterRuleMoneyIv.setVisibility(View.GONE);
                if (!getViewModel().isCompanyOrder) {
                    orderInsteadMoneyIv.setVisibility(View.GONE);
                }
                break;
            // Other categories keep the rows as fillOrderInfo and the first switch left them.
            default:
                break;
        }
        //租金弹框
        orderRentMoneyIv.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog content is inflated again on every tap and reads its values from the
                // info object captured when setInfo ran.
                View view = View.inflate(context, R.layout.rent_money_view, null);
                //租金的计算方式
                TextView dayMoneyDesTv = (TextView) view.findViewById(R.id.dayMoneyDesTv);
                // The company wording is set only when the order is a company order; otherwise
                // the layout's own text stays.
                if (getViewModel().isCompanyOrder) {
                    dayMoneyDesTv.setText(ResUtil.getString(R.string.dayMoneyDesConpany));
                }
                TextView totalRentMoneyTv = (TextView) view.findViewById(R.id.totalRentMoneyTv);
                // Unlike the row, the dialog passes the raw float actualMoney to the format
                // string, without keepFloatCountTwo.
                totalRentMoneyTv.setText(String.format(ResUtil.getString(R.string.totalRentMoney), info.getCarOrderVo().getActualMoney()));
                TextView totalMoneyCountTv = (TextView) view.findViewById(R.id.totalMoneyCountTv);
                // Arguments go in the order daily rent, car days, actual money, which must match
                // the placeholder order in countMethod.
                totalMoneyCountTv.setText(String.format(ResUtil.getString(R.string.countMethod),
                        info.getCarOrderVo().getCarRentMoney(), info.getCarDay(), info.getCarOrderVo().getActualMoney()));
                TextView dayMoneyTv = (TextView) view.findViewById(R.id.dayMoneyTv);
                dayMoneyTv.setText(info.getCarOrderVo().getCarRentMoney() + "元/日均");

                TextView dayTv = (TextView) view.findViewById(R.id.dayTv);
                // The raw car-day value is shown with a day suffix; the driver-fee dialog formats
                // the same value with keepFloatCountTwo.
                dayTv.setText(info.getCarDay() + "车日");

                // The button callback is empty, so pressing it runs no code of this activity.
                DialogUtils.showCustomSingleButtonDialog(context, "租金计算方式", view, "我知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        });
        //代驾费用
        orderInsteadMoneyIv.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the rent dialog, for the driver fee.
                View view = View.inflate(context, R.layout.instead_money_view, null);
                //代驾费的计算方式
                TextView totalInsteadMoneyTv = (TextView) view.findViewById(R.id.totalInsteadMoneyTv);
                // The raw driver-fee float goes into the format string, while the row itself shows
                // it formatted to two places.
                totalInsteadMoneyTv.setText(String.format(ResUtil.getString(R.string.totalInsteadMoney), info.getCarOrderVo().getDriverMoney()));
                TextView dayTv = (TextView) view.findViewById(R.id.dayTv);
                dayTv.setText(Tools.keepFloatCountTwo(info.getCarDay()) + "车日");
                DialogUtils.showCustomSingleButtonDialog(context, "代驾费计算方式", view, "我知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
            }
        });
    }
}
