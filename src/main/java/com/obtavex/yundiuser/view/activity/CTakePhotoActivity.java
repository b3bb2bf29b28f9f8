/*
 * Shows per-category photo counts for a car order and opens a photo screen for the category the
 * user taps. getBundleExtras reads the user type and the order id, and hands the id to the
 * CTakePhotoVM view model. Each onResume asks the view model to query the order's images. loadData
 * fills the count labels from whichever of its two count sets matches the user type. onClick packs
 * the user type and a category code into a Bundle and starts CuploadingPhotoActivity with it.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundiuser.viewmodel.CTakePhotoVM;

/**
 * The type arguments tie BaseActivity to this activity and to the view model class returned by
 * getViewModelClass.
 */
public class CTakePhotoActivity extends BaseActivity<CTakePhotoActivity, CTakePhotoVM>
        implements View.OnClickListener, IView {

    /**
     * getBundleExtras reads the order id from the extras under this key.
     */
    public static final String CARORDERID = "CARORDERID";
    /**
     * The fields are package-visible rather than private so the binder class in the same package
     * can assign them.
     */
    @Bind(R.id.lv_takePhoto)
    NoScrollListView lvTakePhoto;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.tv_takeCar)
    TextView tvTakeCar;
    @Bind(R.id.takeCarImgCount)
    TextView takeCarImgCount;
    @Bind(R.id.tv_returnCar)
    TextView tvReturnCar;
    @Bind(R.id.returnCarImgCount)
    TextView returnCarImgCount;
    @Bind(R.id.tv_mileage)
    TextView tvMileage;
    @Bind(R.id.mileageImgCount)
    TextView mileageImgCount;
    @Bind(R.id.tv_chuXian)
    TextView tvChuXian;
    @Bind(R.id.chuXianImgCount)
    TextView chuXianImgCount;
    /**
     * ownerCarLine is only ever made visible, in loadData for user type 2.
     */
    @Bind(R.id.ownerCarLine)
    View ownerCarLine;
    @Bind(R.id.tv_ownerCar)
    TextView tvOwnerCar;
    @Bind(R.id.ownerCarImgCount)
    TextView ownerCarImgCount;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.otherImgCount)
    TextView otherImgCount;

    /**
     * These six rows are the click targets that onClick handles by id.
     */
    @Bind(R.id.rl_takeCar)
    RelativeLayout rlTakeCar;
    @Bind(R.id.rl_returnCar)
    RelativeLayout rlReturnCar;
    @Bind(R.id.rl_mileage)
    RelativeLayout rlMileage;
    @Bind(R.id.rl_chuXian)
    RelativeLayout rlChuXian;
    @Bind(R.id.rl_ownerCar)
    RelativeLayout rlOwnerCar;
    @Bind(R.id.rl_other)
    RelativeLayout rlOther;

    private String carOrderId;
    /**
     * userType stays 0 until getBundleExtras sets it; with 0, loadData matches no case and leaves
     * every label unchanged.
     */
    private int userType;

    public int getUserType() {
        return userType;
    }

    @Override
    protected int tellMeLayout() {
        // The base activity inflates this layout, so every id bound above must exist in it.
        return R.layout.activity_c_takephoto;
    }

    @Override
    public Class<CTakePhotoVM> getViewModelClass() {
        return CTakePhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    public void initTitle() {
        // All visibility values are VISIBLE except the last, which hides one title element.
        setTitleBtnVisibility(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE);
        setLeftRes("", R.mipmap.nav_back,0);
        setTitleRes(getResources().getString(R.string.take_photo),0,0);
        setRightRes("",0,0);
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        if (bundle != null) {
            // A missing USER_TYPE falls back to 1, which makes loadData use its owner* parameters.
            userType = bundle.getInt("USER_TYPE", 1);
            carOrderId = bundle.getString(CARORDERID);
            // If the CARORDERID key is absent, getString returns null and null is passed to the
            // view model.
            getViewModel().setCarOrderId(carOrderId);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * The parameters are not grouped by role: OwnerCarCount comes first, then five tenant counts,
     * then five owner counts, so callers must match positions exactly.
     */
    public void loadData(int OwnerCarCount, int tenantMileageCount,
                         int tenantChuXianCount, int tenantOtherCount, int tenantReturnCarCount, int tenantTakeCarCount,
                         int ownerMileageCount,
                         int ownerChuXianCount,
                         int ownerOtherCount,
                         int ownerReturnCarCount,
                         int ownerTakeCarCount) {
        // Type 1 shows the owner* counts and hides the owner-car row; type 2 shows the tenant*
        // counts and reveals that row with OwnerCarCount; any other value changes nothing. For
        // example, userType 2 with tenantMileageCount 3 sets mileageImgCount to 已上传3张.
        switch (userType) {
            case 1:
                takeCarImgCount.setText("已上传" + ownerTakeCarCount + "张");
                returnCarImgCount.setText("已上传" + ownerReturnCarCount + "张");
                mileageImgCount.setText("已上传" + ownerMileageCount + "张");
                chuXianImgCount.setText("已上传" + ownerChuXianCount + "张");
                otherImgCount.setText("已上传" + ownerOtherCount + "张");
                rlOwnerCar.setVisibility(View.GONE);
                ownerCarImgCount.setVisibility(View.GONE);
                ownerCarImgCount.setText("已上传" + 0 + "张");
                break;
            case 2:
                takeCarImgCount.setText("已上传" + tenantTakeCarCount + "张");
                returnCarImgCount.setText("已上传" + tenantReturnCarCount + "张");
                mileageImgCount.setText("已上传" + tenantMileageCount + "张");
                chuXianImgCount.setText("已上传" + tenantChuXianCount + "张");
                otherImgCount.setText("已上传" + tenantOtherCount + "张");
                ownerCarLine.setVisibility(View.VISIBLE);
                rlOwnerCar.setVisibility(View.VISIBLE);
                ownerCarImgCount.setText("已上传" + OwnerCarCount + "张");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so no code may touch them before it.
        ButterKnife.bind(this);
    }

    /**
     * The activity implements View.OnClickListener, so this one method serves as the listener for
     * all six rows.
     */
    @OnClick({R.id.rl_takeCar, R.id.rl_returnCar, R.id.rl_mileage, R.id.rl_chuXian, R.id.rl_ownerCar, R.id.rl_other})
    @Override
    public void onClick(View view) {
        // A fresh Bundle on each click passes the current USER_TYPE on to the next screen.
        Bundle bundle = new Bundle();
        bundle.putInt("USER_TYPE", userType);
        // Each row maps to a TYPE_PHOTO code that is not in row order, for example rl_mileage
        // sends 4 while rl_chuXian sends 3. An unmatched id leaves TYPE_PHOTO unset.
        switch (view.getId()) {
            case R.id.rl_takeCar:
                bundle.putInt("TYPE_PHOTO", 1);
                break;
            case R.id.rl_returnCar:
                bundle.putInt("TYPE_PHOTO", 2);
                break;
            case R.id.rl_mileage:
                bundle.putInt("TYPE_PHOTO", 4);
                break;
            case R.id.rl_chuXian:
                bundle.putInt("TYPE_PHOTO", 3);
                break;
            case R.id.rl_ownerCar:
                bundle.putInt("TYPE_PHOTO", 6);
                break;
            case R.id.rl_other:
                bundle.putInt("TYPE_PHOTO", 5);
                break;
            default:
                break;
        }
        // Every path, including an unmatched id, reaches readyGo with the target class and the
        // bundle.
        readyGo(CuploadingPhotoActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume rather than once at creation, so the counts are requested
        // again after returning from the photo screen.
        getViewModel().queryOrderImgCheckApp();
    }

}
