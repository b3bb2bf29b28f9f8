/*
 * Lets the user pick a reason for cancelling an order and passes it to the view model. The submit
 * button stays disabled until a radio option is checked. Checking the fifth option reveals a
 * free-text box capped at 50 characters, with a live counter. Submit opens a confirm dialog, and
 * only its right button reads the checked option, or the typed text for the fifth option, and
 * calls the view model's cancel.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.yundiuser.viewmodel.BCancleOrderVM;

public class BCancleOrderActivity extends BaseActivity<BCancleOrderActivity, BCancleOrderVM> implements IView {

    @Bind(R.id.b_btn_cancel_submit)
    Button bBtnCancelSubmit;
    @Bind(R.id.b_cancel_order_rg)
    RadioGroup bCancelOrderRg;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.rb_reason1)
    RadioButton rbReason1;
    @Bind(R.id.rb_reason2)
    RadioButton rbReason2;
    @Bind(R.id.rb_reason3)
    RadioButton rbReason3;
    @Bind(R.id.rb_reason4)
    RadioButton rbReason4;
    @Bind(R.id.rb_reason5)
    RadioButton rbReason5;
    @Bind(R.id.otherReasonEt)
    EditTextUtils otherReasonEt;
    @Bind(R.id.textLimit)
    TextView textLimit;

    @Bind(R.id.otherReasonRel)
    RelativeLayout otherReasonRel;
    /**
     * Holds the index of the checked child within bCancelOrderRg. isReasonSelected writes it and
     * the dialog's right-button handler reads it straight after, so it is meaningful only once
     * that call has returned true.
     */
    private int selectedIndex;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_cancleorder;
    }

    @Override public Class<BCancleOrderVM> getViewModelClass() {
        return BCancleOrderVM.class;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Submit starts disabled so nothing can be sent before a reason is picked; the group
        // listener below enables it, and nothing in this class disables it again.
        bBtnCancelSubmit.setEnabled(false);
        bCancelOrderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the fifth reason shows the free-text area, and any other choice hides it.
                // Hiding does not clear text already typed.
                if(checkedId==R.id.rb_reason5){
                    otherReasonRel.setVisibility(View.VISIBLE);
                }else{
                    otherReasonRel.setVisibility(View.GONE);
                }
                bBtnCancelSubmit.setEnabled(true);
            }
        });
        otherReasonEt.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String theOtherReason = otherReasonEt.getText().toString();
                String reasonDesc = DataCache.tagetCarBean.getDescription();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String theOtherReason1 = otherReasonEt.getText().toString();
                selectionStart = otherReasonEt.getSelectionStart();
                selectionEnd = otherReasonEt.getSelectionEnd();
                // The counter is written from the text before any trim, so 12 characters read
                // "12/50".
                textLimit.setText(theOtherReason1.length() + "" + "/50");
                int num = theOtherReason1.length();
                // Above 50 characters, the character just before the cursor is removed. For
                // example, typing a 51st character at the end with the cursor at 51 deletes the
                // range 50 to 51. The trimmed text is then written back and the cursor restored.
                // Changing s here re-enters this watcher, which rewrites the counter from the
                // trimmed text.
                if (num > 50) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    otherReasonEt.setText(s);
                    otherReasonEt.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * No extras are read from the launching intent.
     */
    @Override protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override protected View getStatusTargetView() {
        return null;
    }

    @OnClick(R.id.b_btn_cancel_submit)
    public void onClick(View view) {
        // Only the submit id is handled here. The dialog's left button does nothing, so the screen
        // stays as it is.
        switch (view.getId()) {
            case R.id.b_btn_cancel_submit:
                showSelectDialog("取消将不可恢复，确认要取消订单？", ResUtil.getString(R.string.sure), "我再想想", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override public void leftClick() {

                    }

                    // The cancel runs only on confirmation. isReasonSelected also refreshes
                    // selectedIndex, which the following line depends on.
                    @Override public void rightClick() {
                        if (isReasonSelected()) {
                            // Every child of the group is cast to RadioButton. A non-radio child
                            // added to the layout would throw here and in isReasonSelected.
                            RadioButton radioButton = (RadioButton) bCancelOrderRg.findViewById(bCancelOrderRg.getChildAt(selectedIndex).getId());
                            String cancelReason = radioButton.getText().toString();
                            // For the fifth reason the typed text replaces the button label, so
                            // the reason sent is whatever the user typed, possibly nothing.
                            if (radioButton.getId() == R.id.rb_reason5) {
                                cancelReason = otherReasonEt.getText().toString();
                            }
                            getViewModel().cancel(cancelReason);
                        }
                    }
                });
                break;
        }
    }

    // Stores the index of the checked reason in selectedIndex; returns false if none is checked
    private boolean isReasonSelected() {
        boolean isSelectOne = false;
        // The scan stops at the first checked child. A radio group keeps at most one child
        // checked, so this index is that child's position.
        for (int i = 0; i < bCancelOrderRg.getChildCount(); i++) {
            RadioButton rb = (RadioButton) bCancelOrderRg.findViewById(bCancelOrderRg.getChildAt(i).getId());
            boolean checked = rb.isChecked();
            if (checked) {
                isSelectOne = true;
                selectedIndex = i;
                break;
            }
        }
        return isSelectOne;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
