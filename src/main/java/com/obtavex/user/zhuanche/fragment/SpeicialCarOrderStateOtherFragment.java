/*
 * Shows one ride order's driver, car, trip, price and coupon details, and sets the main button's
 * action from the order's numeric category: rating, confirming boarding, or paying. The host
 * detail activity calls initData with a SpecialCarInfoDetail; the view model then holds the cost,
 * the chosen coupon ID and the cancel reason that the click handlers and payment screen read. The
 * coupon list is opened for a result, and onActivityResult recomputes the payable amount from the
 * chosen coupon. Cancel and boarding requests go out through the view model; their socket replies
 * arrive in onYDSocketMsgReceivedAsync, which asks the host activity to reload the order.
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
import android.widget.RelativeLayout;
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
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarOrderStateOtherVM;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

/**
 * The host activity must be a SpeicialCarOrderDetailActivity, because several methods cast
 * getActivity() to that type and call its methods.
 */
public class SpeicialCarOrderStateOtherFragment extends BaseFragment<SpeicialCarOrderStateOtherFragment, SpeicialCarOrderStateOtherVM> implements View.OnClickListener {
    @Bind(R.id.iv_driver)
    CircleImageView ivDriver;
    @Bind(R.id.tv_name)
    TextView tvName;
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
    @Bind(R.id.tv_call)
    TextView tvCall;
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
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    /**
     * Built once on first use and kept, so later cancel taps reshow the same dialog and the reason
     * already picked.
     */
    private Dialog cancelDialog;//取消类型提示的dialog
    private View cancelDialogView;//取消类型提示dialog的view
    private RadioGroup reasonGroup;//取消理由的选择栏
    private RadioButton reasonOneButton;//取消行程理由选择按钮
    private RadioButton reasonTwoButton;
    private RadioButton reasonThreeButton;
    private RadioButton reasonFourButton;
    /**
     * Set in initView; later cast to SpeicialCarOrderDetailActivity to get the base activity that
     * evaluation popups attach to.
     */
    private BaseMapActivity baseMapActivity;
    @Bind(R.id.outLin)
    RelativeLayout outLin;

    /**
     * When true, the coupon row shows the order's own discount and ignores taps; when false,
     * retries reload the coupon list and the awaiting-payment state lets the user pick a coupon.
     */
    public boolean haveUseCoupon = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_speicialcarorderstateother;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is placed in an activity that is not a
        // BaseMapActivity.
        baseMapActivity = (BaseMapActivity) getActivity();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // After a failed load, only refetches coupons when none is applied yet.
        if (!haveUseCoupon) {
            getViewModel().getCouponList();
        }

    }

    @Override
    protected View getStatusTargetView() {
        // outLin is the view the base class uses for loading and error states, and it is also the
        // anchor for the evaluation popups.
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
    public Class<SpeicialCarOrderStateOtherVM> getViewModelClass() {
        return SpeicialCarOrderStateOtherVM.class;
    }


    @Override
    public void reLoadData() {

    }

    /**
     * Needs the bound views, so it must run after onCreateView. Driver and order parts are each
     * skipped when null. After filling the views it calls setFirstCreated(false) on the host, so
     * the automatic rating popup below can only appear during the first call.
     */
    public void initData(final SpecialCarInfoDetail detail) {
        // Starts from the not-cancellable state; only the waiting-to-board case turns it back on.
        setCancelIconBounds(false);//默认不可取消

        if (detail.getDriver() != null) {
            //司机信息
            SpecialCarInfoDetail.DriverBean driver = detail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // Rating kept to one decimal, for example 4.86 becomes 4.9 if keepFloatCount rounds.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }
        if (detail.getOrder() != null) {
            //行程信息
            final SpecialCarInfoDetail.OrderBean order = detail.getOrder();
            // Empty fields hide their view instead of leaving a blank label.
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setVisibility(View.GONE);
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // Brand and model name are joined with no separator into one label.
            String carModel = order.getBrandName() + order.getGenreName();
            if (Tools.isNullString(carModel)) {
                tvCarBrand.setVisibility(View.GONE);
            } else {
                tvCarBrand.setText(carModel);
            }
            String carColor = order.getCarColor();
            if (Tools.isNullString(carColor)) {
                tvCarColor.setVisibility(View.GONE);
            } else {
                tvCarColor.setText(carColor);
            }
            // Levels other than 1 to 3 leave the car-type text as it was in the layout.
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
            //下单时间
            tvCallTime.setText(order.getCreateTime());

            tvUpPlace.setText(order.getGetonAddress());
            tvDownPlace.setText(order.getGetoffAddress());
            // The actual amount is stored as the view model's real cost; the payable states
            // redisplay it through setTotalPrice, and the other states replace the total with the
            // estimate.
            tvTotal.setText("¥" + order.getActualMoney() + "元");
            getViewModel().setRealCost(order.getActualMoney());
            // Categories 1, 5 and 6 (cancelled) show the estimate and hide the main button and the
            // fee-detail link. Categories 2, 4 and 7 (finished) show the coupon and rating.
            // Category 3 is waiting to board, 8 is in progress, and 9 is awaiting payment. Any
            // other value leaves the button as the layout set it.
            switch (detail.getOrder().getCategory()) {
                case 1:
                case 5:
                case 6:
                    //行程已取消
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    btnOk.setVisibility(View.GONE);
                    tvCheck.setVisibility(View.GONE);
                    if (detail.getDriver() != null) {
                    }
                    break;
                case 2:
                case 4:
                case 7:
                    //行程已结束
                    if (haveUseCoupon) {//有使用
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        if (order.getDiscountType() == 1) {
                            // Discount type 1 is a fixed amount; parseFloat throws
                            // NumberFormatException if getDiscountMoney is null or not numeric.
                            float discountMoney = Float.parseFloat(order.getDiscountMoney());
                            tvCoupon.setText(Tools.RemoveDcimalPoint(discountMoney) + "元");
                        } else if (order.getDiscountType() == 2) {
                            // Discount type 2 is a rebate ratio: a rebate of "85" gives 0.85,
                            // which times 10 gives 8.5 before RemoveDcimalPoint formats it and "折"
                            // is appended.
                            float discountRatio = Float.parseFloat(order.getDiscountRebate()) / 100;
                            tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discountRatio + "", "10")) + "折");
                        }
                    } else {//无使用
                        tvCoupon.setText("无");
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // Shows the real cost on both the button and the total label.
                    setTotalPrice(getViewModel().getRealCost());
                    llCoupon.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.VISIBLE);
                    // Rating state: 0 means not yet rated, -1 leaves the button showing 'not
                    // rated' but disabled, and any other value shows the existing rating in
                    // read-only mode.
                    if (order.getIsReplied() == 0) {
                        //去评价
                        showEvaluatePop(false);
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //评价
                                showEvaluatePop(true);
                            }
                        });
                    } else if (order.getIsReplied() == -1) {
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        btnOk.setEnabled(false);
                    } else {
                        btnOk.setText(ResUtil.getString(R.string.replay_yes));
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The trailing true and 1 open the popup in view mode for this
                                // order's scoId, with no success listener.
                                YDEvaluatePop evaluatePop = new YDEvaluatePop(((SpeicialCarOrderDetailActivity) baseMapActivity).getBaseActivity(), (int) order.getScoId(), true, 1);
                                evaluatePop.shouPopupWindow(outLin);
                            }
                        });
                    }
                    break;
                case 3:
                    //等待上车
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    // Only this state passes true, marking the order as cancellable.
                    setCancelIconBounds(true);
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("确认上车");
                    // Boarding needs confirmation: only the dialog's right button sends the
                    // request, and the socket reply is handled in onYDSocketMsgReceivedAsync.
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认上车
                            showDefaultSelectDialog(ResUtil.getString(R.string.sureUpCarTip),
                                    ResUtil.getString(R.string.cancel), ResUtil.getString(R.string.sure), new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                            getViewModel().confirmTakeCar();
                                        }
                                    });

                        }
                    });
                    break;
                case 8:
                    //行程已开始
                    btnOk.setVisibility(View.GONE);
                    tvTotal.setText("¥" + order.getEstimateMoney() + "元");
                    break;
                case 9:
                    //待支付，未使用优惠券时显示箭头可选优惠券
                    if (haveUseCoupon) {//有使用
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        if (order.getDiscountType() == 1) {
                            float discountMoney = Float.parseFloat(order.getDiscountMoney());
                            tvCoupon.setText(Tools.RemoveDcimalPoint(discountMoney) + "元");
                        } else if (order.getDiscountType() == 2) {
                            float discountRatio = Float.parseFloat(order.getDiscountRebate()) / 100;
                            tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discountRatio + "", "10")) + "折");
                        }
                    } else {//无使用
                        tvCoupon.setText("无可用");
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.content_right2, 0);
                    }
                    setTotalPrice(getViewModel().getRealCost());
                    llCoupon.setVisibility(View.VISIBLE);
                    // The pay-mode check runs last and decides the arrow: a negative pay mode
                    // keeps the row tappable, and any other value locks it and removes the arrow
                    // set above.
                    if (order.getPayMode() < 0) {
                        llCoupon.setEnabled(true);
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.content_right2, 0);
                    } else {
                        llCoupon.setEnabled(false);
                        tvCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //支付
                            SpecialCarInfoDetail specialCarInfo = getViewModel().specialCarInfoDetail;
                            Bundle bundle = new Bundle();
                            bundle.putString("SCOID", "" + specialCarInfo.getOrder().getScoId());
                            bundle.putString("PRICE", "" + getViewModel().getRealCost());
                            bundle.putString("COUPON_ID", getViewModel().getCouponid());
                            // COME_TAG tells PayForSpecialCarActivity that it was opened from this
                            // screen.
                            bundle.putBoolean("COME_TAG", true);
                            readyGo(PayForSpecialCarActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
        ((SpeicialCarOrderDetailActivity) getActivity()).setFirstCreated(false);
    }

    //弹出评价pop  force 是否强制展示
    private void showEvaluatePop(boolean force) {
        // Without force, the popup only appears while the host is still in its first-created
        // state.
        if (((SpeicialCarOrderDetailActivity) getActivity()).isFirstCreated() || force) {
            YDEvaluatePop evaluatePop = new YDEvaluatePop(((SpeicialCarOrderDetailActivity) baseMapActivity).getBaseActivity(), (int) getViewModel().specialCarInfoDetail.getOrder().getScoId(),
                    getViewModel().specialCarInfoDetail.getOrder().getOrderNo(),//订单号
                    getViewModel().specialCarInfoDetail.getOrder().getDriverId(),//司机id
                    1, "");
            // Both callbacks return false; on success the host reloads the order so the rating
            // button shows the rated state.
            evaluatePop.setOnEvaluateListener(new YDEvaluatePop.OnEvaluateListener() {
                @Override
                public boolean onSuccess() {
                    //刷新订单数据
                    ((SpeicialCarOrderDetailActivity) getActivity()).freshData(false);
                    return false;
                }

                @Override
                public boolean fail() {
                    return false;
                }
            });
            evaluatePop.shouPopupWindow(outLin);
        }
    }

    /**
     * Chooses the cancel_order_ok icon when ok is true and cancel_order otherwise, then sizes it
     * to its own minimum width and height.
     */
    private void setCancelIconBounds(boolean ok) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order_ok);
        if (!ok) {
            drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Turns on socket events for this fragment (handled by onYDSocketMsgReceivedAsync) before
        // the base class builds the view.
        setIsRegistYDEvent(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the inflated layout; until then every
        // @Bind field is null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment keeps no references to the destroyed view.
        ButterKnife.unbind(this);
    }

    /**
     * Reads getViewModel().specialCarInfoDetail, so it relies on the view model already holding
     * the order.
     */
    @Override
    @OnClick({R.id.ll_coupon, R.id.tv_check, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                // The coupon row only acts for category 9, and only while no coupon is applied.
                switch (getViewModel().specialCarInfoDetail.getOrder().getCategory()) {
                    case 9://待支付
                        if (!haveUseCoupon)
                            goCouponList();
                        break;
                }
                break;
            case R.id.tv_check:
                // Opens the fee breakdown for the stored order.
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                switch (getViewModel().specialCarInfoDetail.getOrder().getCategory()) {
                    case 1:
                    case 5:
                    case 6:
                        ToastUtil.showShortToast(mContext, "行程已取消");
                        break;
                    case 2:
                    case 4:
                    case 7:
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                    case 3:
                        // The dialog and its reason buttons are built on the first tap only; later
                        // taps reuse them.
                        if (cancelDialog == null) {
                            initCancelDialog();
                            cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context,
                                    ResUtil.getString(R.string.cancelTip), cancelDialogView,
                                    "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            // The left button ('不等了', stop waiting) sends the
                                            // cancel only when a reason is set; initCancelDialog
                                            // presets one, so normally it goes straight through.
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
                    case 8:
                        ToastUtil.showShortToast(mContext, "行程已开始，不能取消行程");
                        break;
                    case 9:
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                }
                break;
            case R.id.tv_call:
                //拨打司机电话
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    // Offers to call the driver's number from the order, but only when the order
                    // has been loaded.
                    showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
        }
    }


    /**
     * 初始化取消订单类型dialog
     */
    private void initCancelDialog() {
        // Inflates the reason picker and keeps its four buttons so the listener can copy the
        // checked button's label into the view model.
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);
        reasonGroup = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        reasonOneButton = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        reasonTwoButton = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        reasonThreeButton = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        reasonFourButton = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);
        // Stores the checked button's visible text, not its ID, as the cancel reason.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = reasonOneButton.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = reasonTwoButton.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = reasonThreeButton.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = reasonFourButton.getText().toString();
                        break;
                }
            }
        });

        // Checks the fourth reason by default and also sets the reason directly, so the reason is
        // already filled when the dialog first shows.
        reasonFourButton.setChecked(true);
        getViewModel().reason = reasonFourButton.getText().toString();
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg event) {
        super.onYDSocketMsgReceivedAsync(event);
        //保证在主线程用
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.opType) {
                    case SocketApi.OPERATION_CANCELL_ORDER:
                        if (event.requestOK()) {
                            //关单成功
                            ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                            // Both successful replies set the order list's refresh flag and make
                            // the host reload this order, which calls initData again with the new
                            // state.
                            SpecialCarOrderFragment.needRefreshOwnCar = true;
                            ((SpeicialCarOrderDetailActivity) getActivity()).freshData(false);
                        } else {
                            // On failure the server's reply message is shown as it is.
                            ToastUtil.showShortToast(getView().getContext(), event.repMsg);
                        }
                        break;
                    case SocketApi.OPERATION_IN_CAR:
                        if (event.requestOK()) {
                            //确认上车成功
                            ToastUtils.showCustomMessage("确认上车成功");
                            SpecialCarOrderFragment.needRefreshOwnCar = true;
                            ((SpeicialCarOrderDetailActivity) getActivity()).freshData(false);
                        } else {
                            ToastUtils.showCustomMessage(event.repMsg);
                        }
                        break;
                }
            }
        });
    }

    public void setCouponCount(int count) {
        // A zero or negative count leaves the existing coupon text unchanged.
        if (count > 0)
            tvCoupon.setText(String.format(getString(R.string.can_use_coupon), count));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CouponListActivity.Use_Request_code:
                // Only a coupon chosen in CouponListActivity is handled; cancelling the list or
                // other request codes change nothing.
                if (resultCode == CouponListActivity.RESULT_CODE) {//选择了优惠券
                    try {
                        CouponBean.RealCouponsBean realCouponsBean = (CouponBean.RealCouponsBean) data.getSerializableExtra("real_coupon");
                        if (realCouponsBean != null) {
                            //选取优惠券进行支付
                            getViewModel().setCouponid(realCouponsBean.getUserCouponId());
                            if (realCouponsBean.getDiscountType().equals("1")) {//直减券
                                float cost = getViewModel().getCost();
                                // Coupon amounts are in cents: "500" becomes 5.0, so a cost of 30
                                // gives 25.
                                float discount = Float.parseFloat(realCouponsBean.getDiscountMoney()) / 100;
                                float payCost = (float) ArithUtil.sub(cost, discount);
                                // The payable amount never falls below 0.01; a cost of 3 with a
                                // 5.00 coupon gives -2, which is raised to 0.01.
                                if (payCost <= 0.01)
                                    payCost = 0.01f;

                                getViewModel().setRealCost(payCost);
                                tvCoupon.setText("优惠¥" + Tools.RemoveDcimalPoint(discount));
                                setTotalPrice(payCost);
                            } else if (realCouponsBean.getDiscountType().equals("2")) {//折扣券
                                float cost = getViewModel().getCost();
                                // Rebates are percentages: "80" gives 0.8, so a cost of 25.5 gives
                                // 20.4, and the label shows 0.8 × 10 = 8 "折".
                                float discount = Float.parseFloat(realCouponsBean.getDiscountRebate()) / 100;
                                float payCost = (float) ArithUtil.mul(cost, discount);
                                if (payCost <= 0.01)
                                    payCost = 0.01f;
                                // The payable amount is kept to two decimals before it is stored
                                // and shown.
                                payCost = Tools.keepFloatCount(payCost, 2);
                                getViewModel().setRealCost(payCost);
                                tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discount + "", "10")) + "折");
                                setTotalPrice(payCost);
                            }
                        }
                    } catch (Exception e) {

                    }

                }

                break;
        }


    }

    /**
     * 跳转优惠券列表
     */
    public void goCouponList() {
        // The coupon list expects the amount in cents: a cost of 25.5 becomes 2550.
        float cost = getViewModel().getCost() * 100;//转换为分
        Bundle b = new Bundle();
        b.putString("coupon_type", "0");
        b.putString("service_type", "1");
        b.putString("line_id", "");
        // The other extras give the service type, start city and boarding time that the coupon
        // list filters by.
        b.putString("cost_amount", Tools.RemoveDcimalPoint(cost));
        b.putString("city_id", DataCache.getInstance().cDdtStartCityId);
        b.putString("days_limit", "");//空
        b.putString("car_start_time", getViewModel().specialCarInfoDetail.getOrder().getBoardingTime());//上车时间
        b.putBoolean("can_select", true);
        b.putString("select_id", "");//空
        // Starts the list only while the fragment has a view, so the result comes back to a live
        // screen.
        if (getView() != null) {
            readyGoForResult(CouponListActivity.class, CouponListActivity.Use_Request_code, b);
        }

    }

    /**
     * Keeps the pay button and the total label showing the same amount, formatted by
     * keepFloatCountTwo.
     */
    public void setTotalPrice(float payCost) {
        btnOk.setText("支付费用：" + Tools.keepFloatCountTwo(payCost) + "元");
        tvTotal.setText("¥" + Tools.keepFloatCountTwo(payCost) + "元");
    }
}
