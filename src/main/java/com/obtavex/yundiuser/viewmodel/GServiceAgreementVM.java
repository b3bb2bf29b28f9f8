/*
 * Binding the view sets the service agreement title from resources and clears the right-side
 * action with an empty label and zero resource IDs.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.GServiceAgreementActivity;

public class GServiceAgreementVM extends AbstractViewModel<GServiceAgreementActivity>{

    @Override public void onBindView(@NonNull GServiceAgreementActivity gServiceAgreementActivity) {
        super.onBindView(gServiceAgreementActivity);
        getView().setTitle(getView().getResources().getString(R.string.yd_user_service));
        getView().setRightRes("", 0, 0);
    }
}
