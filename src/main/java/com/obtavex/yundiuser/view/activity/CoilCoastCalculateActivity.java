/*
 * Lets the user pick how fuel is settled when the car is returned, either original fuel level (0)
 * or by distance driven (1), and hands that choice back to the calling screen as an activity
 * result. The starting type comes from the OIL_TYPE extra, and initView checks the matching radio
 * button. Tapping either button sets oilType and typeName, then finishActivity puts both into a
 * result intent and closes the screen. The back button closes without setting a result.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.CoilCoastCalculateVM;

/**
 * des:油耗计算
 **/
public class CoilCoastCalculateActivity extends BaseActivity<CoilCoastCalculateActivity, CoilCoastCalculateVM> implements View.OnClickListener, IView {

    @Bind(R.id.rb_mileage)
    RadioButton rbMileage;
    @Bind(R.id.rb_oil)
    RadioButton rbOil;
    @Bind(R.id.rg_calculate)
    RadioGroup rgCalculate;
    private int oilType;//油耗类型，0表示原油位还车，1表示按照行驶公里还车
    private String typeName;//油耗类型名称 0原油位还车 1按行驶里程还车
    public final static String OIL_TYPE = "OIL_TYPE";
    public final static String TYPE_NAME = "TYPE_NAME";
    /**
     * The calling screen checks for this code before it reads OIL_TYPE and TYPE_NAME from the
     * returned intent.
     */
    public final static int resultCode = 0x02;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_coilcoastcalculate;
    }

    @Override
    public Class<CoilCoastCalculateVM> getViewModelClass() {
        return CoilCoastCalculateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This reads oilType, so the OIL_TYPE extra must already be stored when initView runs.
        updateOilTypeButtons();
    }

    /**
     * Only 0 checks rbOil; any other value, whether 1 or an unexpected 5, checks rbMileage.
     */
    private void updateOilTypeButtons() {
        if (oilType == 0) {
            rbOil.setChecked(true);
            rbMileage.setChecked(false);
        } else {
            rbOil.setChecked(false);
            rbMileage.setChecked(true);
        }
    }

    @Override
    public void leftBtnClick() {
        // No setResult call is made here, so the caller gets none of the extras and none of the
        // code that finishActivity sends.
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * typeName stays null until a button is tapped, but this method is only called from onClick
     * after both fields have been set.
     */
    public void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra(OIL_TYPE, oilType);
        intent.putExtra(TYPE_NAME, typeName);
        setResult(resultCode, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleRes(getResources().getString(R.string.oilcost_calculate), 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, so a caller that sends no type gets
        // original fuel level preselected.
        oilType = extras.getInt(OIL_TYPE);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rb_mileage, R.id.rb_oil})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_mileage:
                Log.d("devlog", "rb_mileage");
                rbOil.setChecked(false);
                // Mileage is 1 and original fuel level is 0, the same values that updateOilTypeButtons
                // checks.
                oilType = 0x01;
                typeName = "按行驶里程还车";
                // Choosing an option closes the screen at once, with no separate confirm step.
                finishActivity();
                break;
            case R.id.rb_oil:
                Log.d("devlog", "rb_oil");
                rbMileage.setChecked(false);
                typeName = "原油位还车";
                oilType = 0x00;
                finishActivity();
                break;
        }

    }
}
