/*
 * Sets the calculation screen's title once the activity is bound; it keeps no state and makes no
 * requests.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.CoilCoastCalculateActivity;

public class CoilCoastCalculateVM extends AbstractViewModel<CoilCoastCalculateActivity> {
    @Override
    public void onBindView(@NonNull CoilCoastCalculateActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().initTitle();
        }
    }
}
