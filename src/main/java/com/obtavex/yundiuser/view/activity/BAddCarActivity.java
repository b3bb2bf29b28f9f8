/*
 * Add-car form that collects model, brand, series, year, displacement, type and gearbox choice and
 * passes them to the view model. initView sets the title, routes the submit button to onClick and
 * tracks the radio group into transmissionType. onClick then checks four required fields in order
 * and calls submitData only when all of them are filled.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BAddCarVM;

/**
 * DESCRIBE:车辆增加
 */
public class BAddCarActivity extends BaseActivity<BAddCarActivity, BAddCarVM> implements View.OnClickListener, IView {
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.carModleEt)
    EditText carModleEt;
    @Bind(R.id.carPlatEt)
    EditText carPlatEt;
    @Bind(R.id.carSerEt)
    EditText carSerEt;
    @Bind(R.id.carYearEt)
    EditText carYearEt;
    @Bind(R.id.autoRb)
    RadioButton autoRb;
    @Bind(R.id.handRb)
    RadioButton handRb;
    @Bind(R.id.changeRg)
    RadioGroup changeRg;
    @Bind(R.id.carTypeEt)
    EditText carTypeEt;
    @Bind(R.id.displacementEt)
    EditText displacementEt;
    //变速箱类型
    private String transmissionType = "";

    /**
     * Extras are not read by this screen.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_addcar;
    }

    @Override
    public Class<BAddCarVM> getViewModelClass() {
        return BAddCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes(ResUtil.getString(R.string.applyAddCar), 0, 0);
        submitBtn.setOnClickListener(this);
        changeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // autoRb selects one literal, and every other id, including -1 when the group is
                // cleared, selects the other. Until the first change transmissionType stays empty,
                // so submitting without touching the group sends an empty string.
                if (i == R.id.autoRb) {
                    transmissionType = "自动";
                } else {
                    transmissionType = "手动";
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only submitBtn is routed here, so any other id falls through to default.
        switch (view.getId()) {
            case R.id.submitBtn:
                String carModle = carModleEt.getText().toString();
                String carPlat = carPlatEt.getText().toString();
                String carSer = carSerEt.getText().toString();
                String carYear = carYearEt.getText().toString();
                String displacement = displacementEt.getText().toString();
                String carType = carTypeEt.getText().toString();

                // The checks run in this order and stop at the first empty field, each with its
                // own prompt. Displacement, car type and gearbox are not checked and may reach
                // submitData empty.
                if (Tools.isNullString(carModle)) {
                    ToastUtils.showCustomMessage("请填写品牌型号");
                    return;
                }
                if (Tools.isNullString(carPlat)) {
                    ToastUtils.showCustomMessage("请填写品牌");
                    return;
                }
                if (Tools.isNullString(carSer)) {
                    ToastUtils.showCustomMessage("请填写车系");
                    return;
                }
                if (Tools.isNullString(carYear)) {
                    ToastUtils.showCustomMessage("请填写年款");
                    return;
                }
                // The argument order must match the parameters of submitData. Every value is
                // passed as a raw string, so year and displacement are not parsed here.
                getViewModel().submitData(carModle, carPlat, carSer, carYear, transmissionType, displacement, carType);

                break;
            default:
                break;
        }
    }
}
