/*
 * Second step of the pre-pay flow: shows the cost and card number taken from PrePayActivity's view
 * model and collects a name, an id and a phone number behind an agreement checkbox. A single
 * NextButtonWatcher on the three fields and a checkbox listener both call isShowNextButton. That
 * method enables Next only when all four conditions hold. Next copies the three entries into the
 * activity's view model and asks the activity for step 2.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.PrePayActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.PrePaySecondStepVM;

public class PrePaySecondStepFragment extends BaseFragment<PrePaySecondStepFragment, PrePaySecondStepVM> implements View.OnClickListener {

    @Bind(R.id.tx_cost)
    TextView txCost;
    @Bind(R.id.tx_bank)
    TextView txBank;
    @Bind(R.id.tx_cardnumber)
    TextView txCardnumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * A single instance listens to all three fields; which field changed does not matter, because
     * isShowNextButton rechecks all of them.
     */
    private NextButtonWatcher watcher;
    private PrePayActivity activity;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_prepaysecondstep;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast fails unless this fragment is hosted by a PrePayActivity.
        activity = (PrePayActivity) getActivity();
        watcher = new NextButtonWatcher();
        etPhone.addTextChangedListener(watcher);
        etId.addTextChangedListener(watcher);
        etName.addTextChangedListener(watcher);
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isShowNextButton();
            }
        });
        // Both values come from the activity's shared view model, where the first step stored the
        // card number.
        txCost.setText(activity.getViewModel().getCost());
        txCardnumber.setText(activity.getViewModel().getCardNumber());
        // Stays disabled until isShowNextButton finds all three fields filled and the box checked.
        tvNext.setEnabled(false);
    }

    /**
     * 设置发卡行
     */
    public void setBank(String bank) {
        // Needs the views bound: before binding or after unbind, txBank is null.
        txBank.setText(bank);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void reLoadData() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<PrePaySecondStepVM> getViewModelClass() {
        return PrePaySecondStepVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.tv_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // The entries go to the activity's view model, not this fragment's, so later steps
                // can read them; the third step reads the phone back through getPhone.
                activity.getViewModel().setPhone(etPhone.getText().toString());
                activity.getViewModel().setName(etName.getText().toString());
                activity.getViewModel().setId(etId.getText().toString());
                activity.goFragment(2, null);
                break;
        }
    }

    /**
     * 控制继续button是否可点击
     */
    public void isShowNextButton() {
        // Only length is tested, so any non-empty text passes; unchecking the box or clearing any
        // field disables Next again.
        if (etName.getText().length() > 0 && etId.getText().length() > 0 && etPhone.getText().length() > 0 && cbAgree.isChecked()) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    /**
     * Only afterTextChanged acts; it runs after every edit, deletions included.
     */
    class NextButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isShowNextButton();
        }
    }
}
