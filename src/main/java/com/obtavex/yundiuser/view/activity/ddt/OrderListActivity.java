/*
 * Hosts the order list screen. It uses the ddt_activity_orderlist layout, ties itself to
 * OrderListVM and places a DdtOrderListFragment in the fg_main container.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.fragment.ddt.DdtOrderListFragment;
import com.obtavex.yundiuser.viewmodel.ddt.OrderListVM;

public class OrderListActivity extends BaseActivity<OrderListActivity, OrderListVM> implements IView {
    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_orderlist;
    }

    @Override
    public Class<OrderListVM> getViewModelClass() {
        return OrderListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Adds the fragment only on first creation; after recreation the fragment manager
        // restores the existing one in fg_main.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fg_main, new DdtOrderListFragment());
            ft.commit();
        }
    }

    /**
     * No extras are read, so the screen needs none to start.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after super.onCreate, although no field in this class carries a bind
        // annotation.
        ButterKnife.bind(this);
    }
}
