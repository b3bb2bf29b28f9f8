/*
 * Shows a three-tab rental car filter for price, car type and brand over a ViewPager, and returns
 * the chosen values to the screen that opened it. Incoming extras are copied into the view model
 * twice: once through the plain setters and once through the temp setters. setViewPagerInfo fills
 * the pager with the fragments its caller supplies. Tapping a tab row moves the pager and the
 * underline views together, and the title bar button resets through the view model. Confirm asks
 * the view model for the parameters, and setParam packs values into a result intent and closes the
 * screen.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.rentcar.viewmodel.RentCarFilterVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.List;

public class RentCarFilterActivity extends BaseActivity<RentCarFilterActivity,RentCarFilterVM> implements View.OnClickListener,IView {

    /**
     * These extra keys are shared by the incoming bundle and the result intent, so a result can be
     * passed back in unchanged. RESULT_CODE is the code that setParam hands to setResult.
     */
    public static final String FROM_PRICE = "from_price";
    public static final String TO_PRICE = "to_price";
    public static final String VEHICLETYPE = "vehicle_tType";
    public static final String BRANDID = "brand_id";
    public static final int REQUEST_CODE = 8001;
    public static final int RESULT_CODE = 8000;
    @Bind(R.id.ve_price)
    View vePrice;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.ve_car_type)
    View veCarType;
    @Bind(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @Bind(R.id.ve_brand)
    View veBrand;
    @Bind(R.id.rl_brand)
    RelativeLayout rlBrand;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.vp_main)
    ViewPager vpMain;
    /**
     * Set in initView and used by setViewPagerInfo, so the pager can only be filled after initView
     * has run.
     */
    private FragmentManager fragmentManager;
    private FragmentAdapter pagerAdapter;

    @Override
    public Class<RentCarFilterVM> getViewModelClass() {
        return RentCarFilterVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarfilter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // The title reads filter and the right button reads reset. rightClick handles taps on that
        // button.
        setTitle("筛选");
        setRightRes("重置", R.mipmap.reset, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing price key yields 0 and a missing list key yields null, so the view model
        // receives 0 or null for any filter the caller did not pass.
        getViewModel().setFromPrice(extras.getInt(FROM_PRICE));
        getViewModel().setToPrice(extras.getInt(TO_PRICE));
        getViewModel().setVehicleType(extras.getStringArrayList(VEHICLETYPE));
        getViewModel().setBrandId(extras.getStringArrayList(BRANDID));
        //主要是做临时保存用
        getViewModel().setTempFromPrice(extras.getString(FROM_PRICE));
        getViewModel().setTempToPrice(extras.getString(TO_PRICE));
        getViewModel().setTempVehicleType(extras.getStringArrayList(VEHICLETYPE));
        getViewModel().setTempBrandId(extras.getStringArrayList(BRANDID));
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



    /**
     * Builds the adapter over the given fragments and opens on the first page. An offscreen limit
     * of 2 keeps pages up to two positions away alive, so with three tabs no page is torn down
     * when switching.
     */
    public void setViewPagerInfo(List<Fragment> fragments) {
        pagerAdapter = new FragmentAdapter(fragmentManager, fragments);
        vpMain.setOffscreenPageLimit(2);
        vpMain.setAdapter(pagerAdapter);
        vpMain.setCurrentItem(0);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurPageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the underline directly as well as moving the pager. This keeps the indicator right even
     * when the pager reports no change, for example when the page is already current.
     */
    public void setCurrentItem(int page) {
        setCurPageTitle(page) ;
        vpMain.setCurrentItem(page);
    }

    /**
     * Shows exactly one of the three underline views; for example, page 1 shows veCarType and
     * hides the other two. Any page outside 0 to 2 leaves all three as they were.
     */
    public void setCurPageTitle(int page) {
        switch (page) {
            case 0:
                vePrice.setVisibility(View.VISIBLE);
                veCarType.setVisibility(View.GONE);
                veBrand.setVisibility(View.GONE);
                break;
            case 1:
                vePrice.setVisibility(View.GONE);
                veCarType.setVisibility(View.VISIBLE);
                veBrand.setVisibility(View.GONE);
                break;
            case 2:
                vePrice.setVisibility(View.GONE);
                veCarType.setVisibility(View.GONE);
                veBrand.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick({R.id.rl_price, R.id.rl_car_type, R.id.rl_brand, R.id.tv_cancel, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_price:
                setCurrentItem(0);
                break;
            // Closes without calling setResult, so the opener gets no filter values back.
            case R.id.tv_cancel:
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.tv_sure:
                // Collecting the chosen values is left to the view model. setParam is the public
                // method that delivers such values to the opener.
                getViewModel().getParam();
                break;
            case R.id.rl_car_type:
                setCurrentItem(1);
                break;
            case R.id.rl_brand:
                setCurrentItem(2);
                break;
        }
    }

    @Override
    public void rightClick() {
        reset();
    }

    public void reset() {
        getViewModel().reset();
    }

    /**
     * Uses the same keys that getBundleExtras reads. For example, fromPrice 100 and toPrice 300
     * come back as ints under from_price and to_price with result code 8000, and then the screen
     * closes.
     */
    public void setParam(int fromPrice, int toPrice, ArrayList<String> vehicleTypes, ArrayList<String> brandIds) {
        Intent intent = new Intent();
        intent.putExtra(FROM_PRICE, fromPrice) ;
        intent.putExtra(TO_PRICE, toPrice) ;
        intent.putStringArrayListExtra(VEHICLETYPE,vehicleTypes) ;
        intent.putStringArrayListExtra(BRANDID,brandIds) ;
        setResult(RESULT_CODE,intent) ;
        ActivityManager.getAppManager().finishActivity();
    }
}
