/*
 * View model for the order list screen; adds nothing to its base class.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.ddt.OrderListActivity;

public class OrderListVM extends AbstractViewModel<OrderListActivity> {
}
