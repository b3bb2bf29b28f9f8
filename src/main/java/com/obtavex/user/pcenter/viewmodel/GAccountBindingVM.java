/*
 * Configures the account-binding screen once it is attached: sets the title, a right-side action
 * label and its color, then has the screen fill in its bank values. If no view is attached after
 * binding, every step is skipped.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.pcenter.activity.GAccountBindingActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class GAccountBindingVM extends AbstractViewModel<GAccountBindingActivity> {

    @Override
    public void onBindView(@NonNull GAccountBindingActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().setTitle(getView().getResources().getString(R.string.account_bind));
            getView().setRightRes(getView().getResources().getString(R.string.contact_customer), 0, 0);
            getView().setRightTextColor(R.color.c1);
            setupBankValues();
        }
    }

    /**
     * The screen itself supplies the bank values, so this only forwards to the view when one is
     * attached.
     */
    private void setupBankValues() {
        StringBuilder bk = new StringBuilder();
        if (getView() != null)
            getView().setBankValues();
    }


}
