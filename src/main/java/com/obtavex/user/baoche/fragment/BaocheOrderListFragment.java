/*
 * Shows three order-list pages in a ViewPager under a header of three tab rows, each with a label
 * and an underline view. The view model builds the pages and passes them to loadViewPagerFragment.
 * Until that call, setCurrentItem only records the wanted index, and the call then applies it. A
 * tap on a tab or a swipe selects a page in the pager. The pager's page-change listener then calls
 * setCurPageTitle, which colors the selected label c8, the others c7, and shows only the selected
 * underline.
 */
package com.obtavex.user.baoche.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.baoche.viewmodel.BaocheOrderListVM;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;

import java.util.List;

/**
 * 包车订单列表 入口
 */
public class BaocheOrderListFragment extends BaseFragment<BaocheOrderListFragment, BaocheOrderListVM> implements View.OnClickListener{

    /**
     * Holds an index asked for before the pager has pages; loadViewPagerFragment opens on it.
     * Valid values are 0 to 2, one per tab.
     */
    private int currentPage = 0;// 要显示的是第几页

    /**
     * Set in initView and read by loadViewPagerFragment when it builds the adapter, so initView
     * has to run first.
     */
    private FragmentManager childFragmentManager;
    private FragmentAdapter pageAdapter;

    /**
     * Set to true by loadViewPagerFragment; until then setCurrentItem only records the index in currentPage.
     */
    private boolean viewPagerReady = false;

    /**
     * Filled by the view binder when the layout is bound and nulled again on unbind.
     */
    @Bind(R.id.tv_wait_pay) TextView tvWaitPay ;
    @Bind(R.id.tv_wait_pay_line) View tvWaitPayLine;
    @Bind(R.id.rl_wait_pay) RelativeLayout rlWaitPay ;
    @Bind(R.id.tv_complete) TextView tvComplete ;
    @Bind(R.id.tv_complete_line) View tvCompleteLine ;
    @Bind(R.id.rl_complete) RelativeLayout rlComplete ;
    @Bind(R.id.tv_close) TextView tvClose ;
    @Bind(R.id.tv_close_line) View tvCloseLine ;
    @Bind(R.id.rl_close) RelativeLayout rlClose ;

    @Bind(R.id.viewpager) ViewPager viewpager ;


    @Override
    protected int tellMeLayout() {
        return R.layout.baoche_fragment_baocheorderlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The child manager makes the pager's pages nested fragments of this one rather than of
        // the activity.
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    protected View getStatusTargetView() {
        // No view is given to the base class as a status target.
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
    public Class<BaocheOrderListVM> getViewModelClass() {
        return BaocheOrderListVM.class;
    }


    @Override
    public void reLoadData() {

    }

    public void loadViewPagerFragment(List<Fragment> fragments){

        pageAdapter = new FragmentAdapter(childFragmentManager, fragments);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not rebuild
        // a list page or reload its data.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pageAdapter);
        // Opens on the index recorded earlier, or on 0 if none was set.
        viewpager.setCurrentItem(currentPage);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with both swipes and the setCurrentItem calls made by
                // onClick.
                setCurPageTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added after the first setCurrentItem, so the header for the opening page
        // has to be set by hand here.
        setCurPageTitle(currentPage);
        viewPagerReady = true;
        // Repeats the selection now that the flag is set. For example, after an earlier
        // setCurrentItem(2), the pager opens on page 2 and the closed tab is highlighted.
        setCurrentItem(currentPage);
    }

    @OnClick({R.id.rl_wait_pay,R.id.rl_complete,R.id.rl_close}) @Override public void onClick(View view) {
        // Fixed mapping of tab rows to pages: wait pay 0, completed 1, closed 2. The header update
        // comes from onPageSelected.
        switch (view.getId()){
            case R.id.rl_wait_pay:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_complete:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_close:
                viewpager.setCurrentItem(2);
                break;
        }
    }


    /**
     * 设置切换页的头
     */
    public void setCurPageTitle(int i) {
        // An index outside 0 to 2 matches no case and leaves the header as it was.
        switch (i){
            case 0:
                tvWaitPay.setTextColor(getResources().getColor(R.color.c8));
                tvComplete.setTextColor(getResources().getColor(R.color.c7));
                tvClose.setTextColor(getResources().getColor(R.color.c7));
                tvWaitPayLine.setVisibility(View.VISIBLE);
                tvCompleteLine.setVisibility(View.GONE);
                tvCloseLine.setVisibility(View.GONE);
                break;
            case 1:
                tvWaitPay.setTextColor(getResources().getColor(R.color.c7));
                tvComplete.setTextColor(getResources().getColor(R.color.c8));
                tvClose.setTextColor(getResources().getColor(R.color.c7));
                tvWaitPayLine.setVisibility(View.GONE);
                tvCompleteLine.setVisibility(View.VISIBLE);
                tvCloseLine.setVisibility(View.GONE);
                break;
            case 2:
                tvWaitPay.setTextColor(getResources().getColor(R.color.c7));
                tvComplete.setTextColor(getResources().getColor(R.color.c7));
                tvClose.setTextColor(getResources().getColor(R.color.c8));
                tvWaitPayLine.setVisibility(View.GONE);
                tvCompleteLine.setVisibility(View.GONE);
                tvCloseLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setCurrentItem(int i) {
        // Before the pager exists, only the index is stored. Calling it twice keeps the last
        // value.
        if (viewPagerReady) {
            setCurPageTitle(i);
            viewpager.setCurrentItem(i);
        } else {
            this.currentPage = i;
        }
    }

}
