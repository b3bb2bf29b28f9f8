/*
 * Builds the three order-list pages for categories 11, 12 and 13 when the view binds, and passes
 * them to the view's loadViewPagerFragment. getFragment gives bounds-checked access to those pages
 * by index.
 */
package com.obtavex.user.baoche.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.baoche.fragment.BaocheOrderDetailListFragment;
import com.obtavex.user.baoche.fragment.BaocheOrderListFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class BaocheOrderListVM extends AbstractViewModel<BaocheOrderListFragment> {

    public static final String COMPLETEPAYORDERLIST = "1";
    public static final String WATIPAYORDERLIST = "2";//待支付
    public static final String CLOSEORDERLIST = "3";//已关闭

    /**
     * Its index order matches the tabs of BaocheOrderListFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onBindView(@NonNull BaocheOrderListFragment view) {
        super.onBindView(view);
        // initFragments calls the view without checking it, so it only runs here after this check.
        if (getView() != null) {
            initFragments();
        }
    }

    public Fragment getFragment(int position) {
        // Returns null for an index outside the built pages, including before the first bind.
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    /**
     * Page order fixes the tab indices in BaocheOrderListFragment: 11 wait pay at 0, 12 completed
     * at 1, 13 closed at 2. Binding again rebuilds the three pages.
     */
    private void initFragments() {
        fragments.clear();
        BaocheOrderDetailListFragment waitPayListFragment = new BaocheOrderDetailListFragment();
        waitPayListFragment.setOrderCategory(11);
        fragments.add(waitPayListFragment);
        BaocheOrderDetailListFragment completedListFragment = new BaocheOrderDetailListFragment();
        completedListFragment.setOrderCategory(12);
        fragments.add(completedListFragment);
        BaocheOrderDetailListFragment orderClosedListFragment = new BaocheOrderDetailListFragment();
        orderClosedListFragment.setOrderCategory(13);
        fragments.add(orderClosedListFragment);
        // The view builds the pager adapter from this list and opens on any index it recorded
        // earlier.
        getView().loadViewPagerFragment(fragments);
    }
}
