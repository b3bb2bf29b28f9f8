/*
 * Binds the coupon list activity to AbstractViewModel without adding any behaviour.
 */
package com.obtavex.yundiuser.viewmodel.rentcar;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.rentcar.CouponListActivity;

public class CouponListVM extends AbstractViewModel<CouponListActivity> {
}
