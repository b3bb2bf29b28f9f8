/*
 * Minimal screen that pairs the activity_cshowtoevaluate layout with CShowToEvaluateVM through the
 * base activity. It reads no extras, binds no views and adds nothing to initView beyond the base
 * behavior, and getStatusTargetView returns null.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.CShowToEvaluateVM;

public class CShowToEvaluateActivity extends
        BaseActivity<CShowToEvaluateActivity, CShowToEvaluateVM> implements IView {

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cshowtoevaluate;
    }

    @Override
    public Class<CShowToEvaluateVM> getViewModelClass() {
        return CShowToEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle arg0) {
        super.initView(arg0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
