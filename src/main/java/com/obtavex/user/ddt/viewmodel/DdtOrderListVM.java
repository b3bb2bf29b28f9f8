/*
 * Builds the three order-list pages (waiting for payment, completed, closed) when the fragment
 * binds and hands them to the fragment's view pager. getFragment returns a page by position, or
 * null when out of range.
 */
package com.obtavex.user.ddt.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.ddt.fragment.CloseOrderFragment;
import com.obtavex.user.ddt.fragment.CompleteOrderFragment;
import com.obtavex.user.ddt.fragment.DdtOrderListFragment;
import com.obtavex.user.ddt.fragment.WaitPayOrderFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class DdtOrderListVM extends AbstractViewModel<DdtOrderListFragment> {

    public final static String COMPLETEPAYORDERLIST = "1";
    // 等待付款订单
    public final static String WATIPAYORDERLIST = "2";
    // 关闭订单
    public final static String CLOSEORDERLIST = "3";
    /**
     * Positions are 0 waiting for payment, 1 completed, 2 closed.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onBindView(@NonNull DdtOrderListFragment fragment) {
        super.onBindView(fragment);
        if (getView() != null) {
            initFragments();
        }
    }

    public Fragment getFragment(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    private void initFragments() {
        // Clearing first means a rebind replaces the pages instead of appending a second set.
        fragments.clear();
        //待付款订单
        Fragment fragmentWait = new WaitPayOrderFragment();
        fragments.add(fragmentWait);
        // 已完成订单
        Fragment fragment = new CompleteOrderFragment();
        fragments.add(fragment);
        // 关闭订单
        Fragment fragmentClose = new CloseOrderFragment();
        fragments.add(fragmentClose);

        // getView() is unchecked here; it is only called from onBindView after its null check.
        getView().loadViewPagerFragment(fragments);
    }

}
