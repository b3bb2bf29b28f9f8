/*
 * Shows a finished, paid special-car trip: the driver card, the car details, three star ratings
 * with a text label under each, a comment box and a submit button. initData fills these from a
 * SpecialCarInfoDetail, and the reply flags on the order decide whether the rating form or the
 * reply panel is shown. Each rating bar's listener stores its chosen stars in an interstellar
 * field and enables the button. A button click then passes those stars and the typed text to the
 * view model's comment. Views are bound to fields in onCreateView and released in onDestroyView.
 */
package com.obtavex.user.zhuanche.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.MyRatingBar;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.SpeicalCarOrderStatePayedVM;

/**
 * 已支付 —— 立即评价，管理评价
 */

public class SpeicalCarOrderStatePayedFragment extends BaseFragment<SpeicalCarOrderStatePayedFragment, SpeicalCarOrderStatePayedVM> implements View.OnClickListener {
    /**
     * Starting value for all three ratings and their labels, so a user who never touches a bar
     * submits 5 for it.
     */
    public static final int DEFAULT_STAR = 5;
    @Bind(R.id.et_content)
    EditTextUtils etContent;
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
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_checkEvaluate_tenantReply)
    TextView tvCheckEvaluateTenantReply;
    @Bind(R.id.ll_tenantReply)
    LinearLayout llTenantReply;
    @Bind(R.id.tv_checkEvaluate_ownersReply)
    TextView tvCheckEvaluateOwnersReply;
    @Bind(R.id.ll_ownersReply)
    LinearLayout llOwnersReply;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.rb_ratingbar_service)
    MyRatingBar rbRatingbarService;
    @Bind(R.id.tv_rate_content_service)
    TextView tvRateContentService;
    @Bind(R.id.rb_ratingbar_driver)
    MyRatingBar rbRatingbarDriver;
    @Bind(R.id.tv_rate_content_driver)
    TextView tvRateContentDriver;
    @Bind(R.id.rb_ratingbar_car)
    MyRatingBar rbRatingbarCar;
    @Bind(R.id.tv_rate_content_car)
    TextView tvRateContentCar;
    @Bind(R.id.ratingbar_evaluate)
    RatingBar ratingbarEvaluate;
    /**
     * Copied from the order in initData; only the value 1 shows the owner reply panel.
     */
    public int ownersReply;//车主是否回评
    /**
     * Also set in initData; the value 1 hides the rating form and the button and shows the tenant
     * reply panel.
     */
    public int tenantReply;//租客是否回评
    /**
     * Changed only by the service bar's listener and read when the button is clicked.
     */
    public int interstellarService = DEFAULT_STAR;//默认评星
    public int interstellarDriver = DEFAULT_STAR;//默认评星
    public int interstellarCar = DEFAULT_STAR;//默认评星

    @Override
    protected int tellMeLayout() {
        // Every id bound by the view binder must exist in this layout, or binding throws.
        return R.layout.zhuanche_fragment_speicalcarorderstatepayed;
    }

    @Override
    public void reLoadData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs the bound rating bars and label texts; each bar is reset to 5 stars with its
        // label.
        loadRatingBar();
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.cancel_order);
        // setCompoundDrawables draws at the drawable's own bounds, so without this line the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCancelOrder.setCompoundDrawables(null, drawable, null, null);
        // setOnClickListener replaces any earlier listener on the view, and this one shows the
        // same toast as the cancel branch of onClick.
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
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
    public Class<SpeicalCarOrderStatePayedVM> getViewModelClass() {
        // Tells the base class which view model type to create, so getViewModel() returns a
        // SpeicalCarOrderStatePayedVM.
        return SpeicalCarOrderStatePayedVM.class;
    }

    /**
     * Each part is filled only when its bean is non-null, so a missing driver or order leaves
     * those views as they were. A view hidden with GONE here is never made visible again by a
     * later call.
     */
    public void initData(SpecialCarInfoDetail specialCarInfoDetail) {
        if (specialCarInfoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = specialCarInfoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // Concatenating with an empty string makes sure setText receives text.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            // Shows the driver's trip count with the order-count suffix, for example 12 becomes
            // "12单".
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }
        if (specialCarInfoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = specialCarInfoDetail.getOrder();
            ownersReply = order.getOwnersWhetherReply();
            tenantReply = order.getTenantWhetherReply();
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setVisibility(View.GONE);
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            // Brand and genre are joined with no separator, so "A" and "B" give "AB".
            String carBrand = order.getBrandName() + order.getGenreName();
            if (Tools.isNullString(carBrand)) {
                tvCarBrand.setVisibility(View.GONE);
            } else {
                tvCarBrand.setText(carBrand);
            }
            String carColor = order.getCarColor();
            if (Tools.isNullString(carColor)) {
                tvCarColor.setVisibility(View.GONE);
            } else {
                tvCarColor.setText(carColor);
            }
            // Any value other than 1, including 0, hides the owner reply panel.
            if (1 == ownersReply) {
                llOwnersReply.setVisibility(View.VISIBLE);
            } else {
                llOwnersReply.setVisibility(View.GONE);
            }
            // For example, tenantReply 0 shows the comment form and the submit button and hides
            // the reply panel, while 1 does the reverse.
            if (1 == tenantReply) {//评价管理
                llTenantReply.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
            } else {
                llTenantReply.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to wait until the base class returns the inflated view, because that view is
        // the source the binder searches.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all bound fields to null; any code that runs after this and touches a view field
        // gets null.
        ButterKnife.unbind(this);
    }

    // 加载评星功能
    public void loadRatingBar() {
        // All three loaders follow the same steps, each with its own bar, label and field.
        loadRatingBarSerivce();// 服务评价
        loadRatingBarDriver();// 司机评价
        loadRatingBarCar();// 车辆评价
    }

    public void loadRatingBarSerivce() {
        rbRatingbarService.setmClickable(true);//表示是否可以点击
        rbRatingbarService.setStar(DEFAULT_STAR);//设置默认星级
        showRateLevel(tvRateContentService, DEFAULT_STAR);//显示评价描述
        // Only this listener writes interstellarService, so the value sent on submit is the last
        // star count tapped.
        rbRatingbarService.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object RatingCount, int RatingNumber) {
                // For example, tapping the third star gives 3, and the label becomes "一般" in color
                // c9_4.
                interstellarService = RatingNumber;
                // Always passes true; no code here disables the button again.
                setBtnEnable(true);
                showRateLevel(tvRateContentService, interstellarService);//显示评价描述
            }
        });
        rbRatingbarService.getStar();//获取返回的评星数
    }

    public void loadRatingBarDriver() {
        rbRatingbarDriver.setmClickable(true);//表示是否可以点击
        rbRatingbarDriver.setStar(DEFAULT_STAR);//设置默认星级
        showRateLevel(tvRateContentDriver, DEFAULT_STAR);//显示评价描述
        rbRatingbarDriver.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object RatingCount, int RatingNumber) {
                interstellarDriver = RatingNumber;
                setBtnEnable(true);
                showRateLevel(tvRateContentDriver, interstellarDriver);//显示评价描述
            }
        });
        rbRatingbarDriver.getStar();//获取返回的评星数
    }

    public void loadRatingBarCar() {
        rbRatingbarCar.setmClickable(true);//表示是否可以点击
        rbRatingbarCar.setStar(DEFAULT_STAR);//设置默认星级
        showRateLevel(tvRateContentCar, DEFAULT_STAR);//显示评价描述
        rbRatingbarCar.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object RatingCount, int RatingNumber) {
                interstellarCar = RatingNumber;
                setBtnEnable(true);
                showRateLevel(tvRateContentCar, interstellarCar);//显示评价描述
            }
        });
        rbRatingbarCar.getStar();//获取返回的评星数
    }

    /************ 评价逻辑 *********/
    private void showRateLevel(TextView textView, int number) {
        // Values outside 1 to 5, such as 0, hit default and leave the label's text and color
        // unchanged. Ratings 1 and 2 use color c5; 3 to 5 use c9_4.
        switch (number) {
            default:
                break;
            case 1:
                textView.setText("很不满意");
                textView.setTextColor(ResUtil.getColor(R.color.c5));
                break;
            case 2:
                textView.setText("不满意");
                textView.setTextColor(ResUtil.getColor(R.color.c5));
                break;
            case 3:
                textView.setText("一般");
                textView.setTextColor(ResUtil.getColor(R.color.c9_4));
                break;
            case 4:
                textView.setText("比较满意");
                textView.setTextColor(ResUtil.getColor(R.color.c9_4));
                break;
            case 5:
                textView.setText("非常满意");
                textView.setTextColor(ResUtil.getColor(R.color.c9_4));
                break;
        }
    }

    public void setBtnEnable(boolean enable) {
        btnOk.setEnabled(enable);
    }

    /**
     * The binder already wires these same five ids to this method through debouncing listeners.
     */
    @OnClick({R.id.tv_cancelOrder, R.id.tv_call, R.id.btn_ok, R.id.tv_checkEvaluate_tenantReply, R.id
            .tv_checkEvaluate_ownersReply})
    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        // A view id that matches no case does nothing.
        switch (v.getId()) {
            case R.id.tv_cancelOrder:// 取消行程
                ToastUtil.showShortToast(mContext, "行程已结束，不能取消行程");
                break;
            case R.id.tv_call:// 拨打电话
                // Goes through the view model's detail, not the fields filled by initData; a null
                // order there does nothing.
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
            case R.id.btn_ok:// 立即评价
                // The text is sent as typed; an empty box sends an empty string.
                String content = etContent.getText().toString();
                // The arguments go in the order service, car, driver, which is not the order in
                // which the fields are declared.
                getViewModel().comment(interstellarService, interstellarCar, interstellarDriver, content);
                break;
            case R.id.tv_checkEvaluate_tenantReply:// 查看评价
                ToastUtil.showShortToast(mContext, "评价管理已删除");
                break;
            case R.id.tv_checkEvaluate_ownersReply:// 查看评价
                ToastUtil.showShortToast(mContext, "评价管理已删除");
                break;
        }
    }
}
