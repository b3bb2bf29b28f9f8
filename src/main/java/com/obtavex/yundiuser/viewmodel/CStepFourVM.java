/*
 * View model for CStepFourFragment; onBindView performs only the base binding, and its two string
 * lists start empty.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.CStepFourFragment;

import java.util.ArrayList;
import java.util.List;

public class CStepFourVM extends AbstractViewModel<CStepFourFragment> {

    private List<String> stepFourItems = new ArrayList<>();
    private List<String> stepFourSelected = new ArrayList<>();

    @Override
    public void onBindView(@NonNull CStepFourFragment view) {
        super.onBindView(view);

        if (getView() != null) {
        }
    }
}
