/*
 * Sets up the account binding screen once bound: the title, a right-side customer contact text in
 * color c1, and then the bank values, which the activity fills in through setBankValues.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.GAccountBindingActivity;

public class GAccountBindingVM extends AbstractViewModel<GAccountBindingActivity> {

    @Override
    public void onBindView(@NonNull GAccountBindingActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().setTitle(getView().getResources().getString(R.string.account_bind));
            getView().setRightRes(getView().getResources().getString(R.string.contact_customer), 0, 0);
            getView().setRightTextColor(R.color.c1);
            showBankValues();
        }
    }

    private void showBankValues() {
        new StringBuilder();
        if (getView() != null) {
            getView().setBankValues();
        }
    }
}
