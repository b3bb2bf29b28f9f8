/*
 * Shows the waiting-for-payment screen after a reserved special-car trip ends, and sends the rider
 * on to payment. initView reads the order keys from the fragment arguments. loadData fills the
 * driver, car, trip and price views from a SpecialCarInfoDetail, while onClick handles the four
 * buttons using the detail held in the view model. Views are bound in onCreateView after
 * BaseFragment creates the layout and unbound in onDestroyView, so all view work belongs between
 * those two calls.
 */
package com.obtavex.yundiuser.view.fragment.zhuanche;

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
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.zhuanche.PayForSpecialCarActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.ReservationStatusActivity;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.zhuanche.SpecialCarReservationFinishVM;

/**
 * 预约行程结束显示等待支付的页面
 */

public class SpecialCarReservationFinishFragment extends BaseFragment<SpecialCarReservationFinishFragment, SpecialCarReservationFinishVM>
        implements View.OnClickListener {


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


    /**
     * Order keys taken from the arguments in initView and passed unchanged to the payment screen.
     */
    private String scoId;
    private String orderNo;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarreservationfinish;
    }

    /**
     * Expects arguments holding SCOID and ORDERNO; Bundle.getString returns null for a missing
     * key, and that null is then forwarded to payment.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        scoId = arguments.getString("SCOID");
        orderNo = arguments.getString("ORDERNO");

        // Cancel is disabled on this screen, since the trip it shows has already ended.
        tvCancelOrder.setEnabled(false);
    }


    /**
     * All four buttons route here. The check, call and pay cases read
     * getViewModel().specialCarInfoDetail, so that detail must be loaded before they are pressed.
     */
    @OnClick({R.id.tv_check, R.id.tv_cancelOrder, R.id.tv_call, R.id.tv_confirmGetOn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check: //明细
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder: //订单取消
                // Only a transient notice is shown; no cancel request is made.
                DialogUtils.showTransDialog("行程已结束，不能取消行程", activity);
                break;
            case R.id.tv_call: //打电话
                // The phone number comes from the order part of the detail, not from the driver
                // part that loadData uses for the name.
                showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                break;
            case R.id.tv_confirmGetOn: //去支付
                Bundle bundle = new Bundle();
                bundle.putString("SCOID", scoId);
                bundle.putString("ORDERNO", orderNo);
                // PRICE carries the order's actual amount, the same value loadData shows on this
                // button.
                bundle.putString("PRICE", getViewModel().specialCarInfoDetail.getOrder().getActualMoney());
                readyGo(PayForSpecialCarActivity.class, bundle);
                // After starting payment, the app's ActivityManager is asked to finish
                // ReservationStatusActivity so it does not stay behind the payment screen.
                ActivityManager.getAppManager().finishActivity(ReservationStatusActivity.class);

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
    public Class<SpecialCarReservationFinishVM> getViewModelClass() {
        return SpecialCarReservationFinishVM.class;
    }

    @Override
    public void reLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated view that the fields
        // are looked up in.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears all bound view fields, matching the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Despite its name, the parameter is the detail object itself. The driver and order parts are
     * each applied only when non-null, and a missing part leaves its views as they were.
     */
    public void loadData(SpecialCarInfoDetail getViewModel) {
        SpecialCarInfoDetail.DriverBean driver = getViewModel.getDriver();
        if (getViewModel.getDriver() != null) {
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // The score is passed through Tools.keepFloatCount with a count of 1 and then turned
            // into text.
            tvScore.setText(Tools.keepFloatCount(driver.getInterstellar(), 1) + "");
            // Shows the driver's trip count followed by 单, e.g. 12 becomes "12单".
            tvOrderNumber.setText(driver.getDriverTimes() + "" + "单");
        }
        if (getViewModel.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = getViewModel.getOrder();
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setText("车牌" + ":" + "未知");
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }

            // The four branches cover each mix of brand and genre being empty. Brand "A" with no
            // genre shows "A", both present show "A B", and neither shows the unknown label.
            if (TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText("车型" + ":" + "未知");
            } else if (!TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getBrandName());
            } else if (TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getGenreName());
            } else if (!TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getBrandName() + " " + order.getGenreName());
            }

            if (!TextUtils.isEmpty(order.getCarColor()))
                tvCarColor.setText(order.getCarColor());
            else {
                tvCarColor.setText("颜色" + ":" + "未知");
            }

            // Levels 0 to 3 map to the economy, family, business and luxury labels; any other
            // value leaves the car type text unchanged.
            switch (order.getCarLevel()) {
                case 0:
                    tvCarType.setText(ResUtil.getString(R.string.car_type_economy));

                    break;
                case 1:
                    tvCarType.setText(ResUtil.getString(R.string.car_type_family));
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
            // Both the total and the pay button show the actual amount, e.g. "35.00" gives
            // "￥35.00元" and "支付￥35.00元".
            tvTotal.setText("￥" + order.getActualMoney() + "元");
            tvConfirmGetOn.setText("支付￥" + order.getActualMoney() + "元");
        }

    }

}
