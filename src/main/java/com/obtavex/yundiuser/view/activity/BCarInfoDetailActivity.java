/*
 * Shows the read-only details of a car: license, brand, gearbox, year, displacement and seats.
 * initView sets the title "车辆信息" (vehicle information), clears the right toolbar action and fills
 * in the service-phone line. initData then writes one bean's values into the six text fields.
 * onCreate binds the fields, which must happen before initData.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BCarInfoDetailVM;

public class BCarInfoDetailActivity extends BaseActivity<BCarInfoDetailActivity,BCarInfoDetailVM> implements IView {
    @Bind(R.id.carLicenseIv)
    TextView carLicenseIv;
    @Bind(R.id.carModleIv)
    TextView carModleIv;
    @Bind(R.id.gearboxIv)
    TextView gearboxIv;
    @Bind(R.id.registTimeIv)
    TextView registTimeIv;
    @Bind(R.id.displacementIv)
    TextView displacementIv;
    @Bind(R.id.seatsIv)
    TextView seatsIv;
    @Bind(R.id.telTv)
    TextView telTv;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_carinfodetail;
    }

    @Override
    public Class<BCarInfoDetailVM> getViewModelClass() {
        return BCarInfoDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("",0,0);
        setTitleRes("车辆信息",0,0);
        // The contact_tel format string gets the kefu_tel_number resource as its argument.
        telTv.setText(getString(R.string.contact_tel, getResources().getString(R.string.kefu_tel_number)));
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
    /**
     * The bean must not be null because it is dereferenced without a check. The numbers get unit
     * suffixes: style year "2016" becomes "2016年", displacement 1.6 becomes "1.6L" and seats 5
     * becomes "5人".
     */
    public void initData(BCarDetailBean carDetail) {
        carLicenseIv.setText(carDetail.getCarLicense());
        carModleIv.setText(carDetail.getBrandName());
        gearboxIv.setText(carDetail.getGearbox());
        registTimeIv.setText(carDetail.getStyleYear() + "年");
        displacementIv.setText(carDetail.getDisplacement() + "L");
        seatsIv.setText(carDetail.getSeats() + "人");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
