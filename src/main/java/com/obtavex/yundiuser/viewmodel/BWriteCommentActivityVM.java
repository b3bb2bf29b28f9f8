/*
 * Binds BWriteCommentActivityActivity to the base view model and adds no behaviour of its own.
 */
package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.BWriteCommentActivityActivity;

public class BWriteCommentActivityVM extends AbstractViewModel<BWriteCommentActivityActivity> {

}
