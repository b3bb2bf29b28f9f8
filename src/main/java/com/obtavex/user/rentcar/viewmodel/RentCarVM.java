/*
 * Builds the rental order list tabs: when the fragment binds, the view model creates three
 * RentCarOrderFragment pages, each carrying an ORDER_LIST_STATUS argument, and hands them to the
 * fragment through loadViewPagerFragment.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.rentcar.fragment.RentCarFragment;
import com.obtavex.user.rentcar.fragment.RentCarOrderFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentCarVM extends AbstractViewModel<RentCarFragment> {
    /**
     * The view receives this same list object, which is cleared and refilled on each bind.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onBindView(@NonNull RentCarFragment view) {
        super.onBindView(view);
        // initViewPagerFragments calls getView() without its own check, so it relies on this
        // guard.
        if (getView() != null) {
            initViewPagerFragments();
        }
    }

    /**
     * 初始化ViewPager的Fragments
     */
    private void initViewPagerFragments() {
        // Three tabs, with ORDER_LIST_STATUS 1, 2 and 3 in page order; a second bind rebuilds
        // them.
        fragments.clear();
        for (int i=0; i<3; i++) {
            // 初始化数据源
            RentCarOrderFragment rentCarOrderFragment = new RentCarOrderFragment();

            // 设置数据源
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 1);
                rentCarOrderFragment.setArguments(bundle);
            } else if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 2);
                rentCarOrderFragment.setArguments(bundle);
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 3);
                rentCarOrderFragment.setArguments(bundle);
            }
            // 添加数据
            fragments.add(rentCarOrderFragment);

        }

        // 通知View初始化ViewPager
        getView().loadViewPagerFragment(fragments);

    }



}
