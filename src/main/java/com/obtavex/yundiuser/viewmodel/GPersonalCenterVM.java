/*
 * Binds the personal center activity to the base view model and adds no behavior of its own.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.pcenter.activity.GPersonalCenterActivity;

public class GPersonalCenterVM extends AbstractViewModel<GPersonalCenterActivity> {
}
