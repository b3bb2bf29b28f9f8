/*
 * Hosts the tabbed main screen: a shared FragmentFactory shows one top-level fragment at a time,
 * the bottom CommonTabLayout switches between them, and MainTitleManager keeps the title and its
 * city label in step. Every switch writes the page index through DataCache.saveFragmentPag, and
 * onResume reads it back to restore the tab and title. City data flows from DataCache's selected
 * or located area models into the title, MainVM and the home HybridMainFragment, and city-choice
 * results and onNewIntent extras feed the same paths. onCreate starts the socket and location
 * services, and onDestroy stops them and clears cached state.
 */
package com.obtavex.user.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.fragment.HybridMainFragment;
import com.obtavex.user.base.fragment.OrderAllFragment;
import com.obtavex.user.base.fragment.OrderFragmentFactory;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.service.LocationService;
import com.obtavex.user.base.service.SocketService;
import com.obtavex.user.base.utils.BackHandlerHelper;
import com.obtavex.user.base.utils.UmengStatisticsManager;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.MainVM;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.MainTitleManager;
import com.obtavex.user.base.widget.commontablayout.CommonTabLayout;
import com.obtavex.user.base.widget.commontablayout.OnTabSelectListener;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.user.ddt.fragment.DdtOrderListFragment;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.rentcar.fragment.RentCarFragment;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivity, MainVM> implements View.OnClickListener, IView {

    public static final String PAGER = "String";
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * is always more than 2000 ms after it, so that press only shows the toast.
     */
    private long lastBackPressTime = 0L;
    private int tabIndex = 0;
    private FragmentManager fragmentManager;
    @Bind(R.id.fl_main_content)
    FrameLayout flMainContent;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Bind(R.id.tab_layout)
    CommonTabLayout commonTabLayout;
    @Bind(R.id.iv_startFindCar)
    ImageView ivStartFindCar;
    private MainTitleManager titleManager;
    /**
     * Holds the target tab only while onYDEventMain handles event 18001, and is reset to -1 right
     * after.
     */
    public int pager = -1; //通过EventBus跳转页面
    //从选择区域页面返回时置为true，onResume中不再刷新首页城市
    public boolean isBackForSelectArea = false;
    /**
     * Set when tab 1 is tapped while logged out. onResume checks it once login state is true,
     * switches to tab 1 and clears it. A later tap on tab 1 while logged in also clears it.
     */
    private boolean pendingLoginSwitch = false;

    /**
     * Static copy of the tab bar. initView assigns it and onDestroy sets it back to null.
     */
    public static CommonTabLayout mCommonTabLayout;
    /**
     * Request code that onActivityResult matches, together with CityChoiceActivity.RESULT_CODE, to
     * apply a title-bar city choice.
     */
    public static final int CITY_REQUEST = 1;
    /**
     * Sets the right-hand title text with both resource arguments 0, then makes the tv_menu view
     * visible.
     */
    public void setRightTitle(String title) {
        setRightRes(title, 0, 0);
        activity.findViewById(R.id.tv_menu).setVisibility(View.VISIBLE);
    }

    /**
     * Created as a field, so it posts to the thread that builds the activity; onNewIntent uses it
     * to delay the hybrid order-detail launch.
     */
    private Handler handler4 = new Handler();

    @Override
    public Class<MainVM> getViewModelClass() {
        return MainVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mCommonTabLayout = commonTabLayout;
        initTitle();
        fragmentManager = getSupportFragmentManager();
        FragmentFactory.showFragment(0, fragmentManager);
        DataCache.getInstance().saveFragmentPag(0);
    }

    // 初始化标题栏并设置城市
    private void initTitle() {
        titleManager = new MainTitleManager();
        titleManager.initTitle(activity, context);
        titleManager.setTitle(0);
        // Fills the title city from the cache and pushes it to the home fragment when that
        // fragment is a HybridMainFragment.
        setSelected(true);
    }

    /**
     * 根据已选城市或定位城市设置标题城市，可选择同时刷新首页
     */
    public boolean setSelected(boolean isRefreshWebV) {
        boolean isSelectArea = false;
        // The selected area wins over the located area, and each model needs a non-empty city,
        // latitude and longitude. Example: a selected city with an empty latitude falls through to
        // the location model, and if that is incomplete too, the else branch runs.
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
            titleManager.setCity(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setCurrentArea(DataCache.getInstance().getSelectedAreaModel().city);
            // isChangeCity is set true only in this branch. The location branch leaves it
            // unchanged and the final else clears it.
            DataCache.getInstance().isChangeCity = true;
            isSelectArea = true;
            // Only this branch honours isRefreshWebV. The location branch below always pushes its
            // city to the home fragment.
            if (isRefreshWebV) {
                // 判断类型
                Fragment fragmentFlag = FragmentFactory.getFragment(0);
                // Slot 0 may hold another fragment type or nothing, so the cast is guarded by
                // instanceof.
                if (null != fragmentFlag && fragmentFlag instanceof HybridMainFragment) {
                    ((HybridMainFragment) fragmentFlag).setStartCity(
                            DataCache.getInstance().getSelectedAreaModel().city,
                            DataCache.getInstance().getSelectedAreaModel().areaId,
                            DataCache.getInstance().getSelectedAreaModel().latitude,
                            DataCache.getInstance().getSelectedAreaModel().longitude);

                }
            }
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
            titleManager.setCity(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setCurrentArea(DataCache.getInstance().getLocationAreaModel().city);
            // 判断类型
            Fragment fragmentFlag = FragmentFactory.getFragment(0);
            if (null != fragmentFlag && fragmentFlag instanceof HybridMainFragment) {
                ((HybridMainFragment) fragmentFlag).setStartCity(
                        DataCache.getInstance().getLocationAreaModel().city,
                        DataCache.getInstance().getLocationAreaModel().areaId,
                        DataCache.getInstance().getLocationAreaModel().latitude,
                        DataCache.getInstance().getLocationAreaModel().longitude);

            }
            isSelectArea = true;
        } else {
            DataCache.getInstance().isChangeCity = false;
        }
        // True when either model supplied a complete city, false when neither did.
        return isSelectArea;
    }

    /**
     * Installs the tab listener and hands the tab bar and fragmentManager to the view model.
     * fragmentManager is assigned in initView, so this needs initView to have run.
     */
    public void loadCommonTabLayout() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 requires login. A logged-out user is sent to the login screen and the
                // switch is deferred through pendingLoginSwitch; the tab bar's own indicator is
                // then corrected by onResume.
                if (position == 1) {//判断登录
                    if (!DataCache.getInstance().getLoginState()) {
                        pendingLoginSwitch = true;
                        readyGo(GLoginActivity.class);
                    } else {
                        pendingLoginSwitch = false;
                        switchFragment(position);
                    }

                } else {
                    switchFragment(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting does not reshow the fragment or change the title; it only re-records
                // the page index.
                DataCache.getInstance().saveFragmentPag(position);
            }
        });
        getViewModel().setCommonTabLayout(commonTabLayout, fragmentManager);
    }

    /**
     * Shows the fragment, records the page and updates the title, but never moves the tab
     * indicator. Callers outside the tab listener call setCurrentTab themselves.
     */
    public void switchFragment(int position) {
        FragmentFactory.showFragment(position, fragmentManager);
        DataCache.getInstance().saveFragmentPag(position);
        titleManager.setTitle(position);
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    public MainTitleManager getMainTitleManager() {
        return titleManager;
    }


    public CommonTabLayout getCommonTabLayout() {
        return commonTabLayout;
    }


    /**
     * Fragments get the first chance at every back key-down event through BackHandlerHelper; if one handles
     * it, the event counts as consumed. Otherwise a back press shows a toast, and a second back
     * press within 2000 ms tears the app down and kills the process. Example: presses at t=0 and
     * t=1500 exit; presses at t=0 and t=2500 only show the toast again, and the timer restarts at
     * 2500. Back key-up events and all other keys are passed to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 是否处理了事件
        boolean eventWasConsumed = true;
        // 先让Fragment处理
        boolean isBackDown = event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK;
        // BackHandlerHelper is asked only for back key-down events, because of the short-circuit.
        // Any other event, or a back press no fragment handled, enters this block.
        if (!isBackDown || !BackHandlerHelper.handleBackPress(this)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // 再按一次退出程序
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {// 关闭并退出
                    // Calling onDestroy here stops both services, clears the fragment map and
                    // wipes DataCache preferences before the app is exited and the process killed.
                    onDestroy();
                    UmengStatisticsManager.sessionKill(this);
                    ActivityManager.getAppManager().AppExit(context);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            } else {
                eventWasConsumed = super.dispatchKeyEvent(event);
            }
        }
        return eventWasConsumed;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean back_yundi = intent.getBooleanExtra("yundi", false);
        final String back_to_ddt_detals = intent.getStringExtra("to_ddt_detals");
        boolean back_to_ddt_again = intent.getBooleanExtra("to_ddt_again", false);
        intent.getBooleanExtra("to_ddt_wait_pay_list", false);
        boolean back_to_ddt_wait_close_list = intent.getBooleanExtra("to_ddt_wait_close_list", false);
        boolean back_to_ddt_wait_ride_list = intent.getBooleanExtra("to_ddt_wait_ride_list", false);

        boolean toDdtOrderList = intent.getBooleanExtra("TO_DDT_ORDER_LIST", false);
        boolean toZuzheOrderList = intent.getBooleanExtra("TO_ZUZHE_ORDER_LIST", false);
        boolean toZhuanzheOrderList = intent.getBooleanExtra("TO_ZHUANZHE_ORDER_LIST", false);//--专车订单列表
        boolean toBaocheOrderList = intent.getBooleanExtra("TO_BAOCHE_ORDER_LIST", false);//--包车订单列表

        boolean toRentCarList = intent.getBooleanExtra("to_rent_car_list", false);//--租车订单列表
        // Sub-page index, default 0, passed unchanged to RentCarFragment.setCurrentItem in the
        // rent-car branch.
        int toRentCarListIndex = intent.getIntExtra("to_rent_car_list_index", 0);//--租车订单子页选择
        boolean toIndex = intent.getBooleanExtra("to_index", false);//--回到首页
        // Home sub-page index, default 0, passed to HybridMainFragment.setCurrPageFromIndex.
        int toIndexType = intent.getIntExtra("to_index_type", 0);//--首页子页选择

        if (toIndex) { //首页
            FragmentFactory.showFragment(0, getSupportFragmentManager());
            DataCache.getInstance().saveFragmentPag(0);
            titleManager.initTitle(this, this);
            titleManager.setTitle(0);
            commonTabLayout.setCurrentTab(0);
            Fragment fragment = FragmentFactory.getFragment(0);
            // instanceof already rejects null, so a missing or non-hybrid slot 0 skips the
            // sub-page selection.
            if (fragment instanceof HybridMainFragment) {
                HybridMainFragment hybridMainFragment = (HybridMainFragment) fragment;
                if (hybridMainFragment != null) {
                    hybridMainFragment.setCurrPageFromIndex(toIndexType);
                }
            }
        } else //判断来源
            if (back_yundi) {
                // The yundi flag selects tab 2 with no further sub-page choice.
                FragmentFactory.showFragment(2, getSupportFragmentManager());
                DataCache.getInstance().saveFragmentPag(2);
                titleManager.initTitle(this, this);
                titleManager.setTitle(2);
                commonTabLayout.setCurrentTab(2);
            } else {
                // A non-null, non-empty order string selects tab 1, then opens the hybrid order
                // page for that value.
                if (back_to_ddt_detals != null && !back_to_ddt_detals.equals("")) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    // The order URL is built from the captured extra, and the launch runs 500 ms
                    // after the tab switch on handler4.
                    handler4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("yundi1", HybridUrlUtils.getOrderUrl(back_to_ddt_detals));
                            readyGo(HybridActivity.class, bundle);
                        }
                    }, 500);
                } else if (back_to_ddt_again) {
                    // Opens the line search screen without changing tabs or the persisted page.
                    readyGo(DdtSreachLineActivity.class);
                } else if (toDdtOrderList) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            // The category switch goes through OrderAllFragment's own fragment
                            // manager, and setFragment then marks the matching category in that
                            // fragment.
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.DDT, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.CARTICKET);
                        }
                    }
                } else if (toZuzheOrderList) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            // Shows the same SPCAR fragment and ZHUANCHE category as the
                            // TO_ZHUANZHE_ORDER_LIST branch below.
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.SPCAR, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.ZHUANCHE);
                        }
                    }
                } else if (toBaocheOrderList) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.BAO, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.BAOCHE);
                        }
                    }
                } else if (toZhuanzheOrderList) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.SPCAR, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.ZHUANCHE);
                        }
                    }

                } else if (back_to_ddt_wait_ride_list) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);

                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.DDT, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.CARTICKET);
                            //待乘坐
                            Fragment fragmentSub = OrderFragmentFactory.getFragment(OrderFragmentFactory.DDT);
                            // The sub-item is set only when the DDT slot holds a
                            // DdtOrderListFragment; otherwise the category switch still stands.
                            if (fragmentSub instanceof DdtOrderListFragment) {
                                DdtOrderListFragment ddtFm = (DdtOrderListFragment) fragmentSub;
                                ddtFm.setCurrentItem(1);
                            }

                        }

                    }
                } else if (back_to_ddt_wait_close_list) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        if (orderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.DDT, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.CARTICKET);
                            Fragment fragmentSub = OrderFragmentFactory.getFragment(OrderFragmentFactory.DDT);
                            if (fragmentSub instanceof DdtOrderListFragment) {
                                DdtOrderListFragment ddtFm = (DdtOrderListFragment) fragmentSub;
                                ddtFm.setCurrentItem(2);
                            }
                        }

                    }
                } else if (toRentCarList) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);

                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {

                        OrderAllFragment orderAllFragment = (OrderAllFragment) fragment;
                        // Only this branch also requires the child fragment manager to be non-null
                        // before switching the category.
                        if (orderAllFragment != null && orderAllFragment.getFragmentManager() != null) {
                            OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.RENT, orderAllFragment.getFragmentManager());
                            orderAllFragment.setFragment(OrderAllFragment.RENT_CAR);
                            Fragment fragmentSub = OrderFragmentFactory.getFragment(OrderFragmentFactory.RENT); //租车订单

                            if (fragmentSub instanceof RentCarFragment) {
                                RentCarFragment rtFm = (RentCarFragment) fragmentSub;
                                rtFm.setCurrentItem(toRentCarListIndex);
                            }

                        }

                    }
                }
            }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("zheng", "MainActivity-onResume");
        // The title city doubles as location status: the literal failure or in-progress text
        // triggers locationP(true).
        if (!TextUtils.isEmpty(titleManager.getCity()) && ("定位失败".equals(titleManager.getCity()) || "定位中...".equals(titleManager.getCity()))) {
            getViewModel().locationP(true);
        }
        // Acts only when both the view model's area and the selected city are non-empty and
        // differ. Example: the view model holds A and the cache holds B, so the area becomes B,
        // home data is reset for slot 0 and the title shows B.
        if (!TextUtils.isEmpty(getViewModel().getCurrentArea()) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city) && !getViewModel().getCurrentArea().equals(DataCache.getInstance().getSelectedAreaModel().city)) {
            getViewModel().setCurrentArea(DataCache.getInstance().getSelectedAreaModel().city);
            FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
            titleManager.setCity(DataCache.getInstance().getSelectedAreaModel().city);
            //从选择区域页面返回时不刷新首页城市
            if (!isBackForSelectArea) {
                Fragment frageMain1 = FragmentFactory.getFragment(0);
                if (null != frageMain1 && frageMain1 instanceof HybridMainFragment) {
                    ((HybridMainFragment) frageMain1).setStartCity(
                            DataCache.getInstance().getSelectedAreaModel().city,
                            DataCache.getInstance().getSelectedAreaModel().areaId,
                            DataCache.getInstance().getSelectedAreaModel().latitude,
                            DataCache.getInstance().getSelectedAreaModel().longitude);
                }
            }
            // Cleared only inside this block, so the flag suppresses one city push. If the cities
            // already match, it stays set until a later change reaches here.
            isBackForSelectArea = false;
        }
        // A logged-in user keeps the current tab unless a login-gated switch is pending. A
        // logged-out user's tab bar is moved back to the persisted page, which undoes an indicator
        // move to tab 1 after login was declined.
        if (DataCache.getInstance().getLoginState()) {
            if (pendingLoginSwitch) {
                pendingLoginSwitch = false;
                switchFragment(1);
            }
        } else {
            commonTabLayout.setCurrentTab(DataCache.getInstance().getFragmentPag());
        }
        refreshMessageMark();
        // The title always follows the persisted page, which switchFragment(1) may have just
        // updated.
        titleManager.setTitle(DataCache.getInstance().getFragmentPag());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mCommonTabLayout=null;
        stopService(new Intent(this, SocketService.class));
        stopService(new Intent(this, LocationService.class));
        super.onDestroy();
        FragmentFactory.clearFragmentMap();
        DataCache.getInstance().clearSharedPreferencesData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == CITY_REQUEST && resultCode == CityChoiceActivity.RESULT_CODE) {
                CityBean cityBean = (CityBean) data.getSerializableExtra("citymodel");
                titleManager.setCity(cityBean.shortName);
                // Builds a fresh selected-area model from the chosen city. District is set to 不限
                // and cityCode takes the same value as areaCode.
                CselectedAreaModel selectedAreaModel = new CselectedAreaModel();
                selectedAreaModel.city = cityBean.shortName;
                selectedAreaModel.fullName = cityBean.areaName;
                selectedAreaModel.district = "不限";
                selectedAreaModel.latitude = cityBean.latitude;
                selectedAreaModel.longitude = cityBean.longitude;
                selectedAreaModel.level = cityBean.level;
                selectedAreaModel.areaId = cityBean.areaId;
                selectedAreaModel.areaCode = cityBean.areaCode;
                selectedAreaModel.cityCode = cityBean.areaCode;
                Log.d("zheng", "city:" + cityBean.shortName);
                Log.d("zheng", "fullName:" + cityBean.areaName);
                Log.d("zheng", "latitude:" + cityBean.latitude);
                Log.d("zheng", "longitude:" + cityBean.longitude);
                Log.d("zheng", "level:" + cityBean.level);
                Log.d("zheng", "areaId:" + cityBean.areaId);
                Log.d("zheng", "areaCode:" + cityBean.areaCode);
                Log.d("zheng", "cityCode:" + cityBean.areaCode);
                DataCache.getInstance().saveSelectedAreaModel(selectedAreaModel);
                DataCache.getInstance().saveCurrentCity(cityBean.areaName);
                // isChangeCity is recomputed only when a location city is cached: false if the
                // choice equals it, true otherwise. With no location city it keeps its previous
                // value.
                if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    if (DataCache.getInstance().getLocationCity().equals(selectedAreaModel.city)) {
                        DataCache.getInstance().isChangeCity = false;
                    } else {
                        DataCache.getInstance().isChangeCity = true;
                    }
                }
                // The view model gets the chosen coordinates and the model just saved, and the
                // home fragment data for slot 0 is reset afterwards.
                getViewModel().reverseGeoCode(cityBean.latitude, cityBean.longitude, selectedAreaModel);
                FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));

            } else if (requestCode == 10 && resultCode == CityChoiceActivity.RESULT_CODE) {
                //选择城市
                CityBean cityBean = (CityBean) data.getSerializableExtra("citymodel");
                // Request code 10 forwards one chosen city to the home fragment without touching
                // the cache, title or view model.
                if (cityBean != null) {
                    // 判断类型
                    Fragment fragmentFlag = FragmentFactory.getFragment(0);
                    if (null != fragmentFlag && fragmentFlag instanceof HybridMainFragment) {
                        ((HybridMainFragment) fragmentFlag).setSelectCity(cityBean);
                    }

                }

            } else if (requestCode == 5001 && resultCode == 5002) {
                //选择上级城市和下级城市
                CityBean parentCity = (CityBean) data.getSerializableExtra("parent_city");
                CityBean cityBean = (CityBean) data.getSerializableExtra("sub_city");

                // Both cities must be present; either one missing makes this result a no-op.
                if (parentCity != null && cityBean != null) {
                    // 判断类型
                    Fragment fragmentFlag = FragmentFactory.getFragment(0);
                    if (null != fragmentFlag && fragmentFlag instanceof HybridMainFragment) {
                        ((HybridMainFragment) fragmentFlag).setSelectCity(parentCity, cityBean);
                        // Set only when the home fragment took the cities, so the next onResume
                        // city sync skips setStartCity.
                        isBackForSelectArea = true;
                    }

                }
            } else
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        openPageStatistics("Page_home");
        startService(new Intent(this, SocketService.class));
        startService(new Intent(this, LocationService.class));
    }

    @OnClick(R.id.iv_startFindCar)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 跳转EventBus操作
     *
     * @param yDEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent yDEvent) {
        if (yDEvent.whatEquals(18001)) {
            pager = yDEvent.arg1;
            switchFragment(pager);
            DataCache.getInstance().saveFragmentPag(pager);
            commonTabLayout.setCurrentTab(pager);
            titleManager.setTitle(pager);
            pager = -1;
            Log.d("zheng", "订单详情返回");
        }
        if (yDEvent.whatEquals(13)) {
            refreshMessageMark();
        }
    }


    // 刷新未读消息标记
    private void refreshMessageMark() {
        // A logged-out user always sees no unread mark.
        if (!DataCache.getInstance().getLoginState()) {
            titleManager.setHaveMessage(false);
        } else {
            // A cached count above zero shows the mark directly. Zero or less asks the view model
            // to fetch the count rather than clearing the mark.
            int unRead = DataCache.getInstance().getUnReadNum();
            if (unRead <= 0) {
                getViewModel().getMessageCount();
            } else {//有未读的
                titleManager.setHaveMessage(true);
                setTitle();
            }


        }
    }

    /**
     * Re-applies the home title only while page 0 is persisted; on any other page it does nothing.
     */
    public void setTitle() {
        if (DataCache.getInstance().getFragmentPag() == 0) {
            titleManager.setTitle(0);
        }
    }


    /**
     * 弹出对话框
     *
     * @param orderId 订单id
     */
    public void showHaveUnFinishOrderDialog(final long orderId) {
        showDefaultSelectDialog("您有一笔网约专车订单正在在进行", "不进入", "进入行程", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                //跳转到专车详情页
                Bundle mBundle = new Bundle();
                mBundle.putLong("yundi", orderId);
                readyGo(SpeicialCarOrderDetailActivity.class, mBundle);

            }

        });
    }

    @Override
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg socketEventMsg) {
        super.onYDSocketMsgReceivedAsync(socketEventMsg);
        Log.e("lin", "" + socketEventMsg.obj);
    }
}
