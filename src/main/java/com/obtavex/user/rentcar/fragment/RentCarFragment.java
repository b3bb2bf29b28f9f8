/*
 * Hosts three child pages in a ViewPager, with three RadioButtons acting as tabs. Button checked
 * state and text color stay in step with the current page both ways: a button click jumps to its
 * page without animation, and every page change, whether from a swipe or a click, recolors the
 * buttons through updateTabs. The pages come from the caller through loadViewPagerFragment, which
 * needs initView to have set childManager first. setCurrentItem may be called before the pager is
 * bound; the request is then kept in pendingItem and replayed when the pages load.
 */
package com.obtavex.user.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.rentcar.viewmodel.RentCarVM;
import com.obtavex.yundilibrary.utils.Log;

import java.util.List;

public class RentCarFragment extends BaseFragment<RentCarFragment, RentCarVM> implements View.OnClickListener {
    @Bind(R.id.rb_wait_pay)
    RadioButton rbUnderway;
    @Bind(R.id.rb_doing)
    RadioButton rbCompleted;
    @Bind(R.id.rb_all)
    RadioButton rbCanceled;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private FragmentAdapter adapter;
    private FragmentManager childManager;
    /**
     * Becomes false only when setCurrentItem runs before the ViewPager is bound.
     * loadViewPagerFragment then replays pendingItem.
     */
    private boolean viewPagerReady = true;
    private int pendingItem = 0;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_rentcar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // The pages are managed by the child fragment manager, so their lifecycle follows this
        // fragment.
        childManager = getChildFragmentManager();

        addPageListener();
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void loadViewPagerFragment(List<Fragment> fragmentArrayList) {

        adapter = new FragmentAdapter(childManager, fragmentArrayList);
        //添加缓存view
        viewPager.setOffscreenPageLimit(2);
        // With the offscreen limit of 2 set just above and three tabs, every page stays alive once
        // created, because from page 0 page 2 is exactly two away.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // When the pager is already on page 0, setCurrentItem(0) fires no page-selected event, so
        // the tabs are synced here directly.
        updateTabs(0);
        // Runs after the forced move to page 0, so a deferred request wins. For example,
        // setCurrentItem(2) made before binding leaves the pager on page 2.
        if (!viewPagerReady)
            setCurrentItem(pendingItem);
    }

    /**
     * 更新导航标签的状态
     */
    private void updateTabs(int selectedItemId) {

        // All three buttons are first reset to unchecked and black, so only the selected one ends
        // up checked and colored c8. An index outside 0 to 2 leaves all three unchecked.
        rbUnderway.setChecked(false);
        rbCompleted.setChecked(false);
        rbCanceled.setChecked(false);
        rbUnderway.setTextColor(getResources().getColor(R.color.black));
        rbCompleted.setTextColor(getResources().getColor(R.color.black));
        rbCanceled.setTextColor(getResources().getColor(R.color.black));

        switch (selectedItemId) {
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

    @Override
    @OnClick({R.id.rb_wait_pay, R.id.rb_doing, R.id.rb_all})
    public void onClick(View v) {

        // The jump is not animated. The resulting onPageSelected still calls updateTabs, so the
        // buttons are not updated here.
        switch (v.getId()) {
            case R.id.rb_wait_pay:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_doing:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_all:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    public void setCurrentItem(int position) {
        // When the pager is bound, an out-of-range position or a missing adapter makes the call do
        // nothing. A call after binding but before loadViewPagerFragment is dropped rather than
        // deferred, and position 3 with three pages is ignored.
        if (viewPager != null) {
            // Checks against the adapter's page count, so pages not yet laid out still count.
            if (position >= 0 && viewPager.getAdapter() != null
                    && position < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(position, false);
                viewPagerReady = true;
            }
        } else {
            // Only the latest request is kept. Two calls before binding leave just the second
            // position pending.
            viewPagerReady = false;
            pendingItem = position;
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
    public Class<RentCarVM> getViewModelClass() {
        return RentCarVM.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("rentcar", "SpecialCarFragment-onResume");
        reLoadData();
    }

    @Override
    public void reLoadData() {

    }

    /**
     * 再次显示时重新加载数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("rentcar", "SpecialCarFragment-onHiddenChanged");
        // Showing a fragment again through a hide and show transaction does not call onResume, so
        // reloading here covers that path.
        if (!hidden) {
            reLoadData();
        }
    }
}
