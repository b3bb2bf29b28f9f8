/*
 * Map screen that only supplies its view model class and layout to the map base activity, reads no
 * extras, gives no status target view and adds nothing to the base initView.
 */
package com.obtavex.user.zhuanche.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseMapActivity;
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarMapVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class SpeicialCarMapActivity extends BaseMapActivity<SpeicialCarMapActivity, SpeicialCarMapVM> implements IView {


    @Override
    public Class<SpeicialCarMapVM> getViewModelClass() {
        return SpeicialCarMapVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_speicialcarmap;
    }

    /**
     * @param extras 包含传递的数据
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
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }
}
