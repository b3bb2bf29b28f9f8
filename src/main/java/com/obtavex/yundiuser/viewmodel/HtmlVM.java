/*
 * View model for the HTML activity with no logic of its own; it inherits AbstractViewModel only.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.activity.HtmlActivity;

public class HtmlVM extends AbstractViewModel<HtmlActivity> {
}
