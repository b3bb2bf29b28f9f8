/*
 * Builds its screen in code as a single FrameLayout, which also serves as the status target view
 * and as the anchor for the store popup.
 */
package com.obtavex.user.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.viewmodel.TestApiVM;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.user.rentcar.bean.StroeBean;
import com.obtavex.user.rentcar.utils.ChangeStorePop;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

/**
 * 接口测试页: its view model asks for the stores of a fixed order as soon as it binds; the stores
 * are shown in the store popup, and the chosen one is named in a toast.
 */
public class TestApiActivity extends BaseActivity<TestApiActivity, TestApiVM> implements IView {

    private FrameLayout rootView;

    @Override
    protected int tellMeLayout() {
        // No layout resource id is given; the content view is set in initView.
        return 0;
    }

    @Override
    public Class<TestApiVM> getViewModelClass() {
        return TestApiVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rootView = new FrameLayout(this);
        // rootView is created and set as content before super.initView runs, so it is already in
        // place when the base initialization continues.
        setContentView(rootView);
        super.initView(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return rootView;
    }

    public void showChangeStorePop(List<CityStoreBean> list) {
        // Each call builds a new popup, fills it, shows it anchored on rootView and only then
        // attaches the selection callback.
        ChangeStorePop changeStorePop = new ChangeStorePop(this);
        changeStorePop.setData(list);
        changeStorePop.shouPopupWindow(rootView);
        changeStorePop.setSelectCallBack(new ChangeStorePop.SelectCallBack() {
            @Override
            public void onSelect(StroeBean stroeBean) {
                // Only the chosen store's name is shown.
                ToastUtil.showShortToast(TestApiActivity.this, stroeBean.getName());
            }
        });
    }
}
