/*
 * Shows a two-tab invoice choice screen in which two radio buttons act as tabs over a view pager
 * of InvoiceListChoiceFragment pages. initView stores the fragment manager and installs a page
 * listener, and loadViewPagerFragment later builds the adapter with that manager, so it needs
 * initView to have run first. Tapping a tab moves the pager, and every page change, whether from a
 * tap or a swipe, recolours the tabs through updateTabState, keeping tab and page in step. An
 * InvoiceOrderAddFinishEvent closes the screen.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.pcenter.event.InvoiceOrderAddFinishEvent;
import com.obtavex.user.pcenter.fragment.InvoiceListChoiceFragment;
import com.obtavex.user.pcenter.viewmodel.InvoiceChoiceListVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票添加
 */

public class InvoiceListChoiceActivity extends BaseActivity<InvoiceListChoiceActivity, InvoiceChoiceListVM> implements IView {

    @Bind(R.id.rb_ddt)
    RadioButton rbDdt; // 点点通
    @Bind(R.id.rb_zc)
    RadioButton rbZc; // 租车
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Set in initView and read by loadViewPagerFragment; null until initView runs.
     */
    private FragmentManager fragmentManager;
    private FragmentAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_invoice_choice_list;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    public Class<InvoiceChoiceListVM> getViewModelClass() {
        return InvoiceChoiceListVM.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle finishedBundle) {
        super.initView(finishedBundle);
        fragmentManager = getSupportFragmentManager();

        setTitle("开发票");
        initPageChangeListener();
    }

    /**
     * 监听页面切换，同步tab状态
     */
    private void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position); // 更新tab状态
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载viewpager
     */
    public void loadViewPagerFragment(List<InvoiceListChoiceFragment> fragments) {
        adapter = new FragmentAdapter<>(fragmentManager, fragments);
        // With a limit of 2 and two pages, both fragments stay created while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2); // 预加载page
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The pager starts at page 0, so selecting 0 again fires no page-selected callback, and
        // the tabs are set directly here.
        updateTabState(0);
    }

    /**
     * Resets both tabs to unchecked black, then checks and colours only the tab at index; an index
     * other than 0 or 1 leaves both tabs reset.
     */
    private void updateTabState(int index) {
        rbDdt.setChecked(false);
        rbZc.setChecked(false);
        rbDdt.setTextColor(getResources().getColor(R.color.black));
        rbZc.setTextColor(getResources().getColor(R.color.black));
        switch (index) {
            case 0: // 点点通
                rbDdt.setChecked(true);
                rbDdt.setTextColor(getResources().getColor(R.color.c8));
                break;
            case 1: // 租车
                rbZc.setChecked(true);
                rbZc.setTextColor(getResources().getColor(R.color.c8));
                break;
        }
    }

    @OnClick({R.id.rb_ddt, R.id.rb_zc})
    public void onClick(View view) {
        // Jumps without animation; the resulting page change reaches onPageSelected, which updates
        // the tabs.
        switch (view.getId()) {
            case R.id.rb_ddt: // 点点通
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_zc: // 租车
                viewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 结束此界面
     *
     * @param finishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceOrderAddFinishEvent(InvoiceOrderAddFinishEvent finishEvent) {
        // Delivered on the main thread and only while this activity is registered with the event
        // bus; the event's contents are not read.
        finish();
    }

}
