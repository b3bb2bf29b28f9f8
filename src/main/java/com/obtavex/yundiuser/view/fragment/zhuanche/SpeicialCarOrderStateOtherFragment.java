/*
 * Shows the state of a special-car order: driver profile, vehicle, trip details and fare, plus the
 * actions allowed for the order's category code. initData fills the views from a
 * SpecialCarInfoDetail and sets the main button for the category. The click handlers read the
 * order again from the view model, so the view model must hold the same order that was passed in.
 * Cancelling goes through a dialog that is built once and writes the chosen reason into the view
 * model before cancelOrder is called. The views are bound in onCreateView and cleared in
 * onDestroyView, so initData and onClick work only between those two calls.
 */
package com.obtavex.yundiuser.view.fragment.zhuanche;

import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.zhuanche.PayForSpecialCarActivity;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.zhuanche.SpeicialCarOrderStateOtherVM;

/**
 * Implements View.OnClickListener so one onClick method handles the taps routed to it by the
 * binder for the cancel, call and check views.
 */
public class SpeicialCarOrderStateOtherFragment extends BaseFragment<SpeicialCarOrderStateOtherFragment, SpeicialCarOrderStateOtherVM>
        implements View.OnClickListener {

    @Bind(R.id.iv_driver)
    CircleImageView ivDriver;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;

    //车辆信息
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
    //行程信息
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
    /**
     * This view and the reason radio fields below are filled only by initCancelDialog, on the
     * first cancel tap for a category 3 order. Until then they are null.
     */
    private View dialogView;//取消行程的对话框
    private RadioGroup reasonGroup;
    private RadioButton reasonOne;
    private RadioButton reasonTwo;
    private RadioButton reasonThree;
    private RadioButton reasonFour;
    /**
     * Cached after first creation, so later cancel taps reshow the same dialog with the reason
     * that was selected last time.
     */
    private Dialog cancelDialog;


    @Override
    protected int tellMeLayout() {
        // The layout must contain every id bound above, otherwise binding fails when the view is
        // created.
        return R.layout.zhuanche_fragment_speicialcarorderstateother;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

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
    public Class<SpeicialCarOrderStateOtherVM> getViewModelClass() {
        return SpeicialCarOrderStateOtherVM.class;
    }

    @Override
    public void reLoadData() {

    }

    /**
     * The argument must be non-null, and the bound views must exist. The cancel icon is reset to
     * its disabled look first, so only a category 3 order ends up with the enabled icon. Driver
     * and order sections are skipped independently when their part is null.
     */
    public void initData(final SpecialCarInfoDetail specialCarInfoDetail) {
        setCancelOrderIcon(false);
        if (specialCarInfoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = specialCarInfoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);

            tvName.setText(driver.getDriverName());
            // The rating goes through Tools.keepFloatCount with 1, and prefixing "" turns the
            // result into text whatever type it returns.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            // Appends the unit 单 to the driver's trip count, for example 128 becomes "128单".
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }
        if (specialCarInfoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = specialCarInfoDetail.getOrder();
            // Plate, brand and color views are hidden when their text is judged empty, otherwise
            // filled. The visible state is never set in this method.
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setVisibility(View.GONE);
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // Brand and genre are joined with no separator, so "A" and "B" become "AB". The view
            // is hidden only when Tools.isNullString rejects the combined string.
            String brandStr = order.getBrandName() + order.getGenreName();
            if (Tools.isNullString(brandStr)) {
                tvCarBrand.setVisibility(View.GONE);
            } else {
                tvCarBrand.setText(brandStr);
            }
            String color = order.getCarColor();
            if (Tools.isNullString(color)) {
                tvCarColor.setVisibility(View.GONE);
            } else {
                tvCarColor.setText(color);
            }


            // Levels 0 to 3 map to the economy, family, business and luxury strings. Any other
            // level leaves tvCarType with whatever text it already had.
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
            // Shows the actual fare wrapped as ￥…元, so "25.5" becomes "￥25.5元". Categories 3 and 8
            // below replace this with the estimated fare.
            tvTotal.setText("￥" + order.getActualMoney() + "元");

            // Categories not listed here leave the button, check view and driver panel in their
            // existing state.
            switch (specialCarInfoDetail.getOrder().getCategory()) {
                case 1:
                case 5:
                case 6:
                    // Categories 1, 5 and 6 are the ones whose cancel tap reports the trip as
                    // already cancelled. Here the action button and fee check are hidden, and the
                    // driver panel is hidden only when there is no driver.
                    btnOk.setVisibility(View.GONE);
                    tvCheck.setVisibility(View.GONE);
                    if (specialCarInfoDetail.getDriver() == null) {
                        llDriver.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvTotal.setText("￥" + order.getEstimateMoney() + "元");
                    // Category 3 is the only case that enables the cancel icon, matching the only
                    // case in which onClick opens the cancel dialog.
                    setCancelOrderIcon(true);
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("确认上车");
                    // Each call to initData replaces the button's listener, so only the latest
                    // category's action stays attached.
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSelectDialog(ResUtil.getString(R.string.sureUpCarTip), ResUtil.getString(R.string.sure),
                                    ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightClick() {
                                            // Only this callback acts: it asks the view model to
                                            // confirm boarding. The other callback does nothing.
                                            getViewModel().confirmTakeCar();
                                        }
                                    });
                        }
                    });
                    break;
                case 8:
                    btnOk.setVisibility(View.GONE);
                    tvTotal.setText("￥" + order.getEstimateMoney() + "元");
                    break;
                case 9:
                    btnOk.setVisibility(View.VISIBLE);
                    // The pay button shows the actual fare, for example "支付￥25.5元".
                    btnOk.setText("支付￥" + order.getActualMoney() + "元");
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the order from the view model at tap time rather than from the
                            // initData argument.
                            SpecialCarInfoDetail data = getViewModel().specialCarInfoDetail;
                            Bundle bundle = new Bundle();
                            // The ids are turned into strings by appending "", and the price is
                            // passed unchanged. The payment activity receives these under the
                            // SCOID, ORDERNO, PRICE and COME_TAG keys.
                            bundle.putString("SCOID", data.getOrder().getScoId() + "");
                            bundle.putString("ORDERNO", data.getOrder().getOrderNo() + "");
                            bundle.putString("PRICE", data.getOrder().getActualMoney());
                            bundle.putBoolean("COME_TAG", true);
                            readyGo(PayForSpecialCarActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Loads the enabled icon first and swaps in the plain cancel icon when enable is false.
     */
    private void setCancelOrderIcon(boolean enable) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order_ok);
        if (enable == false) {
            drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order);
        }
//                获取这个图片的宽和高，当然也可以手动设置
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon above the cancel text and clears the other three sides.
        tvCancelOrder.setCompoundDrawables(null, drawable, null, null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which inflates the view. The annotated fields
        // stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null again, so initData or onClick reaching the
        // views later would dereference null.
        ButterKnife.unbind(this);
    }


    /**
     * The binder also attaches debounced listeners for these same three ids that call this method.
     */
    @OnClick({R.id.tv_cancelOrder, R.id.tv_call, R.id.tv_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                showFeeDetailDialog(getViewModel().specialCarInfoDetail);
                break;
            case R.id.tv_cancelOrder:
                // Categories 8 and 9 only show a toast explaining why the trip can't be cancelled,
                // and any category not listed does nothing.
                switch (getViewModel().specialCarInfoDetail.getOrder().getCategory()) {
                    case 1:
                    case 5:
                    case 6:
                        ToastUtil.showShortToast(mContext, "行程已取消");
                        break;
                    case 3:
                        // The dialog view is inflated before the dialog is created because it is
                        // passed in as the dialog's content.
                        if (cancelDialog == null) {
                            initCancelDialog();
                            // The left button 不等了 confirms the cancellation and the right button
                            // 再等等 keeps waiting. The color resources set their appearance.
                            cancelDialog = DialogUtils.showCustomDoubleButtonDialog(context, ResUtil.getString(R.string.cancelTip),
                                    dialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false,
                                    new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            //不等了---确定取消行程
                                            if (!TextUtils.isEmpty(getViewModel().reason)) {
                                                getViewModel().cancelOrder();
                                            } else {
                                                ToastUtil.showShortToast(context, "请选择取消原因");
                                            }
                                        }

                                        @Override
                                        public void rightClick() {
                                            //再等等
                                        }
                                    });
                        } else {
                            cancelDialog.show();
                        }
                        break;
                    case 9:
                        ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                        break;
                    case 8:
                        ToastUtil.showShortToast(mContext, "行程已开始，不能取消行程");
                        break;
                }
                break;
            case R.id.tv_call:
                showTelDialog("拨打司机电话", "确定",
                        getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                break;
        }
    }

    //初始化取消行程对话框
    private void initCancelDialog() {
        // Inflated with no parent; it is placed by the dialog it is handed to.
        dialogView = View.inflate(context, R.layout.dialog_cancel, null);
        reasonGroup = (RadioGroup) dialogView.findViewById(R.id.rg_cancel);
        reasonOne = (RadioButton) dialogView.findViewById(R.id.rb_one);
        reasonTwo = (RadioButton) dialogView.findViewById(R.id.rb_two);
        reasonThree = (RadioButton) dialogView.findViewById(R.id.rb_three);
        reasonFour = (RadioButton) dialogView.findViewById(R.id.rb_four);
        // Each checked change copies the chosen button's label into the view model's reason, which
        // is what leftClick checks before cancelling.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = reasonOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = reasonTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = reasonThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = reasonFour.getText().toString();
                        break;

                }
            }
        });
        // Checking the fourth option fires the listener above, and the next statement assigns the
        // same label directly.
        reasonFour.setChecked(true);
        getViewModel().reason = reasonFour.getText().toString();
    }

}
