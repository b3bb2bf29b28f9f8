/*
 * Sets an order's state from a typed number. initView builds one numeric input field and a submit
 * button, and the click hands the parsed number to TestActivityVM.submit. The activity reads no
 * extras itself, since getBundleExtras is left empty, so anything about the order is up to the
 * view model.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.TestActivityVM;

/**
 * 测试页: sets the state (category) of the order passed in the "yundi" extra to the number typed
 * in stateEt. It has no layout file; its two views are built here.
 */
public class TestActivityActivity extends BaseActivity<TestActivityActivity, TestActivityVM> implements IView {
    public EditText stateEt;

    @Override
    protected int tellMeLayout() {
        return 0;
    }

    @Override
    public Class<TestActivityVM> getViewModelClass() {
        return TestActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        stateEt = new EditText(this);
        // TYPE_CLASS_NUMBER brings up a digit keyboard, which is what Integer.parseInt at the
        // click expects to receive.
        stateEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        stateEt.setHint("订单状态");
        Button submitBtn = new Button(this);
        submitBtn.setText("提交");
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = stateEt.getText().toString();
                // An empty field shows a toast and returns, so submit is never called with no
                // state.
                if (TextUtils.isEmpty(state)) {
                    ToastUtils.showCustomMessage("请输入订单状态");
                    return;
                }
                getViewModel().submit(Integer.parseInt(state));
            }
        });
        root.addView(stateEt);
        root.addView(submitBtn);
        setContentView(root);
        // Calls the base initView only once the field and button are the content view.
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
