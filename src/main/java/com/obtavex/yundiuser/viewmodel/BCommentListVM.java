/*
 * View model for the comment list screen that adds no behavior of its own.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.BCommentListActivity;

public class BCommentListVM extends AbstractViewModel<BCommentListActivity> {
}
