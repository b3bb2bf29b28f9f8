/*
 * Builds the three order tabs of the car-use history screen. On binding it creates one
 * SpecialCarOrderFragment for each list status 0, 1 and 2, gives each an ORDER_LIST_STATUS
 * argument, and hands the list to the parent fragment's ViewPager.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.zhuanche.fragment.SpecialCarFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : ${用车历史ViewModel}
 */
public class SpecialCarVM extends AbstractViewModel<SpecialCarFragment> {

    /**
     * List order is tab order, so index i holds the fragment for status i.
     */
    private List<SpecialCarOrderFragment> fragmentList=new ArrayList<>();

    public List<SpecialCarOrderFragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public void onBindView(@NonNull SpecialCarFragment view) {
        super.onBindView(view);
        /*加载不同类型Fragment*/
        loadFragments();
    }

    /**
     * 加载不同类型Fragment
     */
    private void loadFragments() {

        // The loop index doubles as the status value, so each branch passes i itself.
        for (int i = 0; i < 3; i++) {
            SpecialCarOrderFragment fragment = new SpecialCarOrderFragment();
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 0);//进行中
                fragment.setArguments(bundle);
            } else if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 1);//已完成
                fragment.setArguments(bundle);
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 2);//已取消
                fragment.setArguments(bundle);

            }

            fragmentList.add(fragment);
        }

        /*加载Fragment到ViewPager*/
        getView().loadViewPagerFragment(fragmentList);
    }


}
