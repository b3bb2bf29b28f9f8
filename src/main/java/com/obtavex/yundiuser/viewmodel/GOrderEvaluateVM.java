/*
 * Binding the view sets the evaluation screen title from resources and clears the right-side
 * action with an empty label and zero resource IDs.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.GOrderEvaluateActivity;

public class GOrderEvaluateVM extends AbstractViewModel<GOrderEvaluateActivity>{

    @Override public void onBindView(@NonNull GOrderEvaluateActivity gOrderEvaluateActivity) {
        super.onBindView(gOrderEvaluateActivity);
        getView().setTitle(getView().getResources().getString(R.string.evaluate_management));
        getView().setRightRes("", 0, 0);
    }
}
