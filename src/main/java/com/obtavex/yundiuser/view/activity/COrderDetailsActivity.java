/*
 * Shows one rental order's details: a steps bar with a custom row of colored labels under it, a
 * header with the car image, name, plate and rental times, and a container for a single fragment.
 * Launch extras set the step and user type on COrderDetailsVM, which holds the order in
 * orderInfoModel and reloads it through refuseData. loadStepsView, loadFragment and setHead draw
 * data into the views. Data is refreshed on resume, on each rotation tick while logged in, and
 * when certain event-bus codes arrive. Leaving after a just-submitted order posts event 18001 and
 * opens MainActivity instead of using the base back handling.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.MainActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.NoScrollViewPager;
import com.obtavex.yundiuser.viewmodel.COrderDetailsVM;
import com.clound.stepsview.StepsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人端
 * 订单详情
 */
public class COrderDetailsActivity extends BaseActivity<COrderDetailsActivity, COrderDetailsVM> implements View.OnClickListener ,IView{
    @Bind(R.id.stepsView)
    StepsView stepsView;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    private FragmentAdapter pagerAdapter;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.steps_Labels)
    LinearLayout stepsLabels;
    @Bind(R.id.tv_carLocation)
    TextView tvCarLocation;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_privateLetter)
    TextView tvPrivateLetter;
    @Bind(R.id.im_card)
    ImageView imCard;
    @Bind(R.id.tx_cardnumber)
    TextView txCardnumber;
    @Bind(R.id.tx_rent_time)
    TextView txRentTime;

    @Bind(R.id.tx_carName)
    TextView tx_carName;
    @Bind(R.id.tx_rent_time_start)
    TextView txRentTimeStart;
    @Bind(R.id.tx_rent_time_end)
    TextView txRentTimeEnd;

    /**
     * These are extra keys read in getBundleExtras, and their values are passed straight to the
     * view model.
     */
    public static final String STEP = "STEP";
    public static final String USER_TYPE = "USER_TYPE";
    public static final int TENANT = 1;
    public static final int OWNER = 2;
    private FragmentManager fragmentManager;
    public boolean isIMLogin = true;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Set from the SUBITORDERSUCCESS extra. When true, both the back key and the title's left
     * button take the MainActivity exit path.
     */
    private boolean subOrderSuccess;
    /**
     * Holds every fragment that loadFragment has added. Each new load removes all of them in the
     * same transaction, so only the newest stays in fl_container.
     */
    private List<Fragment> loadedFragments = new ArrayList<Fragment>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_corderdetails;
    }


    @Override
    public Class<COrderDetailsVM> getViewModelClass() {
        return COrderDetailsVM.class;
    }

    /**
     * Draws the steps bar before any order data, using a four-slot label array whose entries are
     * all null, so four empty label cells appear.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        String[] labels = new String[4];
        loadStepsView(0, labels);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            subOrderSuccess = extras.getBoolean("SUBITORDERSUCCESS");
            getViewModel().setStep(extras.getInt(STEP));
            getViewModel().setUserType(extras.getInt(USER_TYPE));
        }
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setTitleRes(getResources().getString(R.string.order_details), 0, 0);
        setRightRes(getResources().getString(R.string.order_info), 0, 0);
    }

    /**
     * step is the index of the current label. Lower indexes are colored c7 as done, the matching
     * index gets c13_new when cancelled or refused and c15_2 otherwise, and higher ones get c4.
     * For example, step 2 with four labels gives c7, c7, the current color, c4. The bar's own
     * labels are hidden, so this row is the only label text.
     */
    public void  loadStepsView(int step, String[] labels) {
        // A cancelled order marks the current circle with single_selected; every other order uses
        // current_order_status.
        int resSelected = getViewModel().isCancel() ? R.mipmap.single_selected : R.mipmap.current_order_status;
        stepsView.setCompletedPosition(step)
                .setLabels(labels)
                .setLineHeight(1)
                .setCircleRadius(10)
                .setBarColorIndicator(getResources().getColor(R.color.c4))
                .setProgressColorIndicator(getResources().getColor(R.color.c15_2))
                .setSelectImg(resSelected)
                .drawView();
        stepsView.setLabelVisibility(View.GONE, View.GONE);
        // Clearing first stops repeated calls from appending a second row of labels.
        stepsLabels.removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            View itemsView = View.inflate(context, R.layout.item_steps_label, null);
            // Width 0 with weight 1 splits the row evenly among the labels.
            itemsView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView tv_redly_status = (TextView) itemsView.findViewById(R.id.tv_stepLable);
            if (i == step) {//当前
                if (getViewModel().isCancel() || getViewModel().isRefuse()) {
                    tv_redly_status.setTextColor(getResources().getColor(R.color.c13_new));
                } else {

                    tv_redly_status.setTextColor(getResources().getColor(R.color.c15_2));
                }
            } else if (i < step) {//已完成
                tv_redly_status.setTextColor(getResources().getColor(R.color.c7));
            } else {//未完成
                tv_redly_status.setTextColor(getResources().getColor(R.color.c4));
            }
            tv_redly_status.setText(labels[i]);
            stepsLabels.addView(itemsView);
        }
    }

    /**
     * 加载Fragment
     *
     * @param fragment
     */
    public void loadFragment(Fragment fragment) {
        //开启事物
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removal and add share one transaction, so the container never shows two fragments at
        // once.
        for (Fragment f : loadedFragments) {
            transaction.remove(f);
        }

        //添加Fragment
        loadedFragments.add(fragment);
        transaction.add(R.id.fl_container, fragment);
        // commitAllowingStateLoss lets the swap run even after the activity's state was saved, but
        // such a change is not kept if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void rightClick() {
        //订单详情
        readyGo(COrderInfomationActivity.class);
    }

    @Override
    public void leftBtnClick() {
        // After a fresh submission, this posts event 18001 with arg1 1, opens MainActivity and
        // finishes through ActivityManager.
        if (subOrderSuccess) {
            YDEvent ydEvent = new YDEvent();
            ydEvent.what = 18001;
            ydEvent.arg1 =1;
            YDEventBusManager.instance.post(ydEvent);
            readyGo(MainActivity.class);
            ActivityManager.getAppManager().finishActivity();
        } else {
            super.leftBtnClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors leftBtnClick so the hardware back key and the title's back button leave the same
        // way.
        if (subOrderSuccess) {
            YDEvent ydEvent = new YDEvent();
            ydEvent.what = 18001;
            ydEvent.arg1 =1;
            YDEventBusManager.instance.post(ydEvent);
            readyGo(MainActivity.class);
            ActivityManager.getAppManager().finishActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the activity's current content, so it must follow
        // super.onCreate; a required id that is missing at that point throws.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_carLocation, R.id.tv_contact, R.id.tv_privateLetter, R.id.im_card, R.id.ll_head})
    public void onClick(View v) {
        // Dispatches on the id of the views that the binder wired to this method.
        switch (v.getId()) {
            //车辆定位
            case R.id.tv_carLocation:
                // Car location always shows a fixed notice dialog, and its button callback only
                // logs.
                DialogUtils.showSingleButtonDialog(context, "提示", "未获取到车辆位置，请直接联系租赁公司", "知道了", R.color.c5, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {
                        Log.d("sam", "知道了");
                    }
                });
                break;
            //联系
            case R.id.tv_contact:
                // Both null checks cover the time before the view model has an order; with no
                // order the tap does nothing.
                if (getViewModel().orderInfoModel != null && getViewModel().orderInfoModel.getCarOrderVo() != null) {
                    int category = getViewModel().orderInfoModel.getCarOrderVo().getCategory();
                    // Categories 5, 8 and 1 get a notice dialog; any other category leads to no
                    // action.
                    if (category == 5 || category == 8 || category == 1) {
                        DialogUtils.showSingleButtonDialog(context, getString(R.string.tips),
                                getString(R.string.cannot_take_phone_to_b),
                                getString(R.string.kown), R.color.c15_2, true,
                                new CommonDialog.OnDialogSingleButtonCallback() {
                                    @Override
                                    public void onClick() {

                                    }
                                });
                    }
                }
                break;
            //私信
            case R.id.tv_privateLetter:
                break;
            //车的图片
            case R.id.im_card:
                // Opening car details needs a loaded order with a non-empty car id; otherwise a
                // toast reports the error.
                if (getViewModel().orderInfoModel != null && getViewModel().orderInfoModel.getCarOrderVo() != null && !TextUtils.isEmpty(getViewModel().orderInfoModel.getCarOrderVo().getCarId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CARID", getViewModel().orderInfoModel.getCarOrderVo().getCarId());
                    // The genre name is appended only when it is non-empty, with no separator. Its
                    // text is read from DataCache's cOrderInfoModel, while the brand name comes
                    // from the view model's order.
                    if (!TextUtils.isEmpty(getViewModel().orderInfoModel.getCarOrderVo().getGenreName())) {
                        bundle.putString("BRANDNAME", getViewModel().orderInfoModel.getCarOrderVo().getBrandName() + DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getGenreName());
                    } else {
                        bundle.putString("BRANDNAME", getViewModel().orderInfoModel.getCarOrderVo().getBrandName());
                    }
                    bundle.putString("TAKECAR", getViewModel().orderInfoModel.getCarOrderVo().getEstimateTakeCarTime());
                    bundle.putString("RETURNCAR", getViewModel().orderInfoModel.getCarOrderVo().getEstimateStillCarTime());
                    bundle.putBoolean("SHOWPRICE", true);
                    readyGo(CarDetailsActivity.class, bundle);
                } else {
                    ToastUtils.showCustomMessage("车辆获取错误");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen and restarts rotation with 3000; onPause stops
        // it, so ticks do not run while the screen is paused.
        refuseData();
        startRotation(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRotation();
    }

    /**
     * The no-argument form leaves the loading display to the view model's default, and the boolean
     * form lets rotationMethod refresh quietly.
     */
    public void refuseData() {
        getViewModel().refuseData();
    }

    public void refuseData(boolean isShowLoading) {
        getViewModel().refuseData(isShowLoading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
    }

    /**
     * car_defult serves as both the placeholder and the error image; the start and end times get
     * fixed text prefixes.
     */
    public void setHead(String  imageUrl, String name, String plateNumber, String startTime, String endTimer) {
        Net.imageLoaderSmall(this, imageUrl, imCard, R.mipmap.car_defult, R.mipmap.car_defult);
        tx_carName.setText(name);
        txCardnumber.setText(plateNumber);
        txRentTimeStart.setText("用车：" + startTime);
        txRentTimeEnd.setText("还车：" + endTimer);

    }

    /**
     * Runs on the main thread, so handlers may touch views. Codes 2007, 1002 and 1003 trigger a
     * refresh. Code 1111001 redraws the steps from orderInfoModel.clone() with its category set to
     * 2, so orderInfoModel must be loaded before that event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent ydEvent) {
        if (ydEvent.whatEquals(12)) {
            if (tvPrivateLetter.isClickable() && !isIMLogin) {
            }
        } else if (ydEvent.whatEquals(2007)
                || ydEvent.whatEquals(1002)
                || ydEvent.whatEquals(1003)
                ) {
            refuseData();
        } else if (ydEvent.whatEquals(1111001)) {
            COrderInfoModel orderInfoModelClone = (COrderInfoModel) getViewModel().orderInfoModel.clone();
            orderInfoModelClone.getCarOrderVo().setCategory(2);
            getViewModel().loadStepsView(orderInfoModelClone);
        }
    }

    @Override
    protected void rotationMethod() {
        super.rotationMethod();
        // Each tick refreshes without a loading indicator, and only while DataCache reports a
        // logged-in user.
        if (DataCache.getInstance().getLoginState()) {
            refuseData(false);
        }
    }

    @Override
    public void onEventMainThread(LoginStateChangeEvent event) {
        super.onEventMainThread(event);
        LoginStateChangeEvent.Reason reason = event.getReason();
        // Only the user_logout reason closes this screen; other reasons get just the base
        // handling.
        switch (reason) {
            case user_logout:
                finish();
                break;
        }
    }


}
