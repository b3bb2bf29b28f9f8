/*
 * Shows one special-car order across many of its states and turns the user's actions in each state
 * into requests. initData takes a SpecialCarInfoDetail and fills the driver, car and trip views.
 * It then switches on the order category to choose the price shown, the coupon row and what the
 * main button does. The view model holds the shared state: the order detail, base and real cost,
 * the chosen coupon id and the cancel reason. Picking a coupon runs goCouponList, then
 * CouponListActivity, then onActivityResult, which recomputes the real cost and redraws it through
 * setTotalPrice. Socket replies for cancelling and for confirming boarding arrive asynchronously,
 * are handled on the UI thread, and ask the host SpeicialCarOrderDetailActivity to refresh.
 */
package com.obtavex.user.zhuanche.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseMapActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.YDEvaluatePop;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarOrderStateOtherVM1;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

/*预约专车订单详情状态为待接驾，接驾中，服务中，服务完成，服务完成未支付，待出行的状态的通用界面*/
public class SpeicialCarOrderStateOtherFragment1 extends BaseFragment<SpeicialCarOrderStateOtherFragment1, SpeicialCarOrderStateOtherVM1> implements View.OnClickListener {
    @Bind(R.id.iv_driver)
    CircleImageView ivDriver;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ratingbar_evaluate)
    RatingBar ratingbarEvaluate;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_car_brand)
    TextView tvCarBrand;
    @Bind(R.id.tv_car_color)
    TextView tvCarColor;
    @Bind(R.id.tv_cancelOrder)
    TextView tvCancelOrder;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.ll_driver)
    LinearLayout llDriver;
    @Bind(R.id.tv_carType)
    TextView tvCarType;
    @Bind(R.id.tv_call_time)
    TextView tvCallTime;
    @Bind(R.id.tv_up_place)
    TextView tvUpPlace;
    @Bind(R.id.tv_down_place)
    TextView tvDownPlace;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    @Bind(R.id.outLin)
    LinearLayout outLin;

    /**
     * Built on first use by the arrived-state cancel path and shown again on later requests
     * instead of being rebuilt.
     */
    private Dialog cancelDialog;
    private View cancelDialogView;
    private RadioGroup cancelRadioGroup;
    private RadioButton radioOne, radioTwo, radioThree, radioFour;
    /**
     * Set in initView; the popups below cast it to SpeicialCarOrderDetailActivity to get the
     * activity they attach to.
     */
    private BaseMapActivity baseActivity;
    /**
     * Public so other code can set it. While true, the coupon row shows the order's stored
     * discount, retry skips reloading coupons and the coupon row will not open the coupon list.
     */
    public boolean haveUseCoupon = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_speicialcarorderstateother1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The host must extend BaseMapActivity or this cast throws when the view is set up.
        baseActivity = ((BaseMapActivity) getActivity());
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Coupons are fetched again only when none has been applied to this order.
        if (!haveUseCoupon)
            getViewModel().getCouponList();
    }

    @Override
    protected View getStatusTargetView() {
        // outLin also serves as the anchor for the evaluation popups.
        return outLin;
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
    public Class<SpeicialCarOrderStateOtherVM1> getViewModelClass() {
        return SpeicialCarOrderStateOtherVM1.class;
    }

    @Override
    public void reLoadData() {

    }

    /**
     * 数据填充
     */
    public void initData(final SpecialCarInfoDetail item) {
        // Every view is filled from the item passed in, while the view model's real cost is reset
        // to the order's actual money. The order category then overrides the total, the button and
        // the coupon row. After this, the activity's first-created flag is cleared, which limits
        // the automatic evaluation popup to the first fill.
        setButtonDrawable(false);
        // Without a driver, the whole driver block is hidden and its views keep whatever they
        // showed before.
        if (item.getDriver() != null) {
            final SpecialCarInfoDetail.DriverBean driver = item.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // The driver's rating is shown with one decimal place, as produced by
            // Tools.keepFloatCount.
            tvScore.setText(Tools.keepFloatCount(driver.getInterstellar(), 1) + "");
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
            llDriver.setVisibility(View.VISIBLE);
        } else {
            llDriver.setVisibility(View.GONE);
        }
        if (item.getOrder() != null) {
            final SpecialCarInfoDetail.OrderBean order = item.getOrder();
            // Each car detail is hidden when empty; this method never makes these views visible
            // again.
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setVisibility(View.GONE);
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // Brand and genre are joined with no separator into a single label.
            String carType = order.getBrandName() + order.getGenreName();
            if (Tools.isNullString(carType)) {
                tvCarBrand.setVisibility(View.GONE);
            } else {
                tvCarBrand.setText(carType);
            }
            String carColor = order.getCarColor();
            if (Tools.isNullString(carColor)) {
                tvCarColor.setVisibility(View.GONE);
            } else {
                tvCarColor.setText(carColor);
            }
            // Levels 1 to 3 pick a localized car type name; any other level leaves the previous
            // text in place.
            switch (order.getCarLevel()) {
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
            tvCallTime.setText(order.getCreateTime());
            tvUpPlace.setText(order.getGetonAddress());
            tvDownPlace.setText(order.getGetoffAddress());
            // The actual amount is shown first and stored as the real cost, so the coupon maths
            // and setTotalPrice start from it; several states below replace it with the estimate.
            tvTotal.setText("¥" + order.getActualMoney() + "元");
            getViewModel().setRealCost(order.getActualMoney());
            // The category value selects the state; the numbers handled are 1 through 9.
            switch (item.getOrder().getCategory()) {
                case 1:
                case 5://司机拒绝
                case 6://无司机接单
                    // In states 1, 5 and 6 only the estimate is shown, and both the main button
                    // and the fee-detail link are hidden.
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    btnOk.setVisibility(View.GONE);
                    tvCheck.setVisibility(View.GONE);
                    if (item.getDriver() != null) {//司机已接单
                    } else {//无司机已接单

                    }
                    break;
                // Once the driver has arrived, the button asks for confirmation first. Only the
                // right button calls confirmTakeCar, and its reply arrives later as an
                // OPERATION_IN_CAR socket message.
                case 3://司机已到达
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    setButtonDrawable(true);
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("确认上车");
                    btnOk.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     showDefaultSelectDialog(ResUtil.getString(R.string.sureUpCarTip),
                                                             ResUtil.getString(R.string.cancel), ResUtil.getString(R.string.sure), new CommonDialog.OnDialogDoubleButtonCallback() {
                                                                         @Override
                                                                         public void leftClick() {

                                                                         }

                                                                         @Override
                                                                         public void rightClick() {
                                                                             getViewModel().confirmTakeCar();
                                                                         }
                                                                     }
                                                             );
                                                 }
                                             }
                    );
                    break;
                // States 2, 4 and 7 show the applied discount: type 1 is a fixed amount and type 2
                // a rebate, and any other type leaves the coupon text unchanged.
                case 2://待评价
                case 4://服务完成未支付
                case 7://服务完成已支付
                    if (haveUseCoupon) {
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        if (order.getDiscountType() == 1) {
                            float price = Float.parseFloat(order.getDiscountMoney());
                            tvCoupon.setText(Tools.RemoveDcimalPoint(price) + "元");
                        } else if (order.getDiscountType() == 2) {
                            // A rebate string of "85" gives 0.85, and times 10 gives 8.5, which
                            // RemoveDcimalPoint formats before the suffix is added.
                            float discount = Float.parseFloat(order.getDiscountRebate()) / 100;
                            tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discount + "", "10")) + "折");
                        }
                    } else {
                        tvCoupon.setText("无");
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // setTotalPrice writes the real cost to both the total and the button, but the
                    // branches below then replace the button text with an evaluation label.
                    setTotalPrice(getViewModel().getRealCost());
                    llCoupon.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.VISIBLE);
                    // A value of 0 means the order is not yet evaluated: the popup may open
                    // automatically and the button reopens it. -1 disables the button, and any
                    // other value opens the evaluation view for the order.
                    if (order.getIsReplied()==0) {//表示未评价
                        showEvaluatePop(false);
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEvaluatePop(true);
                            }
                        });
                    } else if (order.getIsReplied()==-1) {//0：未评价 1：已评价 -1:用户取消了专车行程单,默认已评价
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        btnOk.setEnabled(false);
                    } else {//1：已评价
                        btnOk.setText(ResUtil.getString(R.string.replay_yes));
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The order is captured from this call of initData, so the popup
                                // uses that order's scoId even if the detail is refreshed later.
                                YDEvaluatePop pop = new YDEvaluatePop(((SpeicialCarOrderDetailActivity)baseActivity).getBaseActivity(),(int) order.getScoId(),true,1);
                                pop.shouPopupWindow(outLin);
                            }
                        });
                    }
                    break;
                // While the trip is in service, the button is hidden and the estimate is shown.
                case 8://服务中
                    btnOk.setVisibility(View.GONE);
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    break;
                // For a trip that has not started, coupon choice is enabled only while payMode is
                // below 0. Any other payMode locks the row and removes its arrow, whatever the
                // text was set to just before.
                case 9://待出行
                    if (haveUseCoupon) {
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        if (order.getDiscountType() == 1) {
                            float price = Float.parseFloat(order.getDiscountMoney());
                            tvCoupon.setText(Tools.RemoveDcimalPoint(price) + "元");
                        } else if (order.getDiscountType() == 2) {
                            float discount = Float.parseFloat(order.getDiscountRebate()) / 100;
                            tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discount + "", "10")) + "折");
                        }
                    } else {
                        tvCoupon.setText("无可用");
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.content_right2, 0);
                    }
                    setTotalPrice(getViewModel().getRealCost());
                    llCoupon.setVisibility(View.VISIBLE);
                    if (order.getPayMode() < 0) {
                        llCoupon.setEnabled(true);
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.content_right2, 0);
                    } else {
                        llCoupon.setEnabled(false);
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    btnOk.setVisibility(View.VISIBLE);
                    // The pay screen gets the order id, the current real cost and the coupon id as
                    // text, so a coupon chosen after initData is included.
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Values are read from the view model when the button is clicked, not
                            // from the item given to initData.
                            SpecialCarInfoDetail sp = getViewModel().specialCarInfoDetail;
                            Bundle bundle = new Bundle();
                            bundle.putString("SCOID", sp.getOrder().getScoId() + "");
                            bundle.putString("PRICE", getViewModel().getRealCost() + "");
                            bundle.putString("COUPON_ID", getViewModel().getCouponid());
                            bundle.putBoolean("COME_TAG", true);
                            readyGo(PayForSpecialCarActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
        ((SpeicialCarOrderDetailActivity) getActivity()).setFirstCreated(false);
    }

    /**
     * Opens the evaluation popup only on the activity's first fill or when the button asks for it,
     * so a refresh does not pop it up again. A successful evaluation asks the activity to reload
     * the order.
     */
    private void showEvaluatePop(boolean showRePop){
        if(((SpeicialCarOrderDetailActivity)getActivity()).isFirstCreated() || showRePop){
            YDEvaluatePop pop = new YDEvaluatePop(((SpeicialCarOrderDetailActivity)baseActivity).getBaseActivity(),
                    (int) getViewModel().specialCarInfoDetail.getOrder().getScoId(),getViewModel().specialCarInfoDetail.getOrder().getOrderNo(),
                    getViewModel().specialCarInfoDetail.getOrder().getDriverId(),1,"");
            pop.setOnEvaluateListener(new YDEvaluatePop.OnEvaluateListener() {
                @Override
                public boolean onSuccess() {
                    ((SpeicialCarOrderDetailActivity)getActivity()).freshData(false);
                    return false;
                }

                @Override
                public boolean fail() {
                    return false;
                }
            });
            pop.shouPopupWindow(outLin);
        }
    }

    private void setButtonDrawable(boolean isOk) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order_ok);
        if (!isOk) {
            drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The YD event flag is set before the base class creates the view; the socket replies
        // handled in onYDSocketMsgReceivedAsync arrive through that event path.
        setIsRegistYDEvent(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated binder. It must finish before initData or setTotalPrice runs, because
        // the @Bind fields are null until then.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the view fields are null again, so a late call that touches them would
        // fail.
        ButterKnife.unbind(this);
    }

    /**
     * The generated binder attaches listeners only to these three ids.
     */
    @OnClick({R.id.ll_coupon, R.id.tv_check, R.id.tv_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_call:
                // Does nothing until the order detail has loaded; otherwise it offers to dial the
                // driver's mobile number.
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
            case R.id.ll_coupon:
                // The coupon list opens only in state 9 and only when no coupon has already been
                // applied.
                int state = getViewModel().specialCarInfoDetail.getOrder().getCategory();
                switch (state) {
                    case 9://已预约
                        if (!haveUseCoupon) {
                            goCouponList();
                        }
                        break;
                }
                break;
            case R.id.tv_check:
                // The fee dialog receives the whole order detail held by the view model.
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                int stat = getViewModel().specialCarInfoDetail.getOrder().getCategory();
                switch (stat) {
                    case 1:
                    case 6:
                    case 5:
                        ToastUtil.showShortToast(mContext, "行程已取消");
                        break;
                    case 2:
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                    case 3://已到达
                        if (cancelDialog == null) {
                            initCancelDialog();
                            cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context
                                    , ResUtil.getString(R.string.cancelTip), cancelDialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            if (!TextUtils.isEmpty(getViewModel().reason)) {
                                                getViewModel().cancelOrder();
                                            } else {
                                                ToastUtil.showShortToast(context, "请选择取消原因");
                                            }

                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    }
                            );
                        } else {
                            cancelDialog.show();
                        }
                        break;
                    /**
                     * 4...服务完成未支付
                     7...服务完成已支付
                     */
                    case 4:
                    case 7:
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                    case 8://已开始
                        ToastUtil.showShortToast(mContext, "行程已开始，不能取消行程");
                        break;
                    case 9://已预约
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                }
                break;
        }
    }

    /**
     * 初始化取消行程对话框
     */
    private void initCancelDialog() {
        // Builds the cancel-reason view. Each change of radio selection copies that option's text
        // into the view model's reason, which the cancel request then uses.
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);
        cancelRadioGroup = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        radioOne = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        radioTwo = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        radioThree = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        radioFour = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);
        cancelRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = radioOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = radioTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = radioThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = radioFour.getText().toString();
                        break;
                }
            }
        });
        // The fourth option is preselected and its text stored, so the reason is non-empty even if
        // the user never changes the selection.
        radioFour.setChecked(true);
        getViewModel().reason = radioFour.getText().toString();
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {
        // Replies arrive off the main thread, so the handling is posted to the UI thread before it
        // touches views.
        super.onYDSocketMsgReceivedAsync(msg);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.opType) {
                    // On success, the order list is flagged for refresh and the activity reloads
                    // this order; on failure, the server's repMsg is shown as a toast.
                    case SocketApi.OPERATION_CANCELL_ORDER://取消行程

                        if (msg.requestOK()) {
                            ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                            SpecialCarOrderFragment.needRefreshOwnCar=true;
                            ((SpeicialCarOrderDetailActivity) getActivity()).freshData(false);
                        } else {
                            ToastUtil.showShortToast(getView().getContext(), msg.repMsg);
                        }
                        break;
                    // Confirming boarding follows the same pattern, but it reports through
                    // ToastUtils instead of ToastUtil.
                    case SocketApi.OPERATION_IN_CAR://确认上车

                        if (msg.requestOK()) {
                            ToastUtils.showCustomMessage("确认上车成功");
                            SpecialCarOrderFragment.needRefreshOwnCar=true;
                            ((SpeicialCarOrderDetailActivity) getActivity()).freshData(false);
                        } else {
                            ToastUtils.showCustomMessage(msg.repMsg);
                        }
                        break;
                }
            }
        });

    }

    /**
     * A count of zero or less leaves the current coupon text in place, such as the "none
     * available" label set by initData.
     */
    public void setCouponCount(int count) {
        if (count > 0) {
            tvCoupon.setText(String.format(getString(R.string.can_use_coupon), count));
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a result carrying the coupon-list request code and RESULT_CODE is handled; the
            // chosen coupon's id is stored before any price is computed.
            case CouponListActivity.Use_Request_code:
                if (resultCode == CouponListActivity.RESULT_CODE) {
                    try {
                        CouponBean.RealCouponsBean bean = (CouponBean.RealCouponsBean) data.getSerializableExtra("real_coupon");
                        if (bean != null) {
                            getViewModel().setCouponid(bean.getUserCouponId());
                            if (bean.getDiscountType().equals("1")) {//优惠券类型 是否按金额：1：是 2：否
                                // The discount always starts from the base cost, not the current
                                // real cost, so a second coupon replaces the first rather than
                                // adding to it.
                                float cost = getViewModel().getCost();
                                // The amount is divided by 100, the same scale goCouponList uses
                                // when it sends the cost times 100. For example, "500" gives 5.0.
                                float couPonPrice = Float.parseFloat(bean.getDiscountMoney()) / 100;
                                float realPrice = (float) ArithUtil.sub(cost, couPonPrice);
                                // The price never drops below 0.01: a cost of 3 with a coupon of 5
                                // gives -2, which becomes 0.01.
                                if (realPrice <= 0.01) {
                                    realPrice = 0.01f;
                                }
                                getViewModel().setRealCost(realPrice);
                                tvCoupon.setText("优惠¥" + Tools.RemoveDcimalPoint(couPonPrice));
                                setTotalPrice(realPrice);
                            } else if (bean.getDiscountType().equals("2")) {
                                float cost = getViewModel().getCost();
                                // A rebate of "80" gives 0.8, so a cost of 30 becomes 24.0, which
                                // is then kept to two decimal places before being stored and
                                // shown.
                                float discount = Float.parseFloat(bean.getDiscountRebate()) / 100;
                                float realPrice = (float) ArithUtil.mul(cost, discount);
                                if (realPrice <= 0.01) {
                                    realPrice = 0.01f;
                                }
                                float realPrice2 = Tools.keepFloatCount(realPrice, 2);
                                getViewModel().setRealCost(realPrice2);
                                tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discount + "", "10")) + "折");
                                setTotalPrice(realPrice2);

                            }
                        }
                    } catch (Exception e) {

                    }

                }
                break;

        }
    }

    /**
     * 跳转优惠券页面
     */
    public void goCouponList() {
        // The base cost is sent times 100; for example, 25.5 becomes 2550 before RemoveDcimalPoint
        // formats it.
        float cost = getViewModel().getCost();
        cost *= 100;
        Bundle bundle = new Bundle();
        bundle.putString("coupon_type", "0");
        bundle.putString("service_type", "1");//服务类型 1:专车
        bundle.putString("line_id", "");
        bundle.putString("cost_amount", Tools.RemoveDcimalPoint(cost));
        // The city comes from the shared DataCache start-city id, not from the order itself.
        bundle.putString("city_id", DataCache.getInstance().cDdtStartCityId);
        bundle.putString("days_limit", "");
        bundle.putString("car_start_time", getViewModel().specialCarInfoDetail.getOrder().getBoardingTime());//行程开始时间
        bundle.putBoolean("can_select", true);
        bundle.putString("select_id", "");
        // The coupon list is launched only while the fragment still has a view, so results are not
        // requested after the view is gone.
        if (getView() != null)
            readyGoForResult(CouponListActivity.class, CouponListActivity.Use_Request_code, bundle);

    }


    /**
     * Writes the same amount to both the button and the total label, formatted by
     * Tools.keepFloatCountTwo.
     */
    public void setTotalPrice(float totalPrice) {
        btnOk.setText("支付费用：" + Tools.keepFloatCountTwo(totalPrice) + "元");
        tvTotal.setText("¥" + Tools.keepFloatCountTwo(totalPrice) + "元");
    }
}
