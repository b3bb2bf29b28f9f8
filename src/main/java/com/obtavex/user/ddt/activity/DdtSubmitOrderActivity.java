/*
 * Builds the confirm-order screen from DataCache: initView copies the chosen trip, seats and city
 * into DdtSubmitOrderVM and shows the seat total, and the view model then holds the order state
 * the other handlers read and change. Child screens for passengers, boarding address and coupons
 * come back through onActivityResult, which updates the view model and the matching labels.
 * Submission reaches the view model only once the passenger count matches the seats and a boarding
 * address is set. The passenger rows are rebuilt from the view model's contact list each time it
 * changes.
 */
package com.obtavex.user.ddt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.user.ddt.bean.DdtSeatsBean;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.ddt.viewmodel.DdtSubmitOrderVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 确认订单：显示所选车次和座位，选择乘车人、上车地点和优惠券，提交订单后转到支付。
 * 车次、座位和城市由选择车次/座位页面放在 DataCache 中，车辆ID由 FREQUENCYCARID 传入。
 */
public class DdtSubmitOrderActivity extends BaseActivity<DdtSubmitOrderActivity, DdtSubmitOrderVM> implements View.OnClickListener, IView {

    /**
     * Extra key for the car id, read in getBundleExtras.
     */
    public static final String FREQUENCYCARID = "FREQUENCYCARID";
    /**
     * 优惠券列表的请求码，与 DdtSubmitOrderVM.goCouponList 中的一致
     */
    public static final int REQUEST_COUPON = 111;
    /**
     * Request code for SelectContactActivity; its results are handled whatever result code comes
     * back.
     */
    public static final int REQUEST_PASSENGER = 113;

    @Bind(R.id.tv_depart_time)
    TextView tvDepartTime;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_end_station)
    TextView tvEndStation;
    @Bind(R.id.tv_car_model)
    TextView tvCarModel;
    @Bind(R.id.tv_seats)
    TextView tvSeats;
    @Bind(R.id.tv_seat_price)
    TextView tvSeatPrice;
    @Bind(R.id.rl_add_passenger)
    RelativeLayout rlAddPassenger;
    @Bind(R.id.ll_passenger)
    LinearLayout llPassenger;
    @Bind(R.id.rl_from_address)
    RelativeLayout rlFromAddress;
    @Bind(R.id.tv_from_address)
    TextView tvFromAddress;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Title of the chosen boarding location; it stays empty until an address result arrives and is
     * passed to checkAddress on submit.
     */
    private String fromAddress = "";

    @Override
    public Class<DdtSubmitOrderVM> getViewModelClass() {
        return DdtSubmitOrderVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_ddtsubmitorder;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing extra gives null here.
        getViewModel().setFrequencyCarId(extras.getString(FREQUENCYCARID));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 按订单金额预选一张最优惠的券
        getViewModel().getCouponList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("确认订单");
        DataCache dataCache = DataCache.getInstance();
        // Either cache level may be null, in which case line id, start time and trip labels stay
        // unset.
        DdtFrequencysBean frequency = dataCache.cDdtSelectLineAdapterBean == null ? null : dataCache.cDdtSelectLineAdapterBean.getFrequencysBean();
        if (frequency != null) {
            getViewModel().setLineId("" + frequency.getLineId());
            // The start time sent to the view model carries seconds, while the label below omits
            // them and appends 开.
            getViewModel().setStartTime(dataCache.cDdtSelectTimeDay + " " + frequency.getDepartTime() + ":00");
            tvDepartTime.setText(dataCache.cDdtSelectTimeDay + " " + frequency.getDepartTime() + " 开");
            tvStartStation.setText(frequency.getStartStation());
            tvEndStation.setText(frequency.getEndStation());
            tvCarModel.setText(frequency.getCarModel());
        }
        if (dataCache.cDdtFrequencyCarListBean != null) {
            // A cached car's model overrides the model taken from the line.
            tvCarModel.setText(dataCache.cDdtFrequencyCarListBean.getCarModel());
        }
        getViewModel().setCity(dataCache.cDdtStartCity);

        // 座位价格之和为订单金额（元）
        float cost = 0;
        StringBuilder seats = new StringBuilder();
        // Each seat adds its index to the view model and its price to the total, e.g. seats 3 and
        // 4 at 45.5 each give 3号座、4号座 and cost 91.
        for (DdtSeatsBean seat : dataCache.cDdtSelectSeats) {
            getViewModel().addSeats("" + seat.getIndex());
            cost += seat.getPrice();
            // A separator is added only before the second and later seats.
            seats.append(seats.length() == 0 ? "" : "、").append(seat.getIndex()).append("号座");
        }
        // One passenger per seat: this count becomes the limit handed to the contact picker and
        // checked on submit.
        getViewModel().setContactNum(getViewModel().getSeatsCount());
        // Cost is kept as a formatted string, which selectCoupon parses back to a float.
        getViewModel().setCost(Tools.keepFloatCountTwo(cost));
        tvSeats.setText(seats.toString());
        tvSeatPrice.setText(getString(R.string.money_symbol) + getViewModel().getCost());
        setTotalPrice(getViewModel().getCost());
        // No coupon applies until one is selected; selectCoupon then replaces this label and the
        // total.
        tvCoupon.setText("不使用优惠券");
    }

    private void setTotalPrice(String price) {
        tvTotalPrice.setText(getString(R.string.money_symbol) + price);
    }

    /**
     * 使用一张优惠券："1" 减免 discountMoney（分），"2" 按 discountRebate（如 85 为 8.5 折）打折；
     * 应付金额最少 0.01 元。
     */
    public void selectCoupon(CouponBean.RealCouponsBean coupon) {
        // Always starts from the original cost, so choosing a second coupon does not stack on the
        // first, e.g. cost 91 with type 1 and discountMoney 1000 pays 81, and type 2 with rebate
        // 85 pays 77.35.
        float cost = Float.parseFloat(getViewModel().getCost());
        float needPay;
        if ("1".equals(coupon.getDiscountType())) {
            // discountMoney is in fen, so dividing by 100 gives yuan.
            float deduction = Float.parseFloat(coupon.getDiscountMoney()) / 100;
            needPay = cost - deduction;
            tvCoupon.setText("优惠¥" + Tools.RemoveDcimalPoint(deduction));
        } else if ("2".equals(coupon.getDiscountType())) {
            // The rebate becomes a fraction; times 10 gives the label, e.g. 0.85 shows 8.5折.
            float rebate = Float.parseFloat(coupon.getDiscountRebate()) / 100;
            needPay = cost * rebate;
            tvCoupon.setText(Tools.RemoveDcimalPoint(Tools.keepFloatCount(rebate * 10, 1)) + "折");
        } else {
            // Any other type changes nothing: no coupon id, cost or label is set.
            return;
        }
        // After keepFloatCount to two places the amount is raised to at least 0.01, so 20 off a 15
        // order still pays 0.01.
        needPay = Math.max(Tools.keepFloatCount(needPay, 2), 0.01f);
        // The coupon id and discounted cost are set together; getCost stays the undiscounted
        // amount.
        getViewModel().setCouponid(coupon.getUserCouponId());
        getViewModel().setRealCost(Tools.keepFloatCountTwo(needPay));
        setTotalPrice(Tools.keepFloatCountTwo(needPay));
    }

    /**
     * 已选乘车人，长按可移除
     */
    private void showContacts() {
        // Old rows are cleared first so repeated calls never duplicate passengers.
        llPassenger.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (final UserContactBean contact : getViewModel().getContactList()) {
            // Inflated with a null parent, so the row root's layout params are not applied.
            View view = inflater.inflate(R.layout.item_ddt_order_details_passenger, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText(contact.getRealName());
            ((TextView) view.findViewById(R.id.tv_phone)).setText(contact.getPhoneno());
            ((TextView) view.findViewById(R.id.tv_cert)).setText(Tools.hideNum(contact.getCertNo(), 3, 4));
            // Long press asks before removing; only the right button removes this contact and
            // redraws the list.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSelectDialog("确定移除该乘车人？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // Remove and redraw keep the rows in step with the view model's list.
                            getViewModel().removeContact(contact);
                            showContacts();
                        }
                    });
                    return true;
                }
            });
            llPassenger.addView(view);
        }
    }

    @Override
    @OnClick({R.id.rl_add_passenger, R.id.rl_from_address, R.id.rl_coupon, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_passenger:
                Bundle bundle = new Bundle();
                // The picker gets the seat-count limit and the ids already chosen.
                bundle.putInt(SelectContactActivity.MAX_PASSENGER, getViewModel().getContactNum());
                bundle.putIntegerArrayList(SelectContactActivity.SELECT_PASSENGER, getViewModel().getSelectContactId());
                readyGoForResult(SelectContactActivity.class, REQUEST_PASSENGER, bundle);
                break;
            case R.id.rl_from_address:
                Bundle b = new Bundle();
                // The address search starts in the trip's start city.
                b.putString(DdtSearchAddressActivity.FIRST_CITY_NAME, getViewModel().getCity());
                readyGoForResult(DdtSearchAddressActivity.class, DdtSearchAddressActivity.REQUEST_CODE, b);
                break;
            case R.id.rl_coupon:
                // The view model opens the coupon list; its result comes back here under
                // REQUEST_COUPON.
                getViewModel().goCouponList();
                break;
            case R.id.tv_submit:
                // Checks run in order, passenger count then address, and only the first failing
                // one is shown.
                if (!getViewModel().checkNum()) {
                    ToastUtil.showShortToast(this, "请选择与座位数相同的乘车人");
                } else if (!getViewModel().checkAddress(fromAddress)) {
                    ToastUtil.showShortToast(this, "请选择上车地点");
                } else {
                    // The remark is sent as typed, possibly empty.
                    getViewModel().submit(fromAddress, etRemark.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends here for every request code, passengers included, so nothing changes.
        if (data == null) {
            return;
        }
        // A coupon result needs both this request code and the list's own result code.
        if (requestCode == REQUEST_COUPON && resultCode == CouponListActivity.RESULT_CODE) {
            CouponBean.RealCouponsBean coupon = (CouponBean.RealCouponsBean) data.getSerializableExtra(CouponListActivity.REALCOUPON);
            if (coupon != null) {
                selectCoupon(coupon);
            }
        } else if (requestCode == DdtSearchAddressActivity.REQUEST_CODE && resultCode == DdtSearchAddressActivity.RESULT_CODE) {
            CLocationModel location = (CLocationModel) data.getSerializableExtra(CLocationModel.LOCATIONMODEL);
            if (location != null) {
                fromAddress = location.title;
                tvFromAddress.setText(location.title);
                // Marks the boarding point as set together with its coordinates.
                getViewModel().setHaveFrom(DdtSubmitOrderVM.HAVE_FROM_TRUE);
                getViewModel().setFromLat(location.latitude);
                getViewModel().setFromLng(location.longitude);
            }
        } else if (requestCode == REQUEST_PASSENGER) {
            // 选择模式返回全部已选乘车人（列表），单击一行只返回该乘车人
            Serializable result = data.getSerializableExtra("add_passenger_key");
            // A list replaces all contacts with a copy; a single contact is added to the existing
            // ones.
            if (result instanceof List) {
                getViewModel().setContactList(new ArrayList<>((List<UserContactBean>) result));
            } else if (result instanceof UserContactBean) {
                getViewModel().addContact(Collections.singletonList((UserContactBean) result));
            }
            // Rows are redrawn even when the extra held neither type.
            showContacts();
        }
    }
}
