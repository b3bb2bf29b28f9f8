package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.PrePayThirdStepFragment;

/**
 * Description：预付款第三步
 */
public class PrePayThirdStepVM extends AbstractViewModel<PrePayThirdStepFragment> {

}
