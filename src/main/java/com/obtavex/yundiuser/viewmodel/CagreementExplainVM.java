/*
 * Holds no state and adds nothing to binding: onBindView only defers to the base class, so this
 * screen loads no data through this class.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.CagreementExplainActivity;

/**
 * 提车、还车协议说明viewmodel
 */
public class CagreementExplainVM extends AbstractViewModel<CagreementExplainActivity> {
    @Override
    public void onBindView(@NonNull CagreementExplainActivity cagreementExplainActivity) {
        super.onBindView(cagreementExplainActivity);
    }

}
