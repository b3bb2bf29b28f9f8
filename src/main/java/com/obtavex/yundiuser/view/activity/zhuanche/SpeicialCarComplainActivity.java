/*
 * Lets the user type a complaint and send it. The views are bound in onCreate, and initView sets
 * up the title bar and keeps the OK button's enabled state in step with the text box. A tap on OK
 * passes the text to the view model's complain method. The order detail screen opens this activity
 * with the order detail in its bundle, but getBundleExtras reads nothing from it.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.yundiuser.viewmodel.zhuanche.SpeicialCarComplainVM;

/**
 * 专车投诉
 */

public class SpeicialCarComplainActivity extends BaseActivity<SpeicialCarComplainActivity, SpeicialCarComplainVM> implements IView {
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.et_content)
    EditTextUtils etContent;
    @Bind(R.id.btn_ok)
    Button btnOk;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_speicialcarcomplain;
    }

    @Override
    public Class<SpeicialCarComplainVM> getViewModelClass() {
        return SpeicialCarComplainVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //修改Title
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, 0, View.GONE);
        setTitleRes(getResources().getString(R.string.wy_complain), 0, 0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check runs after every edit, so the button follows the box: text that
                // Tools.isNullString rejects disables it, and anything else enables it. The
                // button's state before the first edit is not set here.
                if (Tools.isNullString(etContent.getText().toString())) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                // The text is read at tap time and passed on unchanged; what is sent, and what
                // happens next, is left to the view model.
                getViewModel().complain(content);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
