/*
 * Screen with a fixed title from the violation_of_laws string and its own layout. Extras are
 * ignored and no status target view is given.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.GViolationLawsVM;

public class GViolationLawsActivity extends BaseActivity<GViolationLawsActivity, GViolationLawsVM> implements IView

{


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gviolationlaws;
    }

    @Override
    public Class<GViolationLawsVM> getViewModelClass() {
        return GViolationLawsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(getResources().getString(R.string.violation_of_laws));
        // Passes an empty string and two zeros to the base class's right-hand title item.
        setRightRes("", 0, 0);
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }
    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
