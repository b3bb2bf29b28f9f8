/*
 * View model for the guide activity with no logic of its own; it inherits AbstractViewModel only.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.activity.GuideActivity;

public class GuideVM extends AbstractViewModel<GuideActivity> {
}
