/*
 * Shows a confirmed reserved ride while the passenger waits for the driver: a pickup note, driver
 * and car details, and buttons to check the fee, call the driver and confirm boarding. initView
 * reads the order ids from the arguments, builds the pickup note from the cached order's
 * arrangement time and prepares the cancel dialog, whose radio buttons write the chosen reason
 * into the view model. loadData fills the labels from an order detail, and clicks open dialogs
 * whose confirm buttons ask the view model to cancel the order or confirm boarding. Socket replies
 * are handled on the UI thread and either mark the passenger as on board or close the screen after
 * a cancel.
 */
package com.obtavex.user.zhuanche.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarReservationAcceptVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;

public class SpecialCarReservationAcceptFragment extends BaseFragment<SpecialCarReservationAcceptFragment, SpecialCarReservationAcceptVM> implements View.OnClickListener {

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
    @Bind(R.id.tv_time)
    TextView tv_time;

    /**
     * Read from the arguments in initView and passed unchanged to cancelOrder and confirmTakeCar.
     */
    private String specialCarOrderId;
    private String orderNo;
    /**
     * Stays null unless the cached order has a non-empty arrangement time that parses.
     */
    private String pickupTime;      //计算后的接驾时间

    /**
     * Built on first use in onClick and reused afterwards; cancelDialogView is created once in
     * initCancelDialog and embedded as the dialog's content.
     */
    private Dialog cancelDialog;
    private View cancelDialogView;

    @Override
    protected int tellMeLayout() {
        // Every id the binder looks up must exist in this layout, because those lookups are
        // required and fail otherwise.
        return R.layout.zhuanche_fragment_specialcarreservationaccept2;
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
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void reLoadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle should carry SCOID and ORDERNO; a missing key leaves the matching field null,
        // and that null is what the cancel and boarding requests receive.
        Bundle bundle = getArguments();
        specialCarOrderId = bundle.getString("SCOID");
        orderNo = bundle.getString("ORDERNO");

        // With an arrangement time the note shows the computed pickup time; without one a fixed
        // message with no time is shown.
        if (!TextUtils.isEmpty(DataCache.specialCarInfoDetail.getOrder().getArrangeTime())) {
            try {
                //计算10分钟后的时间
                pickupTime = DateUtils.addTime(DateUtils.stringToDate(DataCache.specialCarInfoDetail.getOrder().getArrangeTime(),
                        "yyyy-MM-dd HH:mm:ss").getTime(), 10, "HH:mm");
                // Formats the string resource with pickupTime as its argument before any styling
                // is applied.
                String time = getString(R.string.waitaccept_info, pickupTime);
                SpannableStringBuilder builder = new SpannableStringBuilder(time);
                StyleSpan redSpan = new StyleSpan(Typeface.BOLD);
                // All three spans cover the same fixed range, characters 12 to 16 of the formatted
                // text (end 17 is exclusive), so the styling only lands right while the resource
                // text keeps that layout.
                int start = 12;
                int end = 17;
                // Text shorter than 17 characters makes setSpan throw, and the catch below then
                // leaves tv_time without the new text.
                builder.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 15 is converted from dp to pixels because AbsoluteSizeSpan's single-argument
                // constructor takes pixels.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(context, 15));
                builder.setSpan(ass, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //红色
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_time.setText(builder);

            } catch (Exception e) {
                // A parse or span failure is only logged, and initView carries on, so the cancel
                // dialog is still built.
                e.printStackTrace();
            }
        } else {
            tv_time.setText("您预约的网约专车司机将准时来接您，如果司机遇到交通问题，可能会延后几分钟到达哦！");
        }
        initCancelDialog();

    }


    private void initCancelDialog() {
        // Inflated without a parent because the view is handed to the cancel dialog later.
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);
        RadioGroup rg_cancel = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        final RadioButton rb_one = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        final RadioButton rb_two = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        final RadioButton rb_three = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        final RadioButton rb_four = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);
        // Seeds the reason with the fourth option's label, so a reason is set even if the user
        // never touches the group.
        getViewModel().reason = rb_four.getText().toString();
        rg_cancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Copies the checked button's label into the view model; an id outside the four
                // cases keeps the previous reason.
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
    @OnClick({R.id.tv_confirmGetOn, R.id.tv_check, R.id.tv_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            // The dialog is built on the first request and only re-shown afterwards, so the
            // selected reason carries over between openings.
            case R.id.tv_cancelOrder:
                if (cancelDialog == null) {
                    cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context, "司机已经出发，确认取消行程吗？24小时内取消行程超过3次，会被冻结1天的网约专车使用权限哦！"
                            , cancelDialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {
                                    // The cancel request is sent only with a non-empty reason;
                                    // given the default from initCancelDialog, the reason is empty
                                    // only when the option label is empty.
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
            case R.id.tv_call:
                // When the detail or its order has not been loaded yet, the tap does nothing.
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
            case R.id.tv_confirmGetOn:
                // Boarding is requested only from the right-hand confirm button; the socket
                // handler below updates the button when an OPERATION_IN_CAR reply arrives.
                showDefaultSelectDialog("司机已到达，确认上车吗？", "取消", "确认", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        getViewModel().confirmTakeCar(specialCarOrderId, orderNo);
                    }
                });
                break;
        }
    }

    /**
     * Moves the host's view model to step 2 and reloads its current fragment; the host must be a
     * ReservationStatusActivity, otherwise the cast throws.
     */
    public void goNexpStep() {
        ((ReservationStatusActivity) activity).getViewModel().setStep(2);
        ((ReservationStatusActivity) activity).getViewModel().loadCurrentFragment();
    }

    /**
     * Each section is filled only when present, so a missing driver or order leaves those labels
     * as they were.
     */
    public void loadData(SpecialCarInfoDetail infoDetail) {
        /**司机信息*/
        if (infoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = infoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // The empty-string prefix turns the result of keepFloatCount into text for setText.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }
        /**订单信息*/
        if (infoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = infoDetail.getOrder();
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setText("车牌:未知");
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // The four branches cover every combination: brand A with an empty genre shows A, an
            // empty brand with genre B shows B, and both present show A B.
            if (TextUtils.isEmpty(order.getBrandName()) && TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText("车型:未知");
            } else if (!TextUtils.isEmpty(order.getBrandName()) && (TextUtils.isEmpty(order.getGenreName()))) {
                tvCarBrand.setText(order.getBrandName());
            } else if ((TextUtils.isEmpty(order.getBrandName())) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getGenreName());
            } else if (!TextUtils.isEmpty(order.getBrandName()) && !TextUtils.isEmpty(order.getGenreName())) {
                tvCarBrand.setText(order.getBrandName() + " " + order.getGenreName());
            }
            if (!TextUtils.isEmpty(order.getCarColor())) {
                tvCarColor.setText(order.getCarColor());
            } else {
                tvCarColor.setText("颜色:未知");
            }
            // Levels other than 1, 2 and 3 leave tvCarType with whatever text it already had.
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
            // For example, an estimate of 35.5 is shown as ¥35.5元.
            tvTotal.setText("¥" + order.getEstimateMoney() + "元");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class; onDestroyView undoes
        // this.
        ButterKnife.bind(this, view);
        setIsRegistYDEvent(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so loadData or refreshGetOn called after this point
        // would reach null views.
        ButterKnife.unbind(this);
    }

    public void refreshGetOn() {
        // Disabling the button stops a second boarding confirmation from being sent.
        tvConfirmGetOn.setEnabled(false);
        tvConfirmGetOn.setText("已上车");
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {
        super.onYDSocketMsgReceivedAsync(msg);
        // The callback may arrive off the main thread, so all view and toast work is posted with
        // runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.opType) {
                    // A failed boarding reply shows the server's repMsg and leaves the button
                    // enabled for another try.
                    case SocketApi.OPERATION_IN_CAR:
                        if (msg.requestOK()) {
                            refreshGetOn();
                        } else {
                            ToastUtils.showCustomMessage(msg.repMsg);
                        }
                        break;
                    case SocketApi.OPERATION_CANCELL_ORDER:
                        // A successful cancel shows a toast and finishes an activity through
                        // ActivityManager; a failed one only shows repMsg.
                        if (msg.requestOK()) {
                            ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                            ActivityManager.getAppManager().finishActivity();
                        } else {
                            ToastUtil.showShortToast(getView().getContext(), msg.repMsg);
                        }
                        break;
                }
            }
        });
    }
}
