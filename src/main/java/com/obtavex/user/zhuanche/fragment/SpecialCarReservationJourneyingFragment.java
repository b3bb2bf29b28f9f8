/*
 * Shows a reserved special-car trip that is already under way: the driver card, vehicle details,
 * pickup and drop-off addresses, and the estimated fare. initView reads the order ids from the
 * fragment arguments. onCreateView binds the @Bind fields after the base class returns the view,
 * and onDestroyView unbinds them. loadData, which is called from outside, copies a
 * SpecialCarInfoDetail into the views. The click handler reads the view model's detail for the fee
 * and call dialogs and refuses cancellation with a message.
 */
package com.obtavex.user.zhuanche.fragment;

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
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarReservationJourneyingVM;

public class SpecialCarReservationJourneyingFragment extends BaseFragment<SpecialCarReservationJourneyingFragment, SpecialCarReservationJourneyingVM> implements View.OnClickListener {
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
    @Bind(R.id.tv_start)
    TextView tvStart;


    /**
     * Both ids are filled in initView from the "SCOID" and "ORDERNO" argument keys. Each is null
     * if its key was not supplied.
     */
    private String specialCarOrderId;//接单id
    private String orderNo;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarreservationjourneying;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle. Otherwise getArguments() returns
        // null and the next line throws.
        Bundle arguments = getArguments();
        specialCarOrderId = arguments.getString("SCOID");
        orderNo = arguments.getString("ORDERNO");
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
    public Class<SpecialCarReservationJourneyingVM> getViewModelClass() {
        return SpecialCarReservationJourneyingVM.class;
    }

    @Override
    public void reLoadData() {
    }

    /**
     * This method writes bound fields, so it must run between onCreateView and onDestroyView. The
     * argument must not be null. A null driver or a null order leaves that group of views
     * unchanged.
     */
    public void loadData(SpecialCarInfoDetail specialCarInfoDetail) {

        if (specialCarInfoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driverBean = specialCarInfoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driverBean.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);

            tvName.setText(driverBean.getDriverName());
            // Concatenating with "" turns the returned number into text for setText.
            tvScore.setText("" + Tools.keepFloatCount(driverBean.getInterstellar(), 1));
            // The order count gets the 单 (orders) suffix, so 12 is shown as "12单".
            tvOrderNumber.setText(driverBean.getDriverTimes() + "单");
        }

        if (specialCarInfoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean orderBean = specialCarInfoDetail.getOrder();
            if (Tools.isNullString(orderBean.getLicensePlate())) {
                tvCarNumber.setText("车牌:未知");
            } else {
                tvCarNumber.setText(orderBean.getLicensePlate());
            }

            // The four branches cover every mix of empty or non-empty brand and genre, where
            // TextUtils.isEmpty treats both null and "" as empty. Brand "A" with an empty genre
            // shows "A", and brand "A" with genre "B" shows "A B".
            if (TextUtils.isEmpty(orderBean.getBrandName()) && TextUtils.isEmpty(orderBean.getGenreName())) {
                tvCarBrand.setText("车型:未知");
            } else if (!TextUtils.isEmpty(orderBean.getBrandName()) && TextUtils.isEmpty(orderBean.getGenreName())) {
                tvCarBrand.setText(orderBean.getBrandName());
            } else if (TextUtils.isEmpty(orderBean.getBrandName()) && !TextUtils.isEmpty(orderBean.getGenreName())) {
                tvCarBrand.setText(orderBean.getGenreName());
            } else if (!TextUtils.isEmpty(orderBean.getBrandName()) && !TextUtils.isEmpty(orderBean.getGenreName())) {
                tvCarBrand.setText(orderBean.getBrandName() + " " + orderBean.getGenreName());
            }


            if (!TextUtils.isEmpty(orderBean.getCarColor())) {
                tvCarColor.setText(orderBean.getCarColor());
            } else {
                tvCarColor.setText("颜色:未知");
            }
            // Levels 1, 2 and 3 map to the economy, business and luxury strings. Any other level
            // leaves tvCarType showing whatever text it had before.
            if (orderBean.getCarLevel() == 1) {
                tvCarType.setText(ResUtil.getString(R.string.car_type_economy));
            } else if (orderBean.getCarLevel() == 2) {
                tvCarType.setText(ResUtil.getString(R.string.car_type_business));
            } else if (orderBean.getCarLevel() == 3) {
                tvCarType.setText(ResUtil.getString(R.string.car_type_luxury));
            }
            tvCallTime.setText(orderBean.getCreateTime());
            tvUpPlace.setText(orderBean.getGetonAddress());
            tvDownPlace.setText(orderBean.getGetoffAddress());
            // An estimate of 35.5 is shown as "¥35.5元".
            tvTotal.setText("¥" + orderBean.getEstimateMoney() + "元");
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super returns the view, because the @Bind lookups search inside
        // that view.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this unbind, a late loadData call would throw a NullPointerException on the
        // cleared fields.
        ButterKnife.unbind(this);
    }
    /**
     * The three ids listed here are wired to this method by the view binder.
     */
    @OnClick({R.id.tv_check, R.id.tv_cancelOrder, R.id.tv_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                //账单

                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                // This only shows the message that the trip has started and cannot be cancelled.
                // No cancellation is sent.
                DialogUtils.showTransDialog("行程已开始，不能取消行程",activity);
                break;
            case R.id.tv_call:
                //拨打电话
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话","确定",getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
        }
    }
}
