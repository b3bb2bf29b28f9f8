/*
 * An empty view model bound to CShowToEvaluateActivity that adds no state or behaviour to
 * AbstractViewModel.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.CShowToEvaluateActivity;

public class CShowToEvaluateVM extends AbstractViewModel<CShowToEvaluateActivity> {

}
