/*
 * Hosts the SpecialCarOrderFragment pages in a ViewPager, with three radio buttons acting as tabs,
 * and keeps the tabs and pages in step both ways. A tap on a button jumps the pager to index 0, 1
 * or 2. Any page selection then runs updateTabState to check and colour the matching button.
 * loadViewPagerFragment supplies the pages and builds the adapter on the child fragment manager
 * taken in initView, so initView must run first.
 */
package com.obtavex.user.zhuanche.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarVM;
import com.obtavex.yundilibrary.utils.Log;

import java.util.List;

public class SpecialCarFragment extends BaseFragment<SpecialCarFragment, SpecialCarVM> implements View.OnClickListener {
    private FragmentAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    @Bind(R.id.rb_underway)
    RadioButton rbUnderway; //进行中
    @Bind(R.id.rb_completed)
    RadioButton rbCompleted;//已完成
    @Bind(R.id.rb_canceled)
    RadioButton rbCanceled; //已取消
    @Bind(R.id.viewpager)
    ViewPager viewPager;


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_specialcar;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
        initPageChangeListener();
    }

    /*设置ViewPager切换监听*/
    private void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /*加载ViewPager*/
    public void loadViewPagerFragment(List<SpecialCarOrderFragment> fragments) {
        pagerAdapter = new FragmentAdapter<>(fragmentManager, fragments);
        // With three pages, a limit of 2 keeps every page within reach of any other, so no page is
        // destroyed while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The pager may already be at item 0, and then setCurrentItem fires no onPageSelected, so
        // the tab state is set here directly.
        updateTabState(0);
    }


    /*根据ViewPager的位置更新标签状态*/
    private void updateTabState(int position) {
        // All three buttons are first cleared and painted black, and then only the one at position
        // is checked and coloured c8; a position outside 0 to 2 leaves all three unchecked.
        rbUnderway.setChecked(false);
        rbCompleted.setChecked(false);
        rbCanceled.setChecked(false);
        rbUnderway.setTextColor(getResources().getColor(R.color.black));
        rbCompleted.setTextColor(getResources().getColor(R.color.black));
        rbCanceled.setTextColor(getResources().getColor(R.color.black));
        switch (position) {
            case 0:
                rbUnderway.setChecked(true);
                rbUnderway.setTextColor(getResources().getColor(R.color.c8));
                break;
            case 1:
                rbCompleted.setChecked(true);
                rbCompleted.setTextColor(getResources().getColor(R.color.c8));
                break;
            case 2:
                rbCanceled.setChecked(true);
                rbCanceled.setTextColor(getResources().getColor(R.color.c8));
                break;
        }
    }


    /**
     * 点击事件
     *
     * @param v
     */

    @OnClick({R.id.rb_underway, R.id.rb_completed, R.id.rb_canceled})
    @Override
    public void onClick(View v) {
        // The buttons are not touched here: the page change fires onPageSelected, which marks the
        // tab. Passing false jumps without a scroll animation.
        switch (v.getId()) {
            case R.id.rb_underway:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_completed:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_canceled:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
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

    @Nullable
    @Override
    public Class<SpecialCarVM> getViewModelClass() {
        return SpecialCarVM.class;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("zheng", "SpecialCarFragment-onResume");
        reLoadData();
    }

    /**
     * Empty here, so the resume and unhide paths load nothing for this fragment; each page reloads
     * in its own onResume.
     */
    @Override
    public void reLoadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("zheng", "SpecialCarFragment-onHiddenChanged");
        // Only the change to visible calls reLoadData; hiding does nothing.
        if (!hidden) {
            reLoadData();
        }
    }
}
