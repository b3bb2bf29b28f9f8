/*
 * Empty view model for BIdScanActivity, adding nothing to AbstractViewModel.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.BIdScanActivity;

public class BIdScanVM extends AbstractViewModel<BIdScanActivity> {

}
