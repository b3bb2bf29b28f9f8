/*
 * An empty view model for CStepOneFragment that adds nothing to AbstractViewModel.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.CStepOneFragment;

public class CStepOneVM extends AbstractViewModel<CStepOneFragment> {

}
