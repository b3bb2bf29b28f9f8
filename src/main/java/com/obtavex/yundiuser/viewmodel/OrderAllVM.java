package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.OrderAllFragment;

/**
 * 功能 : 管理  全部订单V
 */
public class OrderAllVM extends AbstractViewModel<OrderAllFragment>  {
}
