/*
 * Binds BOrderTimeModifyActivity to AbstractViewModel and adds no state or behavior of its own.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.BOrderTimeModifyActivity;

public class BOrderTimeModifyVM extends AbstractViewModel<BOrderTimeModifyActivity> {
}
