/*
 * Empty view model bound to the "more" screen activity, adding nothing.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.zhuanche.MineMoreActivityActivity;

public class MineMoreActivityVM extends AbstractViewModel<MineMoreActivityActivity> {
}
