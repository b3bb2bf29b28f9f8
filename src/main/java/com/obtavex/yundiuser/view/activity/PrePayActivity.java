/*
 * Runs a three-step flow by swapping one of three fragments into fl_container and setting the
 * matching title string. On start, the pay_cost extra is passed to PrePayVM. goFragment moves to a
 * step and records it in currentStep. The hardware back key and the title's left button both call
 * back(), which steps one fragment back and finishes the activity only from the first step.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.fragment.PrePayFristStepFragment;
import com.obtavex.yundiuser.view.fragment.PrePaySecondStepFragment;
import com.obtavex.yundiuser.view.fragment.PrePayThirdStepFragment;
import com.obtavex.yundiuser.viewmodel.PrePayVM;

import java.util.ArrayList;
import java.util.List;

public class PrePayActivity extends BaseActivity<PrePayActivity, PrePayVM> implements IView {
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    private FragmentManager fragmentManager;
    /**
     * Index of the step shown last. It starts at 0, which back() treats as the first step.
     */
    private int currentStep;

    /**
     * fragments and stepTitles are parallel lists, so one index picks both a fragment and its
     * title.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> stepTitles = new ArrayList<>();
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_prepay;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            getViewModel().setCost(extras.getString("pay_cost"));
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<PrePayVM> getViewModelClass() {
        return PrePayVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        loadFragment();
    }

    /**
     * 载入碎片
     */
    public void loadFragment() {
        // Each fragment is created once and reused. Going back shows the same instance, still
        // holding the arguments it last received.
        fragments.add(new PrePayFristStepFragment());
        fragments.add(new PrePaySecondStepFragment());
        fragments.add(new PrePayThirdStepFragment());
        stepTitles.add(getString(R.string.input_card_number));
        stepTitles.add(getString(R.string.check_card_info));
        stepTitles.add(getString(R.string.check_sms));
        // Opens the first step with no arguments.
        goFragment(0, null);
    }

    public void goFragment(int fragmentPosition, Bundle args) {
        // Out-of-range positions are ignored: no transaction runs, and the title and currentStep
        // stay as they were.
        if (fragmentPosition >= 0 && fragmentPosition < fragments.size() && fragmentPosition < stepTitles.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(fragmentPosition);
            if (args != null) {
                // Arguments are only replaced when non-null, so passing null keeps whatever the
                // fragment had before.
                fragment.setArguments(args);
            }
            // replace clears the container first, so only one step is attached at a time. Nothing
            // is added to the back stack, so back() does the stepping by hand.
            transaction.replace(R.id.fl_container, fragment);
            transaction.commit();
            setTitle(stepTitles.get(fragmentPosition));
            currentStep = fragmentPosition;
        }
    }

    @Override
    public void leftBtnClick() {
        back();
    }

    public void back() {
        if (currentStep == 0) {
            finish();
        }else {
            // Pre-decrement moves currentStep before the call, e.g. from step 2 to step 1, and
            // goFragment then sets it again to the same value.
            goFragment(--currentStep, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through back(), so it shows the previous step and only
        // closes from step 0.
        back();
    }
}
