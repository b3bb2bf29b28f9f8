/*
 * Shows the logged-in journey screen: three info items that open HTML pages, a start-rental
 * button, and a three-page ViewPager mirrored by three radio buttons. Views are bound in
 * onCreateView and released in onDestroyView. initView fills in the item texts and attaches the
 * page listener, and loadViewPagerFragment later supplies the pages. Tab clicks move the pager,
 * and every page selection runs updateTabSelection, so the tabs and pages stay in step. onResume
 * and onHiddenChanged call reLoadData, which reads DataCache and sends MainActivity back to tab 0
 * when the user is logged out; a YDEvent handler shows the journey layout directly.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundiuser.viewmodel.JourneyVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * *****************************************************************
 * @Title: JourneyFragment
 * @Package: com.obtavex.yundiuser.view.fragment
 * @Description: 已登录主页(没车/有车)
 * ******************************************************************
 */
public class JourneyFragment extends BaseFragment<JourneyFragment, JourneyVM>
        implements View.OnClickListener {
    @Bind(R.id.showIv)
    ImageView showIv;
    @Bind(R.id.howIv)
    ItemView howIv;
    @Bind(R.id.priceIv)
    ItemView priceIv;
    @Bind(R.id.platformIv)
    ItemView platformIv;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.btn_startRentCar)
    Button btnStartRentCar;
    @Bind(R.id.rb_underway)
    RadioButton rbUnderway;
    @Bind(R.id.rb_completed)
    RadioButton rbCompleted;
    @Bind(R.id.rb_canceled)
    RadioButton rbCanceled;
    @Bind(R.id.ll_journey_yes)
    LinearLayout llJourneyYes;
    @Bind(R.id.ll_journey_no)
    LinearLayout llJourneyNo;
    @Bind(R.id.ll_switch)
    LinearLayout ll_switch;
    /**
     * Used so that the pages are nested fragments owned by this fragment. It is assigned in
     * initView, so loadViewPagerFragment needs initView to have run first.
     */
    private FragmentManager childFragmentManager;
    /**
     * A new adapter is made on each loadViewPagerFragment call.
     */
    private FragmentAdapter pagerAdapter;

    @Nullable
    @Override
    public Class<JourneyVM> getViewModelClass() {
        return JourneyVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_journey;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must be set before loadViewPagerFragment builds the adapter; otherwise the adapter
        // receives a null manager.
        childFragmentManager = getChildFragmentManager();
        howIv.setTitleText("如何租车");
        howIv.setDes1Text("提交订单-租赁公司接受-支付押金-用车-押金退还");
        howIv.setLeftImage(R.mipmap.no_car_how);
        priceIv.setTitleText("支付租金");
        priceIv.setDes1Text("支持微信支付、支付宝支付，用车结束后，");
        priceIv.setDes2Text("租金将从押金中扣除并将剩余款项退回");
        priceIv.setLeftImage(R.mipmap.no_car_price);
        platformIv.setTitleText("平台保障");
        platformIv.setDes1Text("保障范围覆盖广泛，7*24小时道路救援");
        platformIv.setDes2Text("出险后星桥人员全程处理，无需亲自参与");
        platformIv.setLeftImage(R.mipmap.no_car_plat);
        bindPageChangeListener();
    }

    private void bindPageChangeListener() {
         /*界面滑动监听*/
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This handles both swipes and the non-animated setCurrentItem calls in onClick,
                // so the radio buttons always follow the shown page.
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * desription:加载底部view
     */
    public void loadViewPagerFragment(List<Fragment> fList) {
        // The order of fList must match the tab mapping: index 0 underway, 1 completed, 2
        // canceled.
        pagerAdapter = new FragmentAdapter<>(childFragmentManager, fList);
        // A limit of 2 keeps up to two pages alive on each side of the current one, so with three
        // pages none is destroyed while swiping between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // This is called directly because, when the pager already sits on page 0,
        // setCurrentItem(0) fires no onPageSelected and the radio buttons would keep stale state.
        updateTabSelection(0);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has produced the view, because the binder searches
        // this returned view.
        ButterKnife.bind(this, view);
        // true is passed to the base class's YDEvent registration setting; onYDEventMain is the
        // subscriber for those events.
        setIsRegistYDEvent(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound field, so any later code that touches a view field gets null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("hollis", "JourneyFragment-onResume");
        // This runs on every resume, so the logged-out redirect and the layout switch are checked
        // again each time the fragment returns to the foreground.
        reLoadData();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.btn_startRentCar, R.id.howIv,
            R.id.priceIv, R.id.platformIv,
            R.id.rb_completed, R.id.rb_canceled,
            R.id.rb_underway
    })
    @Override
    public void onClick(View view) {
        // The radio ids map to pages 0, 1 and 2 in the same order updateTabSelection uses, and
        // false skips the scroll animation. For example, tapping rb_canceled sets page 2, then
        // onPageSelected(2) checks only rbCanceled.
        switch (view.getId()) {
            /*进行中*/
            case R.id.rb_underway:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_canceled:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_completed:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.btn_startRentCar:
                // Starts CAccurateFindCarActivity without extras.
                readyGo(CAccurateFindCarActivity.class);
                break;
            case R.id.howIv:
                //跳转H5页面
                Bundle b = new Bundle();
                b.putString("yundi", "如何租车");
                b.putString("yundi1", C.NET.H5_ZUCHELIUCHENG);
                readyGo(HtmlActivity.class, b);
                break;
            case R.id.priceIv:
                Bundle c = new Bundle();
                c.putString("yundi", "支付押金");
                c.putString("yundi1", C.NET.H5_ZHIFUYAJIN);
                readyGo(HtmlActivity.class, c);
                break;
            case R.id.platformIv:
                Bundle d = new Bundle();
                d.putString("yundi", "平台保障");
                d.putString("yundi1", C.NET.H5_BAOXIANBAOZHANG);
                readyGo(HtmlActivity.class, d);
                break;
        }
    }

    /**
     * All three buttons are first set unchecked and black, so exactly one is highlighted for
     * indices 0 to 2. Any other index leaves all three cleared.
     */
    private void updateTabSelection(int index) {
        rbUnderway.setChecked(false);
        rbCompleted.setChecked(false);
        rbCanceled.setChecked(false);
        rbUnderway.setTextColor(getResources().getColor(R.color.black));
        rbCompleted.setTextColor(getResources().getColor(R.color.black));
        rbCanceled.setTextColor(getResources().getColor(R.color.black));
        switch (index) {
            /* 进行中*/
            case 0:
                rbUnderway.setChecked(true);
                rbUnderway.setTextColor(getResources().getColor(R.color.c8));
                break;
            /*已完成*/
            case 1:
                rbCompleted.setChecked(true);
                rbCompleted.setTextColor(getResources().getColor(R.color.c8));
                break;
            /* 已取消*/
            case 2:
                rbCanceled.setChecked(true);
                rbCanceled.setTextColor(getResources().getColor(R.color.c8));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("hollis", "JourneyFragment-onHiddenChanged");
        // Data reloads only when the fragment becomes shown and DataCache's fragment page is 1.
        // Hiding, or showing while another page is cached, only logs.
        if(!hidden&&DataCache.getInstance().getFragmentPag()==1){
            reLoadData();
        }
    }

    @Override
    public void reLoadData() {
        // The title is set only when DataCache records page 1. Both MainActivity casts need the
        // host to be MainActivity, or they throw ClassCastException.
        if(DataCache.getInstance().getFragmentPag()==1){
            ((MainActivity) context).getMainTitleManager().setTitle(1);
        }
        // When logged out, the else branch switches MainActivity to fragment 0 and tab 0 and
        // leaves this fragment's layouts as they were.
        if (DataCache.getInstance().getLoginState()) {
            llJourneyYes.setVisibility(View.VISIBLE);
            llJourneyNo.setVisibility(View.GONE);
        } else {
            ((MainActivity) activity).switchFragment(0);
            ((MainActivity) activity).getCommonTabLayout().setCurrentTab(0);
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. It acts only when what is 1001
     * and arg1 is 0, and unlike reLoadData it does not check the login state before showing
     * llJourneyYes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent ydEvent) {
        if (ydEvent.what == 1001 && ydEvent.arg1 == 0) {
            if(DataCache.getInstance().getFragmentPag()==1){
                ((MainActivity) context).getMainTitleManager().setTitle(1);
            }
            llJourneyYes.setVisibility(View.VISIBLE);
            llJourneyNo.setVisibility(View.GONE);
        }
    }

}
