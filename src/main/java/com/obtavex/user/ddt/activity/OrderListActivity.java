/*
 * Hosts the order list: it picks its layout and ViewModel class and places one
 * DdtOrderListFragment into the fg_main container. The check before adding keeps an activity
 * restore from stacking a second fragment on top of the one the fragment manager already put back.
 */
package com.obtavex.user.ddt.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.ddt.fragment.DdtOrderListFragment;
import com.obtavex.user.ddt.viewmodel.OrderListVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class OrderListActivity extends BaseActivity<OrderListActivity,OrderListVM>implements IView {
    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_orderlist;
    }

    @Override
    public Class<OrderListVM> getViewModelClass() {
        return OrderListVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The support fragment manager is used because DdtOrderListFragment comes from the support
        // library.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is added only when fg_main holds none. After a restore, the fragment
        // manager has already put the old one back.
        if (fragmentManager.findFragmentById(R.id.fg_main) == null) {
            transaction.add(R.id.fg_main, new DdtOrderListFragment());
        }
        // The commit runs even when nothing was added. An empty transaction changes nothing.
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
