/*
 * Shows the finished ride for a reserved car and lets the passenger choose a coupon and go on to
 * pay. The order id comes from the fragment arguments; the view model supplies the ride detail,
 * the coupon list and both the base cost and the cost after a coupon. loadData fills the driver,
 * car and trip views, setCouponCount updates the coupon hint, and onActivityResult applies a
 * picked coupon by recomputing the real cost in the view model and redrawing both price labels
 * through setTotalPrice. Tapping confirm passes the order id, real cost and coupon id to the
 * payment activity.
 */
package com.obtavex.user.zhuanche.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarReservationFinishVM;
import com.obtavex.yundilibrary.utils.ActivityManager;

public class SpecialCarReservationFinishFragment extends
        BaseFragment<SpecialCarReservationFinishFragment, SpecialCarReservationFinishVM> implements
        View.OnClickListener {

    @Bind(R.id.tv_confirmGetOn)
    TextView tvConfirmGetOn;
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
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    /**
     * Read from the arguments in initView; the order id is forwarded to the payment screen when
     * the user confirms.
     */
    private String specialCarOrderId;
    private String orderNo;

    /**
     * fragment 的layoutID
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarreservationfinish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named in tellMeLayout; binding must follow so the
        // @Bind fields point into that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field once the view is gone, so callbacks arriving later must not
        // touch the views.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化view和数据
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects arguments carrying the keys SCOID and ORDERNO; getArguments returns null if the
        // fragment was created without a bundle.
        Bundle arguments = getArguments();
        specialCarOrderId = arguments.getString("SCOID");
        orderNo = arguments.getString("ORDERNO");
        // The trip is over, so cancelling is disabled; onClick still shows a message if the cancel
        // view receives a tap.
        tvCancelOrder.setEnabled(false);
        llCoupon.setVisibility(View.VISIBLE);

    }

    /**
     * 第一次可见的时候触发(仅触发一次)
     */
    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * 用户可见的时候触发
     */
    @Override
    protected void onUserVisible() {


    }

    /**
     * 用户不可见的时候触发
     */
    @Override
    protected void onUserInvisible() {

    }

    /**
     * 让当前声明关联的viewModel实例
     */
    @Nullable
    @Override
    public Class<SpecialCarReservationFinishVM> getViewModelClass() {
        return SpecialCarReservationFinishVM.class;
    }

    /**
     * 重新加载数据
     */
    @Override
    public void reLoadData() {

    }

    /**
     * Returns the outer layout so the base class knows which view to use for its loading and error
     * status display.
     */
    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @OnClick({R.id.tv_confirmGetOn, R.id.ll_coupon, R.id.tv_cancelOrder, R.id.tv_call, R.id.tv_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirmGetOn:
                Bundle bundle = new Bundle();
                bundle.putString("SCOID", specialCarOrderId);
                // Sends the cost after any coupon, turned into a string by concatenation, so the
                // payment screen charges the discounted amount.
                bundle.putString("PRICE", getViewModel().getRealCost()+"");
                bundle.putString("COUPON_ID", getViewModel().getCouponid());
                readyGo(PayForSpecialCarActivity.class, bundle);
                // Closes the status activity beneath this one, so going back from payment does not
                // return to the finished ride.
                ActivityManager.getAppManager().finishActivity(ReservationStatusActivity.class);
                break;
            case R.id.tv_check:
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                DialogUtils.showTransDialog("行程已结束，不能取消行程",activity);
                break;
            case R.id.tv_call:
                // Both the detail and its order may still be missing if the data has not arrived,
                // in which case the tap does nothing.
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话","确定",getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
            case R.id.ll_coupon:
                goCouponList();
                break;
        }
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry from the status view reloads only the coupon list, which feeds setCouponCount.
        getViewModel().getCouponList();
    }

    /**
     * Each section writes its views only when its bean is non-null, so a missing driver or order
     * leaves those views as the layout had them.
     */
    public void loadData(SpecialCarInfoDetail specialCarInfo) {
        if (specialCarInfo.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = specialCarInfo.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            tvScore.setText(""+ Tools.keepFloatCount(driver.getInterstellar(),1));
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }

        if (specialCarInfo.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = specialCarInfo.getOrder();
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setText("车牌:未知");
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // Covers all four empty/non-empty combinations: brand "A" with genre "B" gives "A B",
            // brand "A" alone gives "A", both empty gives the unknown placeholder.
            if (TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText("车型:未知");
            } else if (!TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getBrandName());
            } else if (TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getGenreName());
            } else if (!TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getBrandName() + " " + order.getGenreName());
            }
            if (!TextUtils.isEmpty(order.getCarColor())) {
                tvCarColor.setText(order.getCarColor());
            } else {
                tvCarColor.setText("颜色:未知");
            }


            // Levels 1, 2 and 3 select the economy, business and luxury string resources; any
            // other level leaves the car type text unchanged.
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
            // The price comes from the view model's real cost rather than from the order bean, so
            // it matches what confirm will send.
            setTotalPrice(getViewModel().getRealCost());
        }


    }

    /**
     * A count of zero or less leaves the existing coupon text in place.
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
            // Only results from the coupon list with its own result code are handled; any other
            // request or result is ignored.
            case CouponListActivity.Use_Request_code:
                if (resultCode == CouponListActivity.RESULT_CODE) {
                    try {
                        CouponBean.RealCouponsBean selectCoupon = (CouponBean.RealCouponsBean) data.getSerializableExtra("real_coupon");
                        if (selectCoupon != null) {
                            getViewModel().setCouponid(selectCoupon.getUserCouponId());
                            // Discount type "1" subtracts a fixed amount: discountMoney is divided
                            // by 100, so "500" with a cost of 30 deducts 5 and leaves 25.
                            if (selectCoupon.getDiscountType().equals("1")) {
                                float cost = getViewModel().getCost();
                                float deduction = Float.parseFloat(selectCoupon.getDiscountMoney()) / 100;//优惠的钱
                                float needPayFor = (float) ArithUtil.sub(cost,deduction);
                                // The charge is floored at 0.01, so a deduction of 5 on a cost of
                                // 3 gives 0.01 rather than -2.
                                if (needPayFor <= 0.01) {
                                    needPayFor = 0.01f;
                                }
                                float keepFloatCountTwo = (needPayFor);
                                getViewModel().setRealCost(keepFloatCountTwo);
                                tvCoupon.setText("优惠¥" + Tools.RemoveDcimalPoint(deduction));
                                setTotalPrice(keepFloatCountTwo);
                            } else if (selectCoupon.getDiscountType().equals("2")) {
                                float cost = getViewModel().getCost();
                                float discont = Float.parseFloat(selectCoupon.getDiscountRebate()) / 100;//折扣
                                float needPayFor = (float) ArithUtil.mul(cost,discont);
                                if (needPayFor <= 0.01) {
                                    needPayFor = 0.01f;
                                }
                                float keepFloatCountTwo = (Tools.keepFloatCount(needPayFor, 2));
                                getViewModel().setRealCost(keepFloatCountTwo);
                                // The label multiplies the rate by 10, so 0.85 is shown as 8.5
                                // before the discount suffix.
                                tvCoupon.setText(Tools.RemoveDcimalPoint((float) ArithUtil.mul(discont+"","10")) + "折");
                                setTotalPrice(keepFloatCountTwo);
                            }
                        }

                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    public void goCouponList() {
        // The cost is multiplied by 100 to express it in the smallest currency unit the coupon
        // list expects, for example 25.5 becomes 2550.0.
        float costAmount = getViewModel().getCost() * 100;
        Bundle b = new Bundle();
        b.putString("coupon_type", "0");
        b.putString("service_type", "1");
        b.putString("line_id", "");
        b.putString("cost_amount", Tools.RemoveDcimalPoint(costAmount));//行程金额，单位 分
        b.putString("city_id", DataCache.getInstance().cDdtStartCityId);//可使用城市id
        b.putString("days_limit", "");
        b.putString("car_start_time", getViewModel().specialCarInfoDetail.getOrder().getBoardingTime());//用车时间
        b.putBoolean("can_select", true);
        b.putString("select_id", "");//选中优惠券ID
        // Launches the list only while the fragment still has a view, so a late call after the
        // view is destroyed opens nothing.
        if (getView()!=null) {
            readyGoForResult(CouponListActivity.class, CouponListActivity.Use_Request_code, b);
        }
    }

    /**
     * Both the confirm button and the total label get the same amount, formatted to two decimals,
     * so they cannot disagree after a coupon changes the price.
     */
    public void setTotalPrice(float money) {
        tvConfirmGetOn.setText("支付费用：" + Tools.keepFloatCountTwo(money) + "元");
        tvTotal.setText("¥" + Tools.keepFloatCountTwo(money) + "元");
    }
}
