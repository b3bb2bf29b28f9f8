package com.obtavex.user.base.viewmodel;

import com.obtavex.user.base.fragment.OrderAllFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *  全部订单
 *
 */
public class OrderAllVM extends AbstractViewModel<OrderAllFragment> {


}
