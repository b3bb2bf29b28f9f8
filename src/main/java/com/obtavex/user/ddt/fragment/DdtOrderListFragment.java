/*
 * Hosts three order pages in a ViewPager under a header of three tab rows and keeps the header's
 * text colors and underlines in step with the shown page. Pages arrive from outside through
 * loadViewPagerFragment, which needs initView to have set the child fragment manager first. A
 * requested page index is applied at once after the first resume, or kept in goFragmentIndex until
 * the pages load. Header clicks and swipes both end in setCurPageTitle.
 */
package com.obtavex.user.ddt.fragment;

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

import com.obtavex.user.R;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.ddt.viewmodel.DdtOrderListVM;

import java.util.List;

/**
 * Title:订单列表
 */
public class DdtOrderListFragment extends BaseFragment<DdtOrderListFragment, DdtOrderListVM> implements View.OnClickListener {
    @Bind(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @Bind(R.id.tv_wait_pay_line)
    View tvWaitPayLine;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_complete_line)
    View tvCompleteLine;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_close_line)
    View tvCloseLine;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private FragmentAdapter adapter;
    private FragmentManager fragmentManager;
    /**
     * Set in onResume and never cleared in this class, so once the fragment has resumed,
     * setCurrentItem always switches the pager directly.
     */
    private boolean isResumed = false;
    /**
     * Page to show when the pages load; 0, the first page, by default.
     */
    private int goFragmentIndex = 0;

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
    protected void initView(Bundle savedInstanceState) {
        // The pager adapter is built on the child fragment manager, so the pages are owned by this
        // fragment, not by the activity.
        fragmentManager = getChildFragmentManager();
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
    public Class<DdtOrderListVM> getViewModelClass() {
        return DdtOrderListVM.class;
    }

    public void loadViewPagerFragment(List<Fragment> mFragmnetList) {
        adapter = new FragmentAdapter(fragmentManager, mFragmnetList);
        // With the three pages the header handles, a limit of 2 keeps every page alive whichever
        // one is shown, so switching tabs does not rebuild a page.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        // This jump happens before the listener below is attached, so onPageSelected never sees it
        // and the header is styled by the explicit call that follows.
        viewpager.setCurrentItem(goFragmentIndex);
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
        setCurPageTitle(goFragmentIndex);
        // Going through setCurrentItem either applies the index now, if already resumed, or stores
        // it again for later.
        setCurrentItem(goFragmentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }


    @Override
    public void reLoadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the header fields and attaches the row click listeners through the
        // generated binder.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    /**
     * 上面bind，对应要unbind，否则会内存泄露
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    @OnClick({R.id.rl_wait_pay, R.id.rl_complete, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wait_pay:
                // Each row selects a fixed page, 0, 1 or 2, and the pager's onPageSelected then
                // restyles the header.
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

    public void setCurrentItem(int index) {
        // Before the first resume only the index is stored, and loadViewPagerFragment applies it
        // when it runs.
        if(this.isResumed) {
            setCurPageTitle(index);
            viewpager.setCurrentItem(index);
        } else {
            this.goFragmentIndex = index;
        }

    }

    public void setCurPageTitle(int position) {
        // The selected tab gets color c8 and a visible underline while the other two get c7 and
        // gone underlines; positions outside 0 to 2 change nothing.
        switch (position) {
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // reLoadData is empty in this class, so becoming visible again triggers no reload here.
        if (hidden == false) {
            reLoadData();
        }
    }




}
