/*
 * Declares a screen whose only behaviour is a fixed layout and a title. It names its layout and
 * MineMoreActivityVM type for the base activity, ignores launch extras, returns no status target
 * view, and in initView only sets the title after the base setup.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.MineMoreActivityVM;

public class MineMoreActivityActivity extends BaseActivity<MineMoreActivityActivity, MineMoreActivityVM> implements IView {

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_minemoreactivity;
    }

    @Override
    public Class<MineMoreActivityVM> getViewModelClass() {
        return MineMoreActivityVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("更多");
    }
}
