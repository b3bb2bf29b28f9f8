/*
 * Shows the invoice info layout backed by InvoiceCompleteInfoActivityVM. Its only behaviour is
 * that tapping submitBtn opens InvoiceDetailActivityActivity through BaseActivity's readyGo.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.InvoiceCompleteInfoActivityVM;

public class InvoiceCompleteInfoActivityActivity extends BaseActivity<InvoiceCompleteInfoActivityActivity,
        InvoiceCompleteInfoActivityVM> implements IView {


    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicecompleteinfoactivity;
    }

    @Override
    public Class<InvoiceCompleteInfoActivityVM> getViewModelClass() {
        return InvoiceCompleteInfoActivityVM.class;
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

    /**
     * The view binder calls this method for taps on submitBtn.
     */
    @OnClick(R.id.submitBtn)
    public void onClick(View view){
        readyGo(InvoiceDetailActivityActivity.class);
    }

}
