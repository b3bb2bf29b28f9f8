package com.obtavex.user.zhuanche.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.zhuanche.fragment.SpecialCarFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialCarVM extends AbstractViewModel<SpecialCarFragment> {
    private List<SpecialCarOrderFragment> fragmentList = new ArrayList<>();

    @Override
    public void onBindView(@NonNull SpecialCarFragment view) {
        super.onBindView(view);
        initFragments();
    }

    public List<SpecialCarOrderFragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Builds the three order-list tabs in a fixed order, with pager position 0 in progress, 1
     * completed and 2 cancelled. Each fragment gets its own index as ORDER_LIST_STATUS, which
     * SpecialCarOrderVM uses for the list query and empty messages. Calling this again rebuilds
     * the three fragments.
     */
    private void initFragments() {
        fragmentList.clear();
        // 0, 进行中 1,完成 2, 取消
        for (int level = 0; level < 3; level++) {
            SpecialCarOrderFragment carFragment = new SpecialCarOrderFragment();
            if (level == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 0); // 0, 进行中
                carFragment.setArguments(bundle);
            } else if (level == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 1);
                carFragment.setArguments(bundle);
            } else if (level == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 2);
                carFragment.setArguments(bundle);
            }
            fragmentList.add(carFragment);
        }
        getView().loadViewPagerFragment(fragmentList);
    }
}
