/*
 * Screen for entering an amount and a description of up to 100 characters and handing them to its
 * view model on submit. initView sets the title and attaches three listeners. The submit click
 * validates and parses the amount. One watcher enables submit only while the amount field has
 * text, and another keeps the description within 100 characters and updates the counter. initTitle
 * and initData let callers switch the title by role and prefill the fields.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.yundiuser.viewmodel.BAcountActivityVM;

public class BAcountActivityActivity extends BaseActivity<BAcountActivityActivity, BAcountActivityVM> implements IView {
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.moneyEt)
    EditText moneyEt;
    @Bind(R.id.desEt)
    EditTextUtils desEt;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.textLimit)
    TextView textLimit;

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The extras are not read; the empty view is shown whenever this is called.
        showEmptyView();
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_acount;
    }

    @Override
    public Class<BAcountActivityVM> getViewModelClass() {
        return BAcountActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("调账给租赁公司", 0, 0);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field and text that Double.parseDouble rejects, such as "1.2.3", get
                // the same prompt, so submitData only receives a parsed number.
                if (Tools.isNullString(moneyEt.getText().toString())) {
                    ToastUtils.showCustomMessage("请填写金额");
                } else {
                    try {
                        getViewModel().submitData(Double.parseDouble(moneyEt.getText().toString()), desEt.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showCustomMessage("请填写金额");
                    }
                }
            }
        });
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text greys the amount with c5 and disables submit, and any text restores
                // c13_3 and re-enables it. This runs only on text changes, so the button's state
                // before the first edit comes from the layout.
                if (Tools.isNullString(moneyEt.getText().toString())) {
                    moneyEt.setTextColor(ResUtil.getColor(R.color.c5));
                    submitBtn.setEnabled(false);
                } else {
                    moneyEt.setTextColor(ResUtil.getColor(R.color.c13_3));
                    submitBtn.setEnabled(true);
                }

            }
        });


        desEt.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = desEt.getText().toString();
                selectionStart = desEt.getSelectionStart();
                selectionEnd = desEt.getSelectionEnd();
                // The counter is written before trimming. The delete below fires this callback
                // again, which rewrites the counter with the trimmed length.
                textLimit.setText(text.length() + "/100");
                if (text.length() > 100) {
                    // Removes the excess from just before the cursor. Example: a paste makes 103
                    // characters with the cursor at 50, so excess is 3, tempSelection is 47,
                    // characters 47 to 49 go and the cursor lands at 47. With the cursor at 1,
                    // tempSelection clamps to 0 and the first three characters go.
                    int excess = text.length() - 100;
                    // A negative selection end means there is no cursor, so the end of the text is
                    // used.
                    int end = selectionEnd < 0 ? text.length() : selectionEnd;
                    int tempSelection = Math.max(0, end - excess);
                    s.delete(tempSelection, tempSelection + excess);
                    desEt.setSelection(tempSelection);
                }
            }
        });

    }

    /**
     * Role 2 and role 1 each set their own title; any other value leaves the current title.
     */
    public void initTitle(int roleType) {
        if (roleType == 2) {
            setTitleRes("调账给租客", 0, 0);
        } else if (roleType == 1) {
            setTitleRes("调账给租赁公司", 0, 0);
        }

    }

    public void initData(int money, String description) {
        // A money of 0 leaves the field as it is. Setting text here fires the watchers above, so
        // the submit state, colour and counter update too.
        if (money != 0) {
            moneyEt.setText(money + "");
        }
        if (!Tools.isNullString(description)) {
            desEt.setText(description + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
