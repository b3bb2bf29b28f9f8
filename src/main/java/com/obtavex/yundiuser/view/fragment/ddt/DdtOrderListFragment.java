/*
 * Hosts a three-page ViewPager of order lists under a header of three titles with underline views,
 * and keeps the header matched to the visible page. A page can be chosen by tapping a header row
 * (onClick), by swiping (the page-change listener) or by a caller of setCurrentItem, and each path
 * ends in setCurPageTitle recolouring the titles. A resumed flag gates work: before the first
 * onResume, setCurrentItem only records the wanted index in goFragmentIndex, which
 * loadViewPagerFragment later uses as its start page, and reLoadData does nothing. View fields are
 * bound in onCreateView and released in onDestroyView.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.adapter.FragmentAdapter;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.ddt.DdtOrderListVM;

import java.util.List;

/**
 * @description: 等待付款，完成，关闭订单列表
 */
public class DdtOrderListFragment extends BaseFragment<DdtOrderListFragment,DdtOrderListVM> implements View.OnClickListener {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @Bind(R.id.tv_wait_pay_line)
    View     tvWaitPayLine;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_complete_line)
    View     tvCompleteLine;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_close_line)
    View     tvCloseLine;
    private FragmentAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * Set to true in onResume and not reset anywhere in this class, so it means the fragment has
     * resumed at least once, not that it is resumed now.
     */
    private boolean resumed = false;
    /**
     * Read by loadViewPagerFragment as the starting page; setCurrentItem writes it while the
     * fragment has not yet resumed.
     */
    private int goFragmentIndex = 0;  //跳转fragment下标

    public int getGoFragmentIndex() {
        return goFragmentIndex;
    }

    public void setGoFragmentIndex(int goFragmentIndex) {
        this.goFragmentIndex = goFragmentIndex;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_ddtorderlist;
    }

    @Override
    protected void onFirstUserVisible() {}

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Using the child fragment manager makes the pager's pages children of this fragment.
        fragmentManager = getChildFragmentManager();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<DdtOrderListVM> getViewModelClass() {
        return DdtOrderListVM.class;
    }

    /**
     * 加载fragment
     *
     * @param fragments
     */
    public void loadViewPagerFragment(List<Fragment> fragments) {
        // The list order fixes the page indexes, which onClick and setCurPageTitle treat as 0 for
        // wait-pay, 1 for complete and 2 for close.
        pagerAdapter = new FragmentAdapter(fragmentManager, fragments);
        // A limit of 2 keeps both neighbours of any page, so with three pages all of them stay
        // alive once created.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pagerAdapter);
        //set default fragment here
        viewpager.setCurrentItem(goFragmentIndex);
        // Swipes update the header through onPageSelected; the listener is attached after the
        // initial setCurrentItem, so the first page's header is set explicitly below.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // setCurPageTitle covers the case where the fragment has not resumed yet, since then
        // setCurrentItem below only stores the same index again; once resumed, setCurrentItem also
        // recolours the header and moves the pager.
        setCurPageTitle(goFragmentIndex);
        setCurrentItem(goFragmentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void reLoadData() {
        // Before the first resume nothing is reloaded; afterwards the view model's fragment at the
        // pager's current index reloads, and a null result is skipped.
        if (resumed) {
            BaseFragment baseFragment = (BaseFragment) getViewModel().getFragment(viewpager.getCurrentItem());
            if (baseFragment != null) {
                baseFragment.reLoadData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by the base class, so it must come after super.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so methods that touch them, such as setCurPageTitle, must not
        // run between this and the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({ R.id.rl_wait_pay, R.id.rl_complete, R.id.rl_close })
    @Override
    public void onClick(View v) {
        // Only the pager is moved; the header is recoloured by the page-change listener added in
        // loadViewPagerFragment.
        switch (v.getId()) {
            case R.id.rl_wait_pay:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_complete:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_close:
                viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    /**
     * Example: setCurrentItem(2) before the first onResume only sets goFragmentIndex to 2, which
     * takes effect when loadViewPagerFragment next runs; after resume it recolours the header and
     * moves the pager at once.
     */
    public void setCurrentItem(int index) {
        if (resumed) {
            setCurPageTitle(index);
            viewpager.setCurrentItem(index);
        } else {
            goFragmentIndex = index;
        }

    }

    /**
     * The selected title gets colour c8 and shows its underline, while the other two get c7 with
     * their underlines gone; an index outside 0 to 2 leaves the header unchanged.
     */
    public void setCurPageTitle(int index) {
        switch (index) {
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
            default:
                break;
        }
    }

    /**
     * Reloads the current page each time this fragment is shown again after being hidden, subject
     * to reLoadData's resumed check; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reLoadData();
        }
    }
}
