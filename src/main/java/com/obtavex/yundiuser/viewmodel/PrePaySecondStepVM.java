/*
 * Fixes the bank for the second prepay step: as soon as the fragment binds, the same bank name is
 * written to both the fragment and its host activity's view model.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.PrePayActivity;
import com.obtavex.yundiuser.view.fragment.PrePaySecondStepFragment;

/**
 * Description：预付款第二步
 */
public class PrePaySecondStepVM extends AbstractViewModel<PrePaySecondStepFragment> {


    @Override
    public void onBindView(PrePaySecondStepFragment fragment) {
        super.onBindView(fragment);

        checkBink();
    }

    public void checkBink() {
        if (getView() != null) {
            ((PrePayActivity) getView().getActivity()).getViewModel().setBank("中国银行");
            getView().setBank("中国银行");
        }
    }
}
