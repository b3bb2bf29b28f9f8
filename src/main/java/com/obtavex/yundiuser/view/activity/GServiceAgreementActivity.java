/*
 * Screen for the app user agreement: it gives the base activity its layout, its view-model class
 * and a bound WebView, and it ignores extras and the status view. ButterKnife.bind in onCreate
 * fills wbService only after the base onCreate has returned.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.GServiceAgreementVM;

/**
 * app用户协议
 */

public class GServiceAgreementActivity extends BaseActivity<GServiceAgreementActivity, GServiceAgreementVM> implements IView {
    @Bind(R.id.wb_service)
    WebView wbService;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_serviceagreement;
    }

    @Override
    public Class<GServiceAgreementVM> getViewModelClass() {
        return GServiceAgreementVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Any extras passed to this screen are ignored.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // Null means no view is handed to the base class as the status target.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
