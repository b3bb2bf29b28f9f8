/*
 * A view model bound to ComplaintDetailsActivity that adds no fields or methods of its own.
 */
package com.obtavex.user.base.viewmodel;

import com.obtavex.user.base.activity.ComplaintDetailsActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class ComplaintDetailsVM extends AbstractViewModel<ComplaintDetailsActivity> {
}
