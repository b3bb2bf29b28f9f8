/*
 * Screen for writing a comment that only wires itself into BaseActivity. It names its layout and
 * its view-model class, while its initView and getBundleExtras add nothing of their own. As a
 * result, no extras are read and no views are bound in this class.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BWriteCommentActivityVM;

public class BWriteCommentActivityActivity extends BaseActivity<BWriteCommentActivityActivity,BWriteCommentActivityVM> implements IView {
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_writecommentactivity;
    }

    @Override
    public Class<BWriteCommentActivityVM> getViewModelClass() {
        return BWriteCommentActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
