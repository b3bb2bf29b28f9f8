/*
 * Shows a free-text complaint form where the confirm button tracks, after every edit, whether the
 * input is empty. A click hands the typed text to the view model's complain call.
 * getViewModelClass supplies the view model type, tellMeLayout the layout, and initView sets up
 * the title bar and both listeners.
 */
package com.obtavex.user.zhuanche.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.zhuanche.viewmodel.SpeicialCarComplainVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class SpeicialCarComplainActivity extends BaseActivity<SpeicialCarComplainActivity, SpeicialCarComplainVM> implements IView {

    @Override
    public Class<SpeicialCarComplainVM> getViewModelClass() {
        return SpeicialCarComplainVM.class;
    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching ViewBinder; etContent and btnOk stay null
        // until this runs.
        ButterKnife.bind(SpeicialCarComplainActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBtnVisibility(0, 0, 0, View.GONE);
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
                // This runs after each edit, so the button is enabled exactly when
                // Tools.isNullString rejects the current text; before the first edit its state is
                // whatever the layout gives it.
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
                // The text is read at click time and passed as typed, with no trimming.
                String complaintContent = etContent.getText().toString();
                getViewModel().complain(complaintContent);
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
