/*
 * Binds the personal center activity to AbstractViewModel without adding any behavior of its own.
 */
package com.obtavex.user.pcenter.viewmodel;

import com.obtavex.user.pcenter.activity.GPersonalCenterActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class GPersonalCenterVM extends AbstractViewModel<GPersonalCenterActivity> {
}
