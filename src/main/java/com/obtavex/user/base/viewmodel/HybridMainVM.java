/*
 * Builds the four main tab fragments when the hosting fragment binds and hands them, in list
 * order, to its view pager.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.baoche.fragment.BaocheMainFragment;
import com.obtavex.user.base.fragment.HybridMainFragment;
import com.obtavex.user.ddt.fragment.DdtMainFragment;
import com.obtavex.user.rentcar.fragment.RentcarIndexMainFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarMainFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 *  主页面
 *
 */
public class HybridMainVM extends AbstractViewModel<HybridMainFragment> {


    @Override
    public void onBindView(@NonNull final HybridMainFragment view) {
        super.onBindView(view);
        if(getView()!=null){
            getFragment();

        }

    }

    public void getFragment(){
        // Each call creates new fragment instances, so calling it again passes a fresh set of four
        // rather than reusing the old ones.
        List<Fragment> temp=new ArrayList<>();
        temp.add(new DdtMainFragment());
        temp.add(new BaocheMainFragment());
        temp.add(new RentcarIndexMainFragment());
        temp.add(new SpecialCarMainFragment());

        if(getView()!=null){
            getView().loadViewPagerFragment(temp);
        }

    }
}
