/*
 * Shows a reserved special-car order after a driver has accepted it: driver profile, car, trip,
 * estimated fee, and a message about when the driver will come. initView reads the order id and
 * number from the arguments, builds that message from the arrange time in
 * DataCache.specialCarInfoDetail, and prepares a cancel-reason dialog whose radio choice is
 * written into the view model's reason. loadData fills the fields from a SpecialCarInfoDetail, and
 * onClick routes the four buttons to view-model calls or dialogs. goNexpStep and refreshGetOn are
 * public entry points that move the host activity to step 2 or lock the buttons after boarding.
 */
package com.obtavex.yundiuser.view.fragment.zhuanche;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.yundiuser.utils.DensityUtil;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.zhuanche.ReservationStatusActivity;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.zhuanche.SpecialCarReservationAcceptVM;

/**
 * 专车预约司机-接单后司机信息
 */
public class SpecialCarReservationAcceptFragment extends BaseFragment<SpecialCarReservationAcceptFragment, SpecialCarReservationAcceptVM> implements View.OnClickListener {

    /**
     * These fields are filled by the generated ViewBinder in onCreateView and set back to null in
     * onDestroyView.
     */
    @Bind(R.id.tv_confirmGetOn)
    TextView tvConfirmGetOn;
    @Bind(R.id.tv_cancelOrder)
    TextView tv_cancelOrder;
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
    @Bind(R.id.tv_time)
    TextView tv_time;

    /**
     * cancelDialogView is inflated once in initCancelDialog and becomes the body of cancelDialog,
     * which is only created on the first cancel tap and then reused.
     */
    private Dialog cancelDialog;
    private View cancelDialogView;

    /**
     * Read from the arguments under "SCOID" and "ORDERNO" and passed unchanged to confirmTakeCar
     * and cancelOrder.
     */
    private String specialCarOrderId, orderNo;
    private String waitTimeText;


    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_fragment_specialcarreservationaccept;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; if getArguments returns null, the
        // getString calls throw NullPointerException.
        Bundle bundle = getArguments();
        specialCarOrderId = bundle.getString("SCOID");
        orderNo = bundle.getString("ORDERNO");

        // The arrange time comes from the static DataCache.specialCarInfoDetail, not from
        // loadData's argument, so the cache must already hold the order when the view is set up.
        if (!TextUtils.isEmpty(DataCache.specialCarInfoDetail.getOrder().getArrangeTime())) {//如果预约时间不为空
            // Cutting at the last colon drops the seconds: a value ending in 10:30:00 becomes one
            // ending in 10:30, which then parses with the yyyy-MM-dd HH:mm pattern.
            Date date = DateUtils.stringToDate(DataCache.specialCarInfoDetail.getOrder().getArrangeTime().substring(0, DataCache.specialCarInfoDetail.getOrder().getArrangeTime().lastIndexOf(":")), "yyyy-MM-dd HH:mm");
            // The parsed time is shifted by DateUtils.addTime with amount 10 and formatted as
            // HH:mm, and the result is inserted into the waitaccept_info string.
            waitTimeText = DateUtils.addTime(date.getTime(), 10, "HH:mm");
            String text = getString(R.string.waitaccept_info, waitTimeText);
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            // Characters at offsets 10 to 14 (end 15 is exclusive) are made bold, 15dp and red;
            // five characters is the length of an HH:mm value such as waitTimeText.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 15)), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //字体大小
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//红色
            tv_time.setText(spannable);
        } else {
            // Without an arrange time, a fixed message is shown saying the driver will arrive on
            // time but may be a few minutes late because of traffic.
            tv_time.setText("您预约的专车司机将准时来接您，如果司机遇到交通问题，可能会延后几分钟到达哦！");

        }
        initCancelDialog();
    }

    //初始化取消原因对话框
    private void initCancelDialog() {
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);

        RadioGroup rg_cancel = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        final RadioButton rb_one = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        final RadioButton rb_two = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        final RadioButton rb_three = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        final RadioButton rb_four = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);

        // The default reason is the fourth option's label, so reason is already set even if the
        // user never touches the radio group.
        getViewModel().reason = rb_four.getText().toString();
        rg_cancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each checked id copies its own button's label into the view model; any other id
                // leaves reason as it was.
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = rb_one.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = rb_two.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = rb_three.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = rb_four.getText().toString();
                        break;
                }
            }
        });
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
    public Class<SpecialCarReservationAcceptVM> getViewModelClass() {
        return SpecialCarReservationAcceptVM.class;
    }

    @Override
    public void reLoadData() {

    }

    /**
     * The ViewBinder attaches this method to the four listed ids, and the method also serves as
     * this class's View.OnClickListener implementation.
     */
    @OnClick({R.id.tv_confirmGetOn, R.id.tv_cancelOrder, R.id.tv_call, R.id.tv_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirmGetOn://上车
                // Only the right-hand confirm button calls confirmTakeCar; the left-hand button
                // just closes the prompt.
                DialogUtils.showDoubleButtonDialog(context, "提示", "司机已到达，确认上车吗？", "取消", "确认", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        getViewModel().confirmTakeCar(specialCarOrderId, orderNo);
                    }
                });
                break;
            case R.id.tv_cancelOrder://取消订单
                // The first tap builds the dialog around cancelDialogView; later taps call show()
                // on the same instance, so the radio selection made earlier is kept.
                if (cancelDialog == null) {
                    cancelDialog = DialogUtils.showCustomDoubleButtonDialog(context, "司机已经出发，确认取消行程吗？24小时内取消行程超过3次，会被冻结1天的专车使用权限哦！", cancelDialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                        // The left button ("不等了", stop waiting) cancels the order, but only when a
                        // reason is set; otherwise a toast asks the user to pick one.
                        @Override
                        public void leftClick() {
                            //确认取消订单
                            if (!TextUtils.isEmpty(getViewModel().reason)) {
                                getViewModel().cancelOrder(specialCarOrderId, orderNo);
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
            case R.id.tv_call://拨打电话
                // The driver's number is taken from the view model's specialCarInfoDetail, not
                // from DataCache.
                showTelDialog("拨打司机电话","确定",getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                break;
            case R.id.tv_check:
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
        }
    }

    //进入下一步
    public void goNexpStep() {
        // The host must be a ReservationStatusActivity, or the cast throws ClassCastException.
        ReservationStatusActivity activity = (ReservationStatusActivity) this.activity;
        activity.getViewModel().setStep(2); //设置下一步
        activity.getViewModel().loadCurrentFragment();  //加载Fragment
    }

    /**
     * The driver and order sections are each skipped when null, which leaves whatever those views
     * showed before.
     */
    public void loadData(SpecialCarInfoDetail specialCarInfoDetail) {
        //司机信息
        if (specialCarInfoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = specialCarInfoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // The rating is shown with one decimal place through Tools.keepFloatCount, and the
            // leading "" turns the result into a String.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }
        //订单信息
        if (specialCarInfoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = specialCarInfoDetail.getOrder();
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setText("车牌:未知");
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // When both brand and genre are empty, the car type shows as unknown; when only one is
            // set, that value is shown; when both are set, they are shown as brand, a space, then
            // genre.
            if (TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {//都无值时
                tvCarBrand.setText("车型:未知");
            } else if (!TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {//品牌有值type无值
                tvCarBrand.setText(order.getBrandName());
            } else if (TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {//品牌无值type有值
                tvCarBrand.setText(order.getGenreName());
            } else if (!TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {//品牌和type都有值
                tvCarBrand.setText(order.getBrandName() + " " + order.getGenreName());
            }
            if (!TextUtils.isEmpty(order.getCarColor())) {
                tvCarColor.setText(order.getCarColor());
            } else {
                tvCarColor.setText(("颜色:未知"));
            }
            // Only car levels 0 to 3 are mapped to a label; any other value leaves tvCarType
            // unchanged.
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
            // The estimate is wrapped between the yuan sign and the 元 suffix, e.g. 35.5 becomes
            // ￥35.5元.
            tvTotal.setText("￥" + order.getEstimateMoney() + "元");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to run after super.onCreateView has inflated the layout, because the finder
        // searches that returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so calling loadData or refreshGetOn after this point
        // would hit null fields.
        ButterKnife.unbind(this);
    }


    //上车后页面样式变化
    public void refreshGetOn() {
        // After boarding, both cancel and confirm are disabled so that neither can be triggered
        // again for this order.
        tv_cancelOrder.setEnabled(false);
        tvConfirmGetOn.setEnabled(false);
        tvConfirmGetOn.setText("已上车");
    }
}
