/*
 * Runs a rating screen with three star bars (service, driver, car), a free-text comment box, a
 * commit button and a call-driver button, and keeps every entered value in its view model. Bundle
 * extras hand the ids to the view model through getBundleExtras. Each star change writes its score
 * to a view-model field, relabels that bar and recomputes whether commit is enabled from
 * checkData. loadData fills the driver and vehicle panels from a SpecialCarInfoDetail. The click
 * handler sends commit to the view model's comment and call to a dial dialog built from the view
 * model's detail.
 */
package com.obtavex.user.zhuanche.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.MyRatingBar;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.viewmodel.CEvaluateForSpecialCarVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * The generic arguments tie this activity to CEvaluateForSpecialCarVM, which getViewModelClass
 * also returns; getViewModel() is used throughout as the store for scores and text.
 */
public class CEvaluateForSpecialCarActivity extends BaseActivity<CEvaluateForSpecialCarActivity, CEvaluateForSpecialCarVM>  implements View.OnClickListener ,IView{

    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rb_ratingbar)
    MyRatingBar rbRatingbar;
    @Bind(R.id.et_content)
    EditTextUtils etContent;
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
    @Bind(R.id.tx_word_num)
    TextView txWordNum;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.rb_ratingbar2)
    MyRatingBar rbRatingbar2;
    @Bind(R.id.tv_driver)
    TextView tvDriver;
    @Bind(R.id.rb_ratingbar3)
    MyRatingBar rbRatingbar3;
    @Bind(R.id.tv_car)
    TextView tvCar;
    private String scoId;
    private String orderNo;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cevaluateforspecialcar;
    }

    @Override
    public Class<CEvaluateForSpecialCarVM> getViewModelClass() {
        return CEvaluateForSpecialCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // Each of these three calls sets up one star bar: service, driver,
        // then car.
        loadServiceRatingBar();
        loadDriverRatingBar();
        loadCarRatingBar();
        // The cancel-order view is shown on this screen but disabled from the start.
        tvCancelOrder.setEnabled(false);

        // Copies the whole current text into the view model on every change, so content tracks the
        // box exactly and needs no read-out at commit.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getViewModel().content = etContent.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets up the car bar: clickable, preset to 5 stars, and a listener that stores each new value
     * in carStar before refreshing the commit button.
     */
    private void loadCarRatingBar() {
        rbRatingbar3.setmClickable(true);
        rbRatingbar3.setStar(5);

        rbRatingbar3.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object object, int star) {
                getViewModel().carStar = star;
                setBtnEnable();
                // Scores 1 and 2 get colour c3 and scores 3 to 5 get c9, each with its own label.
                // Any other value leaves the label and colour as they were, although carStar is
                // still updated. For example, a change to 2 stores carStar = 2 and shows the
                // second label in c3.
                if (star == 1) {
                    tvCar.setText("很不满意");
                    tvCar.setTextColor(getResources().getColor(R.color.c3));
                } else if (star == 2) {
                        tvCar.setText("不满意");
                    tvCar.setTextColor(getResources().getColor(R.color.c3));
                }else if (star == 3) {
                        tvCar.setText("一般");
                    tvCar.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 4) {
                        tvCar.setText("比较满意");
                    tvCar.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 5) {
                        tvCar.setText("非常满意");
                    tvCar.setTextColor(getResources().getColor(R.color.c9));
                }
            }
        });

        int star3 = rbRatingbar3.getStar();
    }

    /**
     * Same setup as the car bar, writing driverStar instead; the label mapping and the colour
     * split at 3 match the other two bars.
     */
    private void loadDriverRatingBar() {
        rbRatingbar2.setmClickable(true);
        rbRatingbar2.setStar(5);

        rbRatingbar2.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object object, int star) {
                getViewModel().driverStar = star;
                setBtnEnable();
                if (star == 1) {
                    tvDriver.setText("很不满意");
                    tvDriver.setTextColor(getResources().getColor(R.color.c3));
                } else if (star == 2) {
                    tvDriver.setText("不满意");
                    tvDriver.setTextColor(getResources().getColor(R.color.c3));
                }else if (star == 3) {
                    tvDriver.setText("一般");
                    tvDriver.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 4) {
                    tvDriver.setText("比较满意");
                    tvDriver.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 5) {
                    tvDriver.setText("非常满意");
                    tvDriver.setTextColor(getResources().getColor(R.color.c9));
                }
            }
        });
        int star2 = rbRatingbar2.getStar();

    }

    /**
     * The service bar writes to interstellar and, unlike the driver and car bars, refreshes the
     * commit button after updating its label rather than before.
     */
    public void loadServiceRatingBar() {
        rbRatingbar.setmClickable(true);
        rbRatingbar.setStar(5);

        rbRatingbar.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object object, int star) {
                getViewModel().interstellar = star;
                if (star == 1) {
                    tvService.setText("很不满意");
                    tvService.setTextColor(getResources().getColor(R.color.c3));
                } else if (star == 2) {
                    tvService.setText("不满意");
                    tvService.setTextColor(getResources().getColor(R.color.c3));
                }else if (star == 3) {
                    tvService.setText("一般");
                    tvService.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 4) {
                    tvService.setText("比较满意");
                    tvService.setTextColor(getResources().getColor(R.color.c9));
                }else if (star == 5) {
                    tvService.setText("非常满意");
                    tvService.setTextColor(getResources().getColor(R.color.c9));
                }
                setBtnEnable();
            }
        });

        int star1 = rbRatingbar.getStar();

    }

    /**
     * Only sets the title.
     */
    private void initTitle() {
        setTitleRes("评价", 0, 0);

    }

    /**
     * Nothing here checks specialCarInfoDetail itself, so a null argument throws. The driver and
     * order parts are each skipped when null, which leaves their views as laid out.
     */
    public void loadData(SpecialCarInfoDetail specialCarInfoDetail) {

        if (specialCarInfoDetail.getDriver() != null) {
            SpecialCarInfoDetail.DriverBean driver = specialCarInfoDetail.getDriver();
            Net.imageLoaderSmall(mContext, driver.getHeadimgUrl(), ivDriver, R.mipmap.head_portrait, R.mipmap.head_portrait);
            tvName.setText(driver.getDriverName());
            // The driver's rating is formatted by Tools.keepFloatCount with a count of 1, and the
            // empty-string concatenation turns the result into text.
            tvScore.setText("" + Tools.keepFloatCount(driver.getInterstellar(), 1));
            tvOrderNumber.setText(driver.getDriverTimes() + "单");
        }

        if (specialCarInfoDetail.getOrder() != null) {
            SpecialCarInfoDetail.OrderBean order = specialCarInfoDetail.getOrder();
            // Only the fallback texts carry the field prefix with the unknown marker; a present
            // plate, brand or colour is shown bare, without it.
            if (Tools.isNullString(order.getLicensePlate())) {
                tvCarNumber.setText("车牌:" + "未知");
            } else {
                tvCarNumber.setText(order.getLicensePlate());
            }
            if (Tools.isNullString(order.getBrandName())) {
                tvCarBrand.setText("车型:" + "未知");
            } else {
                tvCarBrand.setText(order.getBrandName());
            }
            //控空判断
            if (!TextUtils.isEmpty(order.getCarColor())) {
                tvCarColor.setText(order.getCarColor());
            } else {
                tvCarColor.setText("颜色:" + "未知");
            }
        }
    }

    @Override

    @OnClick({R.id.tv_commit, R.id.tv_call})
    public void onClick(View view) {
        // The ids switched on here are the two wired by the binder; any other view id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.tv_commit:
                // Commit passes straight to the view model with no checks here; whether it can be
                // reached depends on the enabled state that setBtnEnable keeps.
                getViewModel().comment();
                break;

            case R.id.tv_call:
                // Does nothing while the detail or its order is still null, for example when tapped
                // before data has loaded.
                if (getViewModel().specialCarInfoDetail != null && getViewModel().specialCarInfoDetail.getOrder() != null) {
                    showTelDialog("拨打司机电话", "确定", getViewModel().specialCarInfoDetail.getOrder().getDriverMobile());
                }
                break;
        }
    }


    /**
     * Called from every star listener, so the commit button follows checkData after each rating
     * change. Text edits do not call it, so typing alone never changes the button.
     */
    public void setBtnEnable() {
        if (getViewModel().checkData()) {
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setEnabled(false);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle.getString returns null for an absent key, so a missing SCOID or ORDERNO reaches
        // setIdOrderNo as null.
        getViewModel().setIdOrderNo(bundle.getString("SCOID"), bundle.getString("ORDERNO"));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder above, which fills the annotated fields and attaches the click
        // forwarding.
        ButterKnife.bind(this);

    }
}
