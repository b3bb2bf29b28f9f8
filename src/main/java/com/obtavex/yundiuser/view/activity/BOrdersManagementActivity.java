/*
 * Order-management screen that shows a radio group of four order states above a frame, where
 * fragments are swapped by tab. The widgets are bound by ButterKnife in onCreate. initView sets
 * the title, keeps the support fragment manager and attaches this activity as click listener to
 * the four buttons. loadFragment takes the fragment list from outside and hands it, with the radio
 * group and frame id, to FragmentTabUtil. onDestroy empties that same list.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.FragmentTabUtil;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BOrdersManagementVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：B端按订单管理
 */
public class BOrdersManagementActivity extends BaseActivity<BOrdersManagementActivity, BOrdersManagementVM> implements View.OnClickListener, IView {

    @Bind(R.id.b_rb_order_wait)
    RadioButton bRbOrderWait;
    @Bind(R.id.b_rb_order_start)
    RadioButton bRbOrderStart;
    @Bind(R.id.b_rb_order_finish)
    RadioButton bRbOrderFinish;
    @Bind(R.id.b_rb_order_refuse)
    RadioButton bRbOrderRefuse;
    @Bind(R.id.b_order_rg)
    RadioGroup bOrderRg;
    private FragmentManager fragmentManager;
    /**
     * Starts empty and is replaced by the list passed to loadFragment, so before that call it
     * holds no fragments.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bordersmanagement;
    }

    @Override
    public Class<BOrdersManagementVM> getViewModelClass() {
        return BOrdersManagementVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Title text comes from the orderManage string resource.
        setTitleRes(ResUtil.getString(R.string.orderManage), 0, 0);
        fragmentManager = getSupportFragmentManager();
        // Every button routes to onClick, which as written has only a default branch, so tab
        // changes are not driven from here.
        addClickListeners(bRbOrderWait, bRbOrderStart, bRbOrderFinish, bRbOrderRefuse);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Keeps the caller's list by reference, not a copy. Changes the caller makes later, and the
     * clear in onDestroy, affect the list FragmentTabUtil was given.
     */
    public void loadFragment(List<Fragment> fragments) {
        this.fragments = fragments;
        // The helper is constructed with the group and the frame id; no reference to it is kept
        // here.
        new FragmentTabUtil(this, fragments, bOrderRg, R.id.b_order_management_frame);

    }

    private void addClickListeners(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against loadFragment having been called with null.
        if (fragments != null) {
            fragments.clear();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the annotated widget fields are only filled from
        // that point on.
        ButterKnife.bind(this);
    }
}
