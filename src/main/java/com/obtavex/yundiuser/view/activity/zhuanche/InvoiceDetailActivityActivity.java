/*
 * Shows the invoice detail layout backed by InvoiceDetailActivityVM. It adds no behaviour of its
 * own: each override either returns a fixed value or calls through to BaseActivity.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.InvoiceDetailActivityVM;

public class InvoiceDetailActivityActivity extends BaseActivity<InvoiceDetailActivityActivity, InvoiceDetailActivityVM>
        implements IView {

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicedetailactivity;
    }

    @Override
    public Class<InvoiceDetailActivityVM> getViewModelClass() {
        return InvoiceDetailActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * This screen reads no intent extras.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * Returns null, so the base class gets no status target view from this screen.
     */
    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
