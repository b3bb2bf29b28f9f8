package com.obtavex.yundiuser.viewmodel;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.CuseCouponActivity;

/**
 * @desc: 优惠券
 */
public class CuseCouponVM extends AbstractViewModel<CuseCouponActivity> {
}
