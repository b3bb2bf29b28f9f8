/*
 * Binds to the order list activity and adds nothing to its base class.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.ddt.activity.OrderListActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class OrderListVM extends AbstractViewModel<OrderListActivity> {

}
