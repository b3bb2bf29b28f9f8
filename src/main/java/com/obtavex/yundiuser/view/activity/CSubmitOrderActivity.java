/*
 * Turns the chosen car and its take and return times into an order request on SubmitOrderVM.
 * getBundleExtras stores the car and the two time strings. initView builds the text views, the
 * agreement box and the submit button. initData then fills the views and hands the same values to
 * the view model, so it needs initView's views to exist first. The agreement box drives the view
 * model's agree flag, the button submits only after the view model's check passes, and
 * setDayCountText and setNewPrice write the length and price lines.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.yundiuser.bean.ShowCarOrderBean;
import com.obtavex.yundiuser.viewmodel.SubmitOrderVM;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 提交订单 (租客): shows the car chosen on the car detail screen with its take and return times
 * ("CARDETAILMODEL", "TAKECARTIME", "RETURNCARTIME" extras), the rental length, the server's
 * price quote and the service agreement, and submits the order through SubmitOrderVM. It has no
 * layout file; its views are built here.
 */
public class CSubmitOrderActivity extends BaseActivity<CSubmitOrderActivity, SubmitOrderVM> implements IView {
    /**
     * Read from the extras; carDetailModel may be null, and the two times may be null when an
     * extra is missing, and initData allows for both.
     */
    private CarDetailModel carDetailModel;
    private String takeCarTime;
    private String returnCarTime;

    private TextView carNameTv;
    private TextView timeTv;
    private TextView dayCountTv;
    private TextView priceTv;
    private CheckBox agreeCb;

    @Override
    protected int tellMeLayout() {
        // 0 because the content view is set by hand in initView instead.
        return 0;
    }

    @Override
    public Class<SubmitOrderVM> getViewModelClass() {
        return SubmitOrderVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        carDetailModel = (CarDetailModel) extras.getSerializable("CARDETAILMODEL");
        takeCarTime = extras.getString("TAKECARTIME");
        returnCarTime = extras.getString("RETURNCARTIME");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        carNameTv = new TextView(this);
        timeTv = new TextView(this);
        dayCountTv = new TextView(this);
        priceTv = new TextView(this);
        agreeCb = new CheckBox(this);
        // The box starts checked, but setIsAgree below is called only when the box changes, not
        // for this starting state.
        agreeCb.setText("我已阅读并同意租车服务协议");
        agreeCb.setChecked(true);
        agreeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getViewModel().setIsAgree(isChecked);
            }
        });
        Button submitBtn = new Button(this);
        submitBtn.setText("提交订单");
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addCarOrder runs only when checkData returns true; otherwise nothing is sent
                // from this click.
                if (getViewModel().checkData()) {
                    getViewModel().addCarOrder();
                }
            }
        });
        root.addView(carNameTv);
        root.addView(timeTv);
        root.addView(dayCountTv);
        root.addView(priceTv);
        root.addView(agreeCb);
        root.addView(submitBtn);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        // super.initView comes after setContentView, so the whole view tree is already in place
        // when the base class runs.
        super.initView(savedInstanceState);
    }

    public void initTitle() {
        setTitle("提交订单");
        setRightRes("", 0, 0);
    }

    /**
     * Hands the car and times to the view model, works out the rental length and asks for the
     * price of that period.
     */
    public void initData() {
        SubmitOrderVM vm = getViewModel();
        // Car fields are set only when both the model and its car are present; without them the
        // name line stays empty.
        if (carDetailModel != null && carDetailModel.car != null) {
            vm.setCarDetailModel(carDetailModel);
            vm.setCarId(carDetailModel.car.carId);
            carNameTv.setText(carDetailModel.car.brandName + " " + carDetailModel.car.genreName + " " + carDetailModel.car.modelName);
        }
        vm.setEstimateTakeCarTime(takeCarTime);
        vm.setEstimateStillCarTime(returnCarTime);
        timeTv.setText("取车 " + takeCarTime + "\n还车 " + returnCarTime);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Both times must match "yyyy-MM-dd HH:mm"; differ is in milliseconds, so a take time
            // of 10:00 and a return time of 12:30 the next day give 95,400,000 ms for the view
            // model to split into days, hours and minutes.
            long differ = format.parse(returnCarTime).getTime() - format.parse(takeCarTime).getTime();
            vm.calculateDayCount(differ);
        } catch (ParseException | NullPointerException e) {
            setDayCountText(0, 0, 0);
        }
        // The price quote is requested only when a car is known, whatever the day count came to.
        if (carDetailModel != null && carDetailModel.car != null) {
            vm.showCarOrder(takeCarTime, returnCarTime);
        }
    }

    /**
     * Takes the three parts already split; for example 1, 2, 30 shows 共1天2小时30分钟.
     */
    public void setDayCountText(long rentDays, long rentHours, long rentMinutes) {
        dayCountTv.setText("共" + rentDays + "天" + rentHours + "小时" + rentMinutes + "分钟");
    }

    public void setNewPrice(ShowCarOrderBean carOrderInfo) {
        // A null quote leaves the previous price text as it was.
        if (carOrderInfo == null) {
            return;
        }
        priceTv.setText("租金 " + carOrderInfo.carRentMoney + "元\n车辆押金 " + carOrderInfo.carDeposit
                + "元\n违章押金 " + carOrderInfo.illegalDeposit + "元\n合计 " + carOrderInfo.actualMoney + "元");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
