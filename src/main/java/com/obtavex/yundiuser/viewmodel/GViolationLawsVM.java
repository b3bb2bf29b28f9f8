/*
 * View model for the violation laws activity with no logic of its own; all behaviour comes from
 * AbstractViewModel.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.GViolationLawsActivity;

public class GViolationLawsVM extends AbstractViewModel<GViolationLawsActivity> {
}
