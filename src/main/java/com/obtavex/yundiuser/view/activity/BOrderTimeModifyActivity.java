/*
 * Screen for changing an order's time: it gives BaseActivity its layout and view model class, sets
 * a title and right-hand text, and reads no extras.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BOrderTimeModifyVM;

/**
 * 订单时间修改
 */
public class BOrderTimeModifyActivity extends BaseActivity<BOrderTimeModifyActivity, BOrderTimeModifyVM> implements IView {
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_ordertimemodify;
    }

    @Override
    public Class<BOrderTimeModifyVM> getViewModelClass() {
        return BOrderTimeModifyVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Title and right-hand text both come from string resources and are set after the base
        // initView.
        setTitle(R.string.order_time_modify_title);
        setRightRes(getString(R.string.order_time_modify_rule), 0, 0);
    }

    /**
     * Bundle extras are ignored, so nothing from the launching intent reaches this screen here.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        // No status target view is supplied to the base class.
        return null;
    }
}
