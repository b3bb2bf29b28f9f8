/*
 * Runs the app's main screen: a fragment area switched through FragmentFactory, a bottom
 * CommonTabLayout, and a title bar driven by MainTitleManager. City, login and tab state are read
 * from and written to the DataCache singleton. initView creates the fragment manager and title
 * manager that the other methods use. Tab changes go through switchFragment, which keeps the shown
 * fragment, the cached tab index and the title in step. onNewIntent, onResume, onActivityResult
 * and the event handler steer the same three pieces from intents, returning screens and bus
 * events, while MainVM handles location, message counts and area lookups.
 */
package com.obtavex.yundiuser.view.activity;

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

import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CselectedAreaModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.utils.BackHandlerHelper;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.yundiuser.view.activity.ddt.OrderDetailActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.yundiuser.view.fragment.FragmentFactory;
import com.obtavex.yundiuser.view.fragment.OrderAllFragment;
import com.obtavex.yundiuser.view.fragment.OrderFragmentFactory;
import com.obtavex.yundiuser.view.fragment.ddt.DdtMainFragment;
import com.obtavex.yundiuser.view.fragment.ddt.DdtOrderListFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.MainTitleManager;
import com.obtavex.yundiuser.view.widget.commontablayout.CommonTabLayout;
import com.obtavex.yundiuser.view.widget.commontablayout.OnTabSelectListener;
import com.obtavex.yundiuser.viewmodel.MainVM;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity<MainActivity, MainVM> implements View.OnClickListener, IView {

    public static final String PAGER = "String";
    @Bind(R.id.fl_main_content)
    FrameLayout flMainContent;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @Bind(R.id.iv_startFindCar)
    ImageView ivStartFindCar;
    private MainTitleManager titleManager;
    /**
     * Time of the last back press that showed the exit toast. The starting value 0 makes the first
     * press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;
    private FragmentManager fragmentManager;
    private int selectedIndex = 0;

    @Bind(R.id.tab_layout)
    CommonTabLayout commonTabLayout;

    /**
     * Static copy of commonTabLayout, assigned in initView and set back to null in onDestroy.
     */
    public static CommonTabLayout mCommonTabLayout;

    /**
     * Request code for the city picker. onActivityResult acts on it only when it comes with result
     * code 300.
     */
    public static final int CITY_REQUEST = 1;

    /**
     * 是否异步登录
     */
    private boolean loginPending;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_main;
    }

    /**
     * Sets the right-hand title text, passing 0 for both resource arguments of setRightRes, then
     * makes the tv_menu view visible.
     */
    public void setRightTitle(String text) {
        setRightRes(text, 0, 0);
        activity.findViewById(R.id.tv_menu).setVisibility(View.VISIBLE);
    }

    @Override
    public Class<MainVM> getViewModelClass() {
        return MainVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mCommonTabLayout = commonTabLayout;
        // initTitle calls setSelected(true), which looks up fragment 0 before showFragment below
        // has run; setSelected tolerates a null result there.
        initTitle();
        fragmentManager = getSupportFragmentManager();
        // Starts on tab 0 and resets the cached index to 0, so onResume and setTitle treat tab 0
        // as current until another tab is chosen.
        FragmentFactory.showFragment(0, fragmentManager);
        DataCache.getInstance().saveFragmentPag(0);
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    private void initTitle() {
        // Creates the title manager, shows tab 0's title and fills in the city through
        // setSelected(true).
        titleManager = new MainTitleManager();
        titleManager.initTitle(activity, context);
        titleManager.setTitle(0);
        setSelected(true);
    }


    /**
     * 选择映微城市
     */
    public boolean setSelected(boolean updateFrag) {
        // Picks the city in a fixed order: the user-selected area first, then the located area.
        // Each is used only when its city, latitude and longitude are all non-empty. Example: a
        // selected area with an empty latitude is skipped, and a located area with all three
        // fields set is shown instead. The method returns false when neither area qualifies.
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)
                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
            titleManager.setCity(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setCurrentArea(DataCache.getInstance().getSelectedAreaModel().city);
            // isChangeCity is set to true only on this branch. The located-area branch leaves the
            // flag as it was, and the no-city case clears it.
            DataCache.getInstance().isChangeCity = true;
            // updateFrag gates only the selected-area branch; the located-area branch always
            // pushes its city to the home fragment.
            if (updateFrag) {
                Fragment fragment = FragmentFactory.getFragment(0);
                if (fragment != null && fragment instanceof DdtMainFragment) {
                    ((DdtMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city,
                            DataCache.getInstance().getSelectedAreaModel().areaId);
                }
            }
            return true;
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)
                && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude)
                && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
            titleManager.setCity(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setCurrentArea(DataCache.getInstance().getLocationAreaModel().city);
            Fragment fragment = FragmentFactory.getFragment(0);
            if (fragment != null && fragment instanceof DdtMainFragment) {
                ((DdtMainFragment) fragment).setStartCity(DataCache.getInstance().getLocationAreaModel().city,
                        DataCache.getInstance().getLocationAreaModel().areaId);
            }
            return true;
        }
        DataCache.getInstance().isChangeCity = false;
        return false;
    }

    /**
     * 加载tab
     */
    public void loadCommonTabLayout() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 is gated on login. When logged out, loginPending is set and the login
                // screen opens without a switch; onResume completes the switch once the login
                // state is true, or puts the tab bar back on the cached index while still logged
                // out.
                if (position == 1) { // 点击订单列表，未登录时先去登录
                    if (!DataCache.getInstance().getLoginState()) {
                        loginPending = true;
                        readyGo(GLoginActivity.class);
                    } else {
                        loginPending = false;
                        switchFragment(position);
                    }
                } else {
                    switchFragment(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab only records its index; the fragment and title stay as they
                // are.
                DataCache.getInstance().saveFragmentPag(position);
            }
        });

        // Hands the tab layout and fragment manager to MainVM. fragmentManager is null here unless
        // initView has already run.
        getViewModel().setCommonTabLayout(commonTabLayout, fragmentManager);
    }

    public void switchFragment(int position) {
        // All three steps are needed to keep the shown fragment, the cached index read by onResume
        // and setTitle, and the title aligned. Calling FragmentFactory alone would leave the title
        // and cached index on the old tab.
        FragmentFactory.showFragment(position, fragmentManager);
        DataCache.getInstance().saveFragmentPag(position);
        titleManager.setTitle(position);
    }

    public MainTitleManager getMainTitleManager() {
        return titleManager;
    }

    // 获取tab
    public CommonTabLayout getCommonTabLayout() {
        return commonTabLayout;
    }

    /**
     * 双击返回 退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key-down goes first to BackHandlerHelper, and the event is swallowed when that
        // helper consumes it. Otherwise back presses use a 2000 ms window. A press 2500 ms after
        // the last toast shows the toast again and restarts the window, while a press 1500 ms
        // later exits. Other keys, and the back key-up, go to the default dispatch.
        if (!(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                || !BackHandlerHelper.handleBackPress(this)) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // Finishes the activities tracked by ActivityManager, then kills the process
                    // and exits the VM.
                    ActivityManager.getAppManager().AppExit(context);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location stops whenever the screen is no longer visible. onResume calls locationP(true)
        // again only when the title shows one of the two location-status texts.
        getViewModel().stopLocation();

    }

    /**
     * Bound to the looper of the thread that constructs the activity; used below to post the
     * order-detail launch.
     */
    private Handler handler2 = new Handler();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are checked in a fixed priority: yundi, then a non-empty order id, then
        // to_ddt_again, then the wait-ride and wait-close list flags. Only the first match is
        // acted on.
        boolean yundi = intent.getBooleanExtra("yundi", false);
        final String orderId = intent.getStringExtra("to_ddt_detals");
        boolean to_ddt_again = intent.getBooleanExtra("to_ddt_again", false);
        intent.getBooleanExtra("to_ddt_wait_pay_list", false);
        boolean to_ddt_wait_close_list = intent.getBooleanExtra("to_ddt_wait_close_list", false);
        boolean to_ddt_wait_ride_list = intent.getBooleanExtra("to_ddt_wait_ride_list", false);

        if (yundi) {
            FragmentFactory.showFragment(2, getSupportFragmentManager());
            DataCache.getInstance().saveFragmentPag(2);
            // The title is initialised again before setTitle, matching the start-up order in
            // initTitle.
            titleManager.initTitle(this, this);
            titleManager.setTitle(2);
            commonTabLayout.setCurrentTab(2);
        } else {
            if (orderId != null && !orderId.equals("")) {
                FragmentFactory.showFragment(1, getSupportFragmentManager());
                DataCache.getInstance().saveFragmentPag(1);
                titleManager.initTitle(this, this);
                titleManager.setTitle(1);
                commonTabLayout.setCurrentTab(1);
                // The order detail opens 500 ms after tab 1 has been shown and selected, and it
                // receives the id under the key order_id.
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId);
                        readyGo(OrderDetailActivity.class, bundle);
                    }
                }, 500);
            } else if (to_ddt_again) {
                readyGo(DdtSreachLineActivity.class);
            } else {
                // Both list flags open tab 1, switch its inner order area to fragment 2 and pick a
                // page in DdtOrderListFragment: page 1 for wait-ride and page 2 for wait-close.
                // When both flags are true, only wait-ride is handled.
                if (to_ddt_wait_ride_list) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);
                    Fragment fragment = FragmentFactory.getFragment(1);
                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment mOrderAllFragment = (OrderAllFragment) fragment;
                        if (mOrderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(2, mOrderAllFragment.getFragmentManager());
                            mOrderAllFragment.setFragment(2);
                            Fragment fragment1 = OrderFragmentFactory.getFragment(2);
                            if (fragment1 instanceof DdtOrderListFragment) {
                                ((DdtOrderListFragment) fragment1).setCurrentItem(1);
                            }
                        }
                    }

                } else if (to_ddt_wait_close_list) {
                    FragmentFactory.showFragment(1, getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(1);
                    titleManager.initTitle(this, this);
                    titleManager.setTitle(1);
                    commonTabLayout.setCurrentTab(1);

                    Fragment fragment = FragmentFactory.getFragment(1);

                    if (fragment instanceof OrderAllFragment) {
                        OrderAllFragment mOrderAllFragment = (OrderAllFragment) fragment;
                        if (mOrderAllFragment != null) {
                            OrderFragmentFactory.showOrderFragment(2, mOrderAllFragment.getFragmentManager());
                            mOrderAllFragment.setFragment(2);
                            Fragment fragment1 = OrderFragmentFactory.getFragment(2);

                            if (fragment1 instanceof DdtOrderListFragment) {
                                ((DdtOrderListFragment) fragment1).setCurrentItem(2);
                            }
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
        // Retries location only when the title's city is one of the two location-status texts, not
        // when a real city is shown.
        if (!TextUtils.isEmpty(titleManager.getCity())
                && ("定位失败".equals(titleManager.getCity()) || "定位中...".equals(titleManager.getCity()))) {
            getViewModel().locationP(true);
        }
        // Runs when MainVM's current area and the selected city are both set but differ, for
        // example current "A" and selected "B". The area becomes "B", fragment 0's data is reset
        // through setFragmentData, and "B" is pushed to the title and to the home fragment.
        if (!TextUtils.isEmpty(getViewModel().getCurrentArea())
                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)
                && !getViewModel().getCurrentArea().equals(DataCache.getInstance().getSelectedAreaModel().city)) {
            getViewModel().setCurrentArea(DataCache.getInstance().getSelectedAreaModel().city);
            FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
            titleManager.setCity(DataCache.getInstance().getSelectedAreaModel().city);
            Fragment fragment = FragmentFactory.getFragment(0);
            if (fragment != null && fragment instanceof DdtMainFragment) {
                ((DdtMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city,
                        DataCache.getInstance().getSelectedAreaModel().areaId);
            }
        }
        // 异步登录成功
        if (!DataCache.getInstance().getLoginState()) {
            // While logged out, the tab bar is put back on the cached index, which undoes a tab 1
            // tap that ended at the login screen. When logged in with loginPending set, tab 1
            // opens and the flag is cleared.
            commonTabLayout.setCurrentTab(DataCache.getInstance().getFragmentPag());
        } else if (loginPending) {
            loginPending = false;
            switchFragment(1);
        }
        refreshMessageMark();
        // The title is set from the cached index last, after any switch above has updated that
        // index.
        titleManager.setTitle(DataCache.getInstance().getFragmentPag());
    }

    @Override
    public void onDestroy() {
        // The static tab reference is cleared before the base teardown. FragmentFactory's map and
        // DataCache's shared-preference data are cleared after it.
        mCommonTabLayout = null;
        super.onDestroy();
        FragmentFactory.clearFragmentMap();
        DataCache.getInstance().clearSharedPreferencesData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent goes straight to UMShareAPI. With data, only city-picker results
        // (request CITY_REQUEST or 10, result 300) are handled here, and everything else is
        // forwarded to UMShareAPI.
        if (data != null) {
            if (requestCode == CITY_REQUEST && resultCode == 300) {
                CityBean mCityBean = (CityBean) data.getSerializableExtra("citymodel");
                titleManager.setCity(mCityBean.shortName);
                // Builds the selected area from the picked city with district fixed to "不限". It is
                // then saved to DataCache along with the full name as the current city.
                CselectedAreaModel mCselectedAreaModel = new CselectedAreaModel();
                mCselectedAreaModel.city = mCityBean.shortName;
                mCselectedAreaModel.fullName = mCityBean.areaName;
                mCselectedAreaModel.district = "不限";
                mCselectedAreaModel.latitude = mCityBean.latitude;
                mCselectedAreaModel.longitude = mCityBean.longitude;
                mCselectedAreaModel.level = mCityBean.level;
                mCselectedAreaModel.areaId = mCityBean.areaId;
                mCselectedAreaModel.areaCode = mCityBean.areaCode;
                mCselectedAreaModel.cityCode = mCityBean.areaCode;

                Log.d("zheng", "city:" + mCityBean.shortName);
                Log.d("zheng", "fullName:" + mCityBean.areaName);
                Log.d("zheng", "latitude:" + mCityBean.latitude);
                Log.d("zheng", "longitude:" + mCityBean.longitude);
                Log.d("zheng", "level:" + mCityBean.level);
                Log.d("zheng", "areaId:" + mCityBean.areaId);
                Log.d("zheng", "areaCode:" + mCityBean.areaCode);
                Log.d("zheng", "cityCode:" + mCityBean.areaCode);

                DataCache.getInstance().saveSelectedAreaModel(mCselectedAreaModel);
                DataCache.getInstance().saveCurrentCity(mCityBean.areaName);
                // Compares the picked short name with the cached location city: the same name
                // gives false, and a different name gives true. With no location city cached, the
                // flag keeps its old value.
                if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    if (DataCache.getInstance().getLocationCity().equals(mCselectedAreaModel.city)) {
                        DataCache.getInstance().isChangeCity = false;
                    } else {
                        DataCache.getInstance().isChangeCity = true;
                    }
                }
                // reverseGeoCode gets the model only after it has been saved. Fragment 0's data is
                // then reset so the home fragment picks up the new city.
                getViewModel().reverseGeoCode(mCityBean.latitude,mCityBean.longitude, mCselectedAreaModel);
                FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));

            } else if (requestCode == 10 && resultCode == 300) {
                // Request code 10 only hands the picked city to the home fragment; the title and
                // the saved area stay unchanged.
                CityBean mCityBean = (CityBean) data.getSerializableExtra("citymodel");
                if (mCityBean != null) { // 设置地址
                    Fragment fragment = FragmentFactory.getFragment(0);
                    if (fragment != null && fragment instanceof DdtMainFragment) {
                        ((DdtMainFragment) fragment).setSelectCity(mCityBean);
                    }
                }
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_startFindCar)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_startFindCar: // 专车一键用车
                // Tab 2 is selected before CAccurateFindCarActivity is opened.
                commonTabLayout.setCurrentTab(2);
                readyGo(CAccurateFindCarActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread because it changes tabs and the title. Event 18001 carries a tab
     * index in arg1: it switches to that tab, saves the index again, selects it in the tab bar and
     * sets the title, then pager returns to -1. Event 13 only refreshes the message mark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        if (event.whatEquals(18001)) {
            // 接收到订单详情返回消息
            pager = event.arg1;
            switchFragment(pager);
            DataCache.getInstance().saveFragmentPag(pager);
            commonTabLayout.setCurrentTab(pager);
            titleManager.setTitle(pager);
            pager = -1;
            Log.d("zheng", "订单详情返回");
        }
        if (event.whatEquals(13)) {
            refreshMessageMark();
        }
    }

    /**
     * Holds a tab index only while an 18001 event is being handled, and -1 otherwise.
     */
    public int pager = -1;


    private void refreshMessageMark() {
        // When logged out, the mark is cleared. When logged in with a cached unread count of 0 or
        // less, MainVM is asked for the count and the mark is left as it is. A positive count
        // shows the mark and redraws the title.
        if (!DataCache.getInstance().getLoginState()) {
            titleManager.setHaveMessage(false);
        } else {
            if (DataCache.getInstance().getUnReadNum() <= 0) {
                getViewModel().getMessageCount();
            } else {
                titleManager.setHaveMessage(true);
                setTitle();
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitle() {
        // Acts only when the cached index is 0; other tabs keep their current title.
        if (DataCache.getInstance().getFragmentPag() == 0) {
            titleManager.setTitle(0);
        }
    }

    public void showHaveUnFinishOrderDialog(final int id) {
        // The left button only closes the dialog. The right button opens the special-car order
        // detail.
        showSelectDialog("您有一笔专车订单正在在进行", "进入行程", "不进入", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                Bundle bundle = new Bundle();
                // The int id is stored as a long under the key yundi, so the receiver must read it
                // as a long.
                bundle.putLong("yundi", id);
                readyGo(SpeicialCarOrderDetailActivity.class, bundle);
            }
        });
    }
}
